/*
 * Applies a point history response for one page to PointHistoryActivity. Unlike the Clover
 * callback, it refreshes the expiration notice, the total and the three sum-map figures only for
 * page 1. It also saves the server's total count in the activity's scroll offset on page 1,
 * instead of reading it from each response. Page 1 replaces the list and installs a new
 * PointPageScrollFromCallback, while later pages append; the page number written back here is what
 * that listener increments, and each error path calls hideLoadingFor.
 */
package app.obvora.history.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.my.point.PointHistoryActivity;
import com.galvetia.parecis.amore.obvora.dto.point.Point;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class PointHistoryResponseCallback implements AsyncCallback<Point> {
    
    public final PointHistoryActivity activity;
    /**
     * The page this request was made for: 1 resets the header figures and the list, and higher
     * values only append items.
     */
    public final int page;
    
    public PointHistoryResponseCallback(PointHistoryActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }
    @Override
    public void onHttpError(int status) {
        PointHistoryActivity.hideLoadingFor(activity);
    }

    @Override
    public void onError(Point point) {
        PointHistoryActivity.hideLoadingFor(activity);
        AppUtils.showStyledToast(activity, point.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "t");
        PointHistoryActivity.hideLoadingFor(activity);
    }

    @Override
    public void onSuccess(Point point) {
        ImageView arrowLeft = activity.getBinding().firstImageView;
        Intrinsics.checkExpressionValueIsNotNull(arrowLeft, "binding.arrowLeft");
        // The left arrow is disabled only at date index 11, and the right arrow only at 0. For
        // example, index 11 leaves only the right arrow enabled.
        arrowLeft.setEnabled(PointHistoryActivity.getDateIndex(activity) != 11);

        ImageView arrowRight = activity.getBinding().secondImageView;
        Intrinsics.checkExpressionValueIsNotNull(arrowRight, "binding.arrowRight");
        arrowRight.setEnabled(PointHistoryActivity.getDateIndex(activity) != 0);

        // The header figures are set only for the first page, so appended pages leave them as they
        // were.
        if (page == 1 ) {
            TextView expirationView = activity.getBinding().priceText;
            Intrinsics.checkExpressionValueIsNotNull(expirationView, "binding.expirationView");
            // The notice is shown only when at least one point is expiring. For example, a count
            // of 3 shows it with the count between fixed prefix and suffix text, and a count of 0
            // hides it.
            expirationView.setVisibility(
                    (point != null ? point.getResponse() : null).getExpirationCount() > 0 ? View.VISIBLE : View.GONE);
            TextView expirationView2 = activity.getBinding().priceText;
            Intrinsics.checkExpressionValueIsNotNull(expirationView2, "binding.expirationView");
            expirationView2.setText(
                    new StringBuilder().append("소멸 예정 ").append(
                            String.valueOf((point != null ? point.getResponse() : null).getExpirationCount())).append("건").toString()
            );
            // A fresh click listener holding this callback is set on each page-1 load; tapping the
            // notice opens the removal screen.
            activity.getBinding().priceText.setOnClickListener(
                    new PointHistoryRemoveClickListener(this));

            TextView totalPoint = activity.getBinding().boldText;
            Intrinsics.checkExpressionValueIsNotNull(totalPoint, "binding.totalClover");
            totalPoint.setText(
                    new StringBuilder().append(AppUtils.formatNumberString(
                            (point != null ? point.getResponse() : null).getTotalPoint())).append("P").toString()
            );

            TextView savePoint = activity.getBinding().titleView;
            if (savePoint == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(savePoint, "binding.saveClover!!");
            // The sum map may be null, in which case null is passed to formatNumberString. Each of
            // the three figures reads the map again separately.
            Point.PointSumMapData saveData = (point != null ? point.getResponse() : null).getPointSumMap();
            savePoint.setText(
                    new StringBuilder().append(AppUtils.formatNumberString(
                            saveData != null ? saveData.getSavePoint() : null)).append("P").toString()
            );

            TextView usePoint = activity.getBinding().footerText;
            if (usePoint == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(usePoint, "binding.useClover!!");
            Point.PointSumMapData useData = (point != null ? point.getResponse() : null).getPointSumMap();
            usePoint.setText(
                    new StringBuilder().append(AppUtils.formatNumberString(
                            useData != null ? useData.getUsePoint() : null)).append("P").toString()
            );

            TextView changePoint = activity.getBinding().titleText;
            if (changePoint == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(changePoint, "binding.changeClover!!");
            Point.PointSumMapData changeData = (point != null ? point.getResponse() : null).getPointSumMap();
            changePoint.setText(
                    new StringBuilder().append(AppUtils.formatNumberString(
                            changeData != null ? changeData.getChangePoint() : null)).append("P").toString()
            );
        }

        // Sets the activity's page counter back to this response's page before the scroll listener
        // increments it.
        PointHistoryActivity.setPageNumber(activity, page);

        if (page == 1) {
            PointHistoryActivity.PointAdapter adapter = PointHistoryActivity.getAdapter(activity);
            if (adapter != null) {
                adapter.setItems(TypeIntrinsics.asMutableList((point != null ? point.getResponse() : null).getHistoryList()));
            }
            FrameLayout nestScroll = activity.getBinding().scrollView;
            RecyclerView recyclerView = activity.getBinding().listView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerview");
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Replacing the scroll-change listener on each page-1 load ties paging to this newest
            // callback.
            nestScroll.setOnScrollChangeListener(
                    new PointPageScrollFromCallback(this, linearLayoutManager));

            // The total count is saved only on page 1. Later pages compare their item count
            // against this stored value, not against their own response's total.
            PointHistoryActivity.setScrollOffset(
                    activity, (point != null ? point.getResponse() : null).getTotalCount());
        } else {
            PointHistoryActivity.PointAdapter adapter = PointHistoryActivity.getAdapter(activity);
            if (adapter != null) {
                adapter.addItems(TypeIntrinsics.asMutableList((point != null ? point.getResponse() : null).getHistoryList()));
            }
        }

        LinearLayout emptyView = activity.getBinding().detailLayout;
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptView");

        PointHistoryActivity.PointAdapter adapter = PointHistoryActivity.getAdapter(activity);
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The empty view is visible when the adapter holds zero items.
        emptyView.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);

        int total_count = PointHistoryActivity.getScrollOffset(activity);

        PointHistoryActivity.PointAdapter adapter1 = PointHistoryActivity.getAdapter(activity);
        if (adapter1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The loader stays shown until the item count equals the stored total. For example, with a
        // stored total of 30, having 20 items after page 1 keeps it shown, and reaching 30 hides
        // it.
        if (total_count == adapter1.getItemCount()) {
            PointHistoryActivity.hideLoadingFor(activity);
        } else {
            PointHistoryActivity.showLoadingFor(activity);
        }
    }
}
