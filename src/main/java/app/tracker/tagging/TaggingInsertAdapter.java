/*
 * Room insertion adapter that writes one tagging row as an id plus its content.
 */
package app.tracker.tagging;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvelia.and.base.tracker.repository.TaggingDao_Impl;
import com.elvelia.and.base.tracker.repository.TaggingData;

public class TaggingInsertAdapter extends androidx.room.EntityInsertionAdapter<TaggingData> {
    public final TaggingDao_Impl dao;

    public TaggingInsertAdapter(TaggingDao_Impl tagDao, RoomDatabase __db) {
        super(__db);
        this.dao = tagDao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id. A
        // row with id 5 keeps 5, and if id 5 already exists, OR ABORT makes the insert fail.
        return "INSERT OR ABORT INTO `tagging_table`(`id`,`content`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TaggingData value) {
        stmt.bindLong(1, value.id);
        if (value.content == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.content);
        }

    }
}
