package app.tracker.tagging;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import com.elvelia.and.base.tracker.repository.TaggingDao_Impl;

/**
 * Reusable statement that deletes a single tagging_table row by id.
 */
public class TaggingClearQuery extends SharedSQLiteStatement {

    public final TaggingDao_Impl dao;

    public TaggingClearQuery(TaggingDao_Impl taggingDao, RoomDatabase ___db) {
        super(___db);
        this.dao = taggingDao;
    }

    @Override
    public String createQuery() {
        // The caller must bind the id before running; despite the class name it does not clear the
        // whole table.
        return "Delete from tagging_table where id = ?";
    }
}
