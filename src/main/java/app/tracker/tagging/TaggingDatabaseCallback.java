/*
 * A Room database callback whose onOpen only defers to the base class and adds no work of its own.
 */
package app.tracker.tagging;

import androidx.room.RoomDatabase;

public final class TaggingDatabaseCallback extends RoomDatabase.Callback {
    @Override
    public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase database) {
        super.onOpen(database);
    }
}
