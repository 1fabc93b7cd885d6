package app.tracker.tagging;

import androidx.room.RoomDatabase;

/**
 * Database callback that adds no behaviour beyond the base open handling.
 */
public final class TaggingDatabaseCallback extends RoomDatabase.b_2 {
    @Override
    public void b(c.v.a.b_2 database) {
        super.b(database);
    }
}
