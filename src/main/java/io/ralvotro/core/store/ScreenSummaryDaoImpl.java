/*
 * Runs raw SQL on screen_table through a shared SQLiteDatabase. findByName returns null for a
 * screen with no row, and updateCount changes only existing rows, so a screen must be inserted
 * before its count can grow.
 */
package io.ralvotro.core.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ScreenSummaryDaoImpl implements ScreenSummaryDao {

    public SQLiteDatabase db;

    public ScreenSummaryDaoImpl(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public ScreenSummary findByName(String screenName) {
        Cursor cursor = db.rawQuery("SELECT screen_name, screen_count FROM screen_table WHERE screen_name = ?", new String[]{screenName});
        try {
            // Returns null when no row matches. When several rows match, only the first one is
            // read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            ScreenSummary screen = new ScreenSummary();
            screen.setScreenName(cursor.getString(0));
            screen.setScreenCount(cursor.getInt(1));
            return screen;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void insertAll(ScreenSummary... screenSummaries) {
        for (ScreenSummary screen : screenSummaries) {
            ContentValues values = new ContentValues();
            values.put("screen_name", screen.getScreenName());
            // Each screen is stored with the count it already carries. Nothing is added to it
            // here.
            values.put("screen_count", screen.getScreenCount());
            db.insert("screen_table", null, values);
        }
    }

    @Override
    public void updateCount(String screenName) {
        // The count is incremented inside SQL, so nothing is read first. For a name with no row,
        // nothing changes.
        db.execSQL("UPDATE screen_table SET screen_count = screen_count + 1 WHERE screen_name = ?", new Object[]{screenName});
    }
}
