package app.tracker.tagging;

import androidx.room.RoomDatabase;

import c.t.h_2;

import com.elvelia.and.base.tracker.repository.TaggingDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open helper delegate for the tagging database; it creates, drops, opens and validates
 * tagging_table.
 */
public class TaggingOpenHelperDelegate extends h_2.a_2 {
    public final TaggingDatabase_Impl database;

    public TaggingOpenHelperDelegate(TaggingDatabase_Impl baseDB, int i) {
        super(i);
        this.database = baseDB;
    }

    @Override
    public void a(c.v.a.b_2 _db) {
        // The id is AUTOINCREMENT, so ids of deleted rows are not reused.
        _db.f("CREATE TABLE IF NOT EXISTS `tagging_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)");
        _db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash must match the schema hash Room expects, or opening fails.
        _db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e2fc90b66f77dab44e5a0896b97a2de2\")");
    }

    @Override
    public void b(c.v.a.b_2 _db) {
        // Dropping tagging_table discards all stored tagging data that has not been sent.
        _db.f("DROP TABLE IF EXISTS `tagging_table`");
    }

    @Override
    public void c(c.v.a.b_2 _db) {
        // Registered callbacks run in list order when the database is created.
        if (this.database.mCallbacks != null) {
            int _size = this.database.mCallbacks.size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.b_2)this.database.mCallbacks.get(_i)).a(_db);
            }
        }

    }

    @Override
    public void d(c.v.a.b_2 _db) {
        // The database reference must be set before invalidation tracking starts and before
        // callbacks see the opened database.
        this.database.mDatabase = _db;
        database.internalInitInvalidationTracker(_db);
        if (this.database.mCallbacks != null) {
            int _size = this.database.mCallbacks.size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.b_2)this.database.mCallbacks.get(_i)).b(_db);
            }
        }

    }

    // checks that the existing tagging_table matches the expected schema
    @Override
    public void e(c.v.a.b_2 _db) {
        // Expected schema: id INTEGER primary key at position 1, content TEXT non-null, with no
        // foreign keys or indices.
        HashMap<String, c.t.b.a_2.a_3> _columnsTaggingTable = new HashMap<>(2);
        _columnsTaggingTable.put("id", new c.t.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsTaggingTable.put("content", new c.t.b.a_2.a_3("content", "TEXT", true, 0));
        HashSet<c.t.b.a_2.b_2> _foreignKeysTaggingTable = new HashSet<c.t.b.a_2.b_2>(0);
        HashSet<c.t.b.a_2.d_2> _indicesTaggingTable = new HashSet<c.t.b.a_2.d_2>(0);
        c.t.b.a_2 _infoTaggingTable = new c.t.b.a_2("tagging_table", _columnsTaggingTable, _foreignKeysTaggingTable, _indicesTaggingTable);
        c.t.b.a_2 _existingTaggingTable = c.t.b.a_2.a(_db, "tagging_table");
        // Any difference from the expected schema, such as an extra index or a nullable column,
        // throws and stops the database from opening.
        if (!_infoTaggingTable.equals(_existingTaggingTable)) {
            throw new IllegalStateException("Migration didn't properly handle tagging_table(com.elvelia.and.base.tracker.repository.TaggingData).\n Expected:\n" + _infoTaggingTable + "\n Found:\n" + _existingTaggingTable);
        }
    }
}
