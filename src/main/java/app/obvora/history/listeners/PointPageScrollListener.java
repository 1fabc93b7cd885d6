/*
 * Requests the next page of point history when onLoadMore runs, holding the activity directly. It
 * takes the date at the stored date index in the month list and the selected type, increases the
 * stored page number by one, and passes that page to requestPointsFor.
 */
package app.obvora.history.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.counsellor.yearmonth.YearMonthLabels;
import list.EndlessScrollListener;

import com.galvetia.parecis.amore.obvora.activity.my.point.PointHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PointPageScrollListener extends EndlessScrollListener {

    public final PointHistoryActivity activity;

    public PointPageScrollListener(PointHistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int current_page, int totalItemsCount) {

        List<YearMonthLabels> monthData = PointHistoryActivity.getMonthList(activity);
        if (monthData == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The month list must be set and the date index must be in range. Otherwise an exception
        // is thrown and no request is sent.
        String date = monthData.get(PointHistoryActivity.getDateIndex(activity)).getRawDate();
        Intrinsics.checkExpressionValueIsNotNull(date, "monthData!![dateIndex].reqDate");

        String selectedType = PointHistoryActivity.getSelectedType(activity);

        // The page counter is increased first so the stored and requested page match. For example,
        // a stored 1 requests page 2.
        PointHistoryActivity.setPageNumber(
                activity, PointHistoryActivity.getPageNumber(activity) + 1);

        PointHistoryActivity.requestPointsFor(
                activity, date, selectedType, PointHistoryActivity.getPageNumber(activity));
    }
}
