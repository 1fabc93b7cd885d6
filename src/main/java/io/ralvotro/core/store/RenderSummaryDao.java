/*
 * Queries on render_table: insert rows, count them, trim to the newest rows, and average render
 * speed for a screen.
 */
package io.ralvotro.core.store;

/**
 * render_table: one row per measured screen render.
 */
public interface RenderSummaryDao {
    void insertAll(RenderSummary... renderSummaries);

    int getSize();

    void deleteLimit(int limit);

    int findAvg(String screenName);

    int findTopAvg(int count, String screenName);
}
