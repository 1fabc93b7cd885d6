/*
 * Room compiles this delete once for its database and hands it out through acquire and release, so
 * the same statement is reused for each call.
 */
package app.tracker.tagging;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import com.elvelia.and.base.tracker.repository.TaggingDao_Impl;

/**
 * Reusable statement that deletes a single tagging_table row by id.
 */
public class TaggingDeleteByIdQuery extends SharedSQLiteStatement {

    public final TaggingDao_Impl dao;

    public TaggingDeleteByIdQuery(TaggingDao_Impl taggingDao, RoomDatabase ___db) {
        super(___db);
        this.dao = taggingDao;
    }

    @Override
    public String createQuery() {
        // The caller must bind the id before running.
        return "Delete from tagging_table where id = ?";
    }
}
