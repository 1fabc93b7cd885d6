/*
 * Requests the next page of Clover history when onLoadMore runs, holding the activity directly
 * rather than a response callback. It builds the request date from the stored month list at the
 * current date index, takes the selected type, increases the stored page number by one, and passes
 * that page to requestCloversFor.
 */
package app.obvora.history.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.counsellor.yearmonth.YearMonthLabels;
import list.EndlessScrollListener;

import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CloverPageScrollListener extends EndlessScrollListener {

    public final CloverHistoryActivity activity;

    public CloverPageScrollListener(CloverHistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int current_page, int totalItemsCount) {

        List<YearMonthLabels> monthData = CloverHistoryActivity.getMonthList(activity);
        if (monthData == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The month list must already be set and the date index must fall inside it. Otherwise
        // throwNpe or get throws before any request is made.
        String date = monthData.get(CloverHistoryActivity.getDateIndex(activity)).getRawDate();
        Intrinsics.checkExpressionValueIsNotNull(date, "monthData!![dateIndex].reqDate");

        String selectedType = CloverHistoryActivity.getSelectedType(activity);

        // The page counter is increased first so the same value is stored and requested. For
        // example, a stored 1 asks for page 2.
        CloverHistoryActivity.setPageNumber(
                activity, CloverHistoryActivity.getPageNumber(activity) + 1);

        CloverHistoryActivity.requestCloversFor(
                activity, date, selectedType, CloverHistoryActivity.getPageNumber(activity));
    }
}
