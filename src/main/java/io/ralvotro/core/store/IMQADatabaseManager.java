/*
 * Wraps a SQLite store of render timings and per-screen records and gives render averages per
 * screen. init must run first: it builds the SummaryDatabase helper, opens it for writing, hands
 * the open database to the helper for its DAOs and trims the render table. Until then getDb
 * returns null.
 */
package io.ralvotro.core.store;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import io.ralvotro.core.CoreContext;

public class IMQADatabaseManager {

    public static IMQADatabaseManager imqaDatabaseManager = new IMQADatabaseManager();
    public static String dbName = "imqa-database.db";
    public static int dbVersion = 1;
    public SummaryDatabase dbHelper;

    public static IMQADatabaseManager getInstance() {
        if (imqaDatabaseManager == null) {
            imqaDatabaseManager = new IMQADatabaseManager();
        }
        return imqaDatabaseManager;
    }

    public void addRender(RenderSummary renderSummary) {

        // Each render first records its screen, either as a new row with count 0 or through
        // updateCount for a known name.
        ScreenSummary screenSummary = new ScreenSummary();
        screenSummary.setScreenName(renderSummary.getScreenName());
        screenSummary.setScreenCount(0);
        getInstance().addScreen(screenSummary);


        getDb().renderDao().insertAll(renderSummary);
    }

    public void addScreen(ScreenSummary screenSummary) {


        ScreenSummary screen = getDb().screenDao().findByName(screenSummary.getScreenName());

        if (screen == null) {
            getDb().screenDao().insertAll(screenSummary);
        } else {
            getDb().screenDao().updateCount(screenSummary.getScreenName());
        }

    }

    public void deleteOverRender() {
        int limit = 100000;
        // deleteLimit is called only once the row count passes 100000, and it gets that same
        // number.
        if (getDb().renderDao().getSize() > limit) {
            getDb().renderDao().deleteLimit(limit);
        }
    }

    public SummaryDatabase getDb() {
        return dbHelper;
    }

    public int getRenderAvg(String screenName) {
        int avg = getDb().renderDao().findAvg(screenName);
        if (avg < 0) {
            avg = 0;
        }
        return avg;
    }

    public int getRenderP95(String screenName) {
        // The row count covers the whole render table, not just this screen: 1000 rows give 50,
        // while 60 rows give 3, which is raised to the floor of 5.
        int p5 = (int) (getDb().renderDao().getSize() * 0.05);

        if (p5 < 5) {
            p5 = 5;
        }

        int avg = getDb().renderDao().findTopAvg(p5, screenName);

        // A negative result from the DAO is reported as 0, as in getRenderAvg.
        if (avg < 0) {
            avg = 0;
        }


        return avg;
    }

    public void init() {
        dbHelper = new SummaryDatabase(CoreContext.getInstance().getAppContext(), dbName, null, dbVersion);

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            dbHelper.initDb(db);


            deleteOverRender();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }
}
