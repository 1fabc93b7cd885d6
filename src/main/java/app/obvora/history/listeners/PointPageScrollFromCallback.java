/*
 * An endless-scroll listener that PointHistoryResponseCallback attaches on each first-page load;
 * when onLoadMore runs, it asks for the next page of point history for the callback's activity. It
 * reads the stored month list, date index and selected type, increases the stored page number by
 * one, and passes that page to requestPointsFor. The new callback then writes the same page number
 * back.
 */
package app.obvora.history.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.counsellor.yearmonth.YearMonthLabels;
import list.EndlessScrollListener;

import com.galvetia.parecis.amore.obvora.activity.my.point.PointHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PointPageScrollFromCallback extends EndlessScrollListener {

    public final PointHistoryResponseCallback callback;

    public PointPageScrollFromCallback(PointHistoryResponseCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public void onLoadMore(int current_page, int totalItemsCount) {

        List<YearMonthLabels> monthData = PointHistoryActivity.getMonthList(callback.activity);
        if (monthData == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The month list must be set and the date index must lie within it. Otherwise throwNpe or
        // get throws before any request is made.
        String date = monthData.get(PointHistoryActivity.getDateIndex(callback.activity)).getRawDate();
        Intrinsics.checkExpressionValueIsNotNull(date, "monthData!![dateIndex].reqDate");

        String selectedType = PointHistoryActivity.getSelectedType(callback.activity);

        // The page counter is increased before the request. For example, a stored 2 stores and
        // requests page 3.
        PointHistoryActivity.setPageNumber(callback.activity,
                PointHistoryActivity.getPageNumber(callback.activity) + 1);

        PointHistoryActivity.requestPointsFor(
                callback.activity, date, selectedType, PointHistoryActivity.getPageNumber(callback.activity));
    }
}
