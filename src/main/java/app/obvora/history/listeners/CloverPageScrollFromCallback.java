/*
 * An endless-scroll listener that PointHistoryResponseCallback... no:
 * CloverHistoryResponseCallback attaches on each first-page load; when onLoadMore runs, it
 * requests the next page of Clover history for the activity reached through that callback. It
 * reads the month list, date index and selected type stored on the activity, increases the stored
 * page number by one, and requests that page. The response callback for that request then writes
 * the same page number back.
 */
package app.obvora.history.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.counsellor.yearmonth.YearMonthLabels;
import list.EndlessScrollListener;

import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CloverPageScrollFromCallback extends EndlessScrollListener {

    public final CloverHistoryResponseCallback callback;

    public CloverPageScrollFromCallback(CloverHistoryResponseCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public void onLoadMore(int current_page, int totalItemsCount) {

        List<YearMonthLabels> monthData = CloverHistoryActivity.getMonthList(callback.activity);
        if (monthData == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The date index must be a valid position in the month list, or get throws
        // IndexOutOfBoundsException; the month list is written by an earlier successful response.
        String date = monthData.get(CloverHistoryActivity.getDateIndex(callback.activity)).getRawDate();
        Intrinsics.checkExpressionValueIsNotNull(date, "monthData!![dateIndex].reqDate");

        String selectedType = CloverHistoryActivity.getSelectedType(callback.activity);

        // The page number is increased before the request so the new value is both stored and
        // sent. For example, a stored 3 sends page 4.
        CloverHistoryActivity.setPageNumber(callback.activity,
                CloverHistoryActivity.getPageNumber(callback.activity) + 1);

        CloverHistoryActivity.requestCloversFor(
                callback.activity, date, selectedType, CloverHistoryActivity.getPageNumber(callback.activity));
    }
}
