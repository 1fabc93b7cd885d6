package app.tracker.tagging;

import androidx.room.RoomDatabase;

import c.v.a.f_2;

import com.elvelia.and.base.tracker.repository.TaggingDao_Impl;
import com.elvelia.and.base.tracker.repository.TaggingData;

/**
 * Delete adapter that removes one tagging_table row by id.
 */
public class TaggingDeleteAdapter extends c.t.b_2<TaggingData> {
    public final TaggingDao_Impl dao;

    public TaggingDeleteAdapter(TaggingDao_Impl tagDao, RoomDatabase __db) {
        super(__db);
        this.dao = tagDao;
    }

    @Override
    public String d() {
        return "DELETE FROM `tagging_table` WHERE `id` = ?";
    }

    @Override
    public void a(f_2 stmt, TaggingData value) {
        // Only the id is bound; content does not affect which row is deleted.
        stmt.a(1, (long)value.id);
    }
}
