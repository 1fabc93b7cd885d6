/*
 * Drives Room's lifecycle for the tagging database. It creates and drops the schema, forwards
 * create and open events to the database's callbacks, and checks after a migration that
 * tagging_table still has the expected layout. On open, it attaches the connection and starts the
 * invalidation tracker before notifying the callbacks, so callbacks see a database that is ready
 * to use.
 */
package app.tracker.tagging;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elvelia.and.base.tracker.repository.TaggingDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class TaggingOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final TaggingDatabase_Impl database;

    public TaggingOpenHelperDelegate(TaggingDatabase_Impl baseDB, int version) {
        super(version);
        this.database = baseDB;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tagging_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)");
        // room_master_table holds the schema identity hash in a single row, which Room reads on
        // open to detect schema changes. INSERT OR REPLACE keeps that row unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e2fc90b66f77dab44e5a0896b97a2de2\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tagging_table`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run in list order, and a null list means none are notified.
        if (this.database.getCallbacks() != null) {
            int _size = this.database.getCallbacks().size();

            for(int _i = 0; _i < _size; ++_i) {
                this.database.getCallbacks().get(_i).onCreate(_db);
            }
        }

    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        this.database.setDatabase(_db);
        database.internalInitInvalidationTracker(_db);
        if (this.database.getCallbacks() != null) {
            int _size = this.database.getCallbacks().size();

            for(int _i = 0; _i < _size; ++_i) {
                this.database.getCallbacks().get(_i).onOpen(_db);
            }
        }

    }

    // checks that the existing tagging_table matches the expected schema
    @Override
    public void validateMigration(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsTaggingTable = new HashMap<>(2);
        // Column arguments are the name, declared type, not-null flag and primary-key position. So
        // id is primary key position 1, and content (position 0) is not part of the key.
        _columnsTaggingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTaggingTable.put("content", new TableInfo.Column("content", "TEXT", true, 0));
        // No foreign keys or indices are expected, so an extra index on the table would fail the
        // comparison.
        HashSet<TableInfo.ForeignKey> _foreignKeysTaggingTable = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesTaggingTable = new HashSet<TableInfo.Index>(0);
        TableInfo _infoTaggingTable = new TableInfo("tagging_table", _columnsTaggingTable, _foreignKeysTaggingTable, _indicesTaggingTable);
        TableInfo _existingTaggingTable = TableInfo.read(_db, "tagging_table");
        // The comparison covers name, columns, foreign keys and indices. A mismatch throws with
        // both layouts, which stops the open instead of running against a different schema.
        if (!_infoTaggingTable.equals(_existingTaggingTable)) {
            throw new IllegalStateException("Migration didn't properly handle tagging_table(com.elvelia.and.base.tracker.repository.TaggingData).\n Expected:\n" + _infoTaggingTable + "\n Found:\n" + _existingTaggingTable);
        }
    }
}
