/*
 * Runs the render_table queries as raw SQL on a shared SQLiteDatabase. Every aggregate read goes
 * through queryInt, which turns an empty or NULL result into -1, so callers get -1 when a screen
 * has no data.
 */
package io.ralvotro.core.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RenderSummaryDaoImpl implements RenderSummaryDao {

    public SQLiteDatabase db;

    public RenderSummaryDaoImpl(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void insertAll(RenderSummary... renderSummaries) {
        for (RenderSummary render : renderSummaries) {
            ContentValues values = new ContentValues();
            values.put("render_screen_name", render.getScreenName());
            values.put("render_speed", render.getRenderSpeed());
            // A null render time is stored as 0.
            values.put("render_time", DateConverter.toTimestamp(render.getRenderTime()));
            // insert reports failure only through its return value. That value is not checked, so
            // the loop goes on to the next row.
            db.insert("render_table", null, values);
        }
    }

    @Override
    public int getSize() {
        return queryInt("SELECT COUNT(*) FROM render_table", new String[0]);
    }

    /**
     * Keeps the newest limit rows.
     */
    @Override
    public void deleteLimit(int limit) {
        // Treats higher render_id values as newer. Example: with ids 1 to 120 and limit 100, ids 1
        // to 20 are deleted.
        db.execSQL("DELETE FROM render_table WHERE render_id NOT IN (SELECT render_id FROM render_table ORDER BY render_id DESC LIMIT ?)",
                new Object[]{limit});
    }

    @Override
    public int findAvg(String screenName) {
        // AVG over no rows is NULL, so a screen with no renders gives -1. getInt turns a
        // fractional average into a whole number.
        return queryInt("SELECT AVG(render_speed) FROM render_table WHERE render_screen_name = ?", new String[]{screenName});
    }

    /**
     * The average of the count slowest renders of the screen.
     */
    @Override
    public int findTopAvg(int count, String screenName) {
        // Example: speeds 50, 300, 120 and 400 with count 2 average 400 and 300, which gives 350.
        // Both arguments are bound as strings.
        return queryInt("SELECT AVG(render_speed) FROM (SELECT render_speed FROM render_table WHERE render_screen_name = ? ORDER BY render_speed DESC LIMIT ?)",
                new String[]{screenName, String.valueOf(count)});
    }

    public int queryInt(String sql, String[] args) {
        Cursor cursor = db.rawQuery(sql, args);
        try {
            // An empty cursor and an SQL NULL both give -1. The cursor is closed in finally on
            // every return path.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
