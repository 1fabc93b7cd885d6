/*
 * Room deletion adapter for tagging rows. Its query deletes from tagging_table by id, and bind
 * fills the single placeholder with the row's id. Rows are therefore matched by primary key alone,
 * and their content is never consulted.
 */
package app.tracker.tagging;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvelia.and.base.tracker.repository.TaggingDao_Impl;
import com.elvelia.and.base.tracker.repository.TaggingData;

public class TaggingDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<TaggingData> {
    public final TaggingDao_Impl dao;

    public TaggingDeleteAdapter(TaggingDao_Impl tagDao, RoomDatabase __db) {
        super(__db);
        this.dao = tagDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `tagging_table` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TaggingData value) {
        stmt.bindLong(1, value.id);
    }
}
