/*
 * Room implementation of TaggingDatabase. It builds the SQLite open helper and watches
 * tagging_table, its single table, for invalidation. It can also empty that table, and it hands
 * out one shared TaggingDao.
 */
package com.elvelia.and.base.tracker.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import app.tracker.tagging.TaggingOpenHelperDelegate;

import java.util.List;

public class TaggingDatabase_Impl extends TaggingDatabase {
  public volatile TaggingDao _taggingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate with schema version 1 and two fixed identity strings go to RoomOpenHelper; the
    // file name comes from configuration.name.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new TaggingOpenHelperDelegate(this, 1), "e2fc90b66f77dab44e5a0896b97a2de2", "58642437c8f6dd0d5432487f66ec51db");
    final Configuration.Builder _sqliteConfigBuilder = Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name)
        .callback(_openCallback);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tagging_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and vacuum below do disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tagging_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the commit a full WAL checkpoint runs, and VACUUM runs only outside any outer
      // transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The open helper delegate (app.tracker.tagging) is no subclass of RoomDatabase, so it reaches
  // the protected callbacks, database and invalidation tracker set-up through these.
  public List<RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  public void setDatabase(SupportSQLiteDatabase database) {
    mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }

  @Override
  public TaggingDao taggingDao() {
    // Double-checked locking on the volatile field gives concurrent callers the same
    // TaggingDao_Impl.
    if (_taggingDao != null) {
      return _taggingDao;
    } else {
      synchronized(this) {
        if(_taggingDao == null) {
          _taggingDao = new TaggingDao_Impl(this);
        }
        return _taggingDao;
      }
    }
  }
}
