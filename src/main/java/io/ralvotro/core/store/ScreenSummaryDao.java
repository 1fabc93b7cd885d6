/*
 * Looks up, inserts and increments the render count of each screen in screen_table.
 */
package io.ralvotro.core.store;

/**
 * screen_table: how often each screen was rendered.
 */
public interface ScreenSummaryDao {
    ScreenSummary findByName(String screenName);

    void insertAll(ScreenSummary... screenSummaries);

    void updateCount(String screenName);
}
