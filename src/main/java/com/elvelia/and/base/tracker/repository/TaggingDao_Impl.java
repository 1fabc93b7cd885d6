/*
 * Implements TaggingDao over tagging_table with Room primitives. Writes run in a transaction so
 * that each call's batch is kept or undone as a whole. Reads acquire a pooled RoomSQLiteQuery and
 * release it together with the cursor in finally. The insert and delete statements are built once
 * in the constructor and reused on every call.
 */
package com.elvelia.and.base.tracker.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tracker.tagging.TaggingDeleteByIdQuery;
import app.tracker.tagging.TaggingDeleteAdapter;
import app.tracker.tagging.TaggingInsertAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaggingDao_Impl implements TaggingDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfTaggingData;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTaggingData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteDataById;

  public TaggingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaggingData = new TaggingInsertAdapter(this, __db);
    this.__deletionAdapterOfTaggingData = new TaggingDeleteAdapter(this, __db);
    this.__preparedStmtOfDeleteDataById = new TaggingDeleteByIdQuery(this, __db);
  }

  @Override
  public void insert(TaggingData... data) {
    // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls back the
    // whole varargs batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaggingData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataList(List<TaggingData> dataArrayList) {
    __db.beginTransaction();
    try {
      // A failure part-way rolls back rows already deleted in this call.
      __deletionAdapterOfTaggingData.handleMultiple(dataArrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataById(int dataId) {
    // The statement is released after endTransaction in finally, so it returns to the pool even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataById.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, dataId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDataById.release(_stmt);
    }
  }

  @Override
  public int getTaggingRowCount() {
    final String _sql = "SELECT count(*) from tagging_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) always yields one row; the 0 branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaggingData> getTaggingDataListByLimit(int count) {
    final String _sql = "SELECT * from tagging_table limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A count of 0 gives an empty list, and in SQLite a negative count sets no bound. Without
    // ORDER BY the row order is undefined, so a limit of 50 on 120 rows returns some 50 of them.
    _statement.bindLong(_argIndex, count);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final List<TaggingData> _result = new ArrayList<TaggingData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaggingData _item;
        _item = new TaggingData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
