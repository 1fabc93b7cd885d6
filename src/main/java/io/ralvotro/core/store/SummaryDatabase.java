/*
 * Opens the summary SQLite file, creates its screen and render tables and hands out DAOs over the
 * database that initDb stores. Each DAO call builds a new DAO on the stored handle, so initDb must
 * run before renderDao or screenDao is used.
 */
package io.ralvotro.core.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SummaryDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase db;

    public SummaryDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public void initDb(SQLiteDatabase db) {
        this.db = db;


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // screen_name is the primary key, so each screen has one row.
        db.execSQL("CREATE TABLE screen_table (screen_name text primary key, screen_count integer); ");
        db.execSQL("CREATE TABLE render_table (render_id integer primary key autoincrement,render_screen_name text,render_speed integer,render_time long);");
    }

    /**
     * Runs when the stored version is below the one passed in, and dropping the tables loses every
     * summary row.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped so that onCreate can create them again.
        db.execSQL("DROP TABLE screen_table;");
        db.execSQL("DROP TABLE IF EXISTS render_table;");
        onCreate(db);

    }

    public RenderSummaryDao renderDao() {

        return new RenderSummaryDaoImpl(db);
    }

    public ScreenSummaryDao screenDao() {
        return new ScreenSummaryDaoImpl(db);
    }
}
