/*
 * Applies the result of a Clover history request for one page to the owning CloverHistoryActivity.
 * On success it sets the state of the month arrows and fills in four summary totals. It then
 * writes the month list and the page number back onto the activity. For page 1 it replaces the
 * list and attaches a new endless-scroll listener built from this callback; for later pages it
 * appends to the list. The activity's static accessors are the shared state, since the scroll
 * listener reads the month list, date index, type and page number stored there to request the next
 * page, and each error path calls hideLoadingFor.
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

import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;
import com.galvetia.parecis.amore.obvora.dto.point.Clover;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CloverHistoryResponseCallback implements AsyncCallback<Clover> {
    
    public final CloverHistoryActivity activity;
    /**
     * The page this request was made for: 1 means a fresh load that replaces the list, and any
     * other value appends to it.
     */
    public final int page;
    
    public CloverHistoryResponseCallback(CloverHistoryActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }
    @Override
    public void onHttpError(int status) {
        CloverHistoryActivity.hideLoadingFor(activity);
    }

    @Override
    public void onError(Clover clover) {
        CloverHistoryActivity.hideLoadingFor(activity);
        AppUtils.showStyledToast(activity, clover.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        // This Kotlin runtime check throws if throwable is null, and uses "t" as the parameter
        // name in its message.
        Intrinsics.checkParameterIsNotNull(throwable, "t");
        CloverHistoryActivity.hideLoadingFor(activity);
    }

    @Override
    public void onSuccess(Clover clover) {
        ImageView arrowLeft = activity.getBinding().backIcon;
        Intrinsics.checkExpressionValueIsNotNull(arrowLeft, "binding.arrowLeft");
        // The left arrow is enabled unless the date index is 5, and the right arrow is enabled
        // unless it is 0. For example, index 5 leaves only the right arrow usable, while index 2
        // enables both.
        arrowLeft.setEnabled(CloverHistoryActivity.getDateIndex(activity) != 5);

        ImageView arrowRight = activity.getBinding().closeIcon;
        Intrinsics.checkExpressionValueIsNotNull(arrowRight, "binding.arrowRight");
        arrowRight.setEnabled(CloverHistoryActivity.getDateIndex(activity) != 0);

        TextView totalClover = activity.getBinding().priceText;
        // This null check acts like Kotlin's !! operator: throwNpe throws, so the throw null after
        // it is never reached and only closes the branch for Java's flow rules.
        if (totalClover == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(totalClover, "binding.totalClover!!");


        // The total is formatted with formatNumberString, while the saved, used and changed
        // figures below use formatNumber; each value gets a trailing "C".
        totalClover.setText(
                new StringBuilder().append(AppUtils.formatNumberString(
                        (clover != null ? clover.getResponse() : null).getTotalClover()
                )).append("C").toString()
        );

        TextView saveClover = activity.getBinding().contentText;
        if (saveClover == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(saveClover, "binding.saveClover!!");
        saveClover.setText(
                new StringBuilder().append(AppUtils.formatNumber(
                        (clover != null ? clover.getResponse() : null).getSaveClover())).append("C").toString()
        );

        TextView useClover = activity.getBinding().payText;
        if (useClover == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(useClover, "binding.useClover!!");
        useClover.setText(
                new StringBuilder().append(AppUtils.formatNumber(
                        (clover != null ? clover.getResponse() : null).getUseClover())).append("C").toString()
        );

        TextView changedClover = activity.getBinding().titleText;
        if (changedClover == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(changedClover, "binding.changeClover!!");
        changedClover.setText(
                new StringBuilder().append(AppUtils.formatNumber(
                        (clover != null ? clover.getResponse() : null).getChangeClover())).append("C").toString()
        );

        // The month list is stored on the activity so that the scroll listener can look up the
        // request date for the next page by date index.
        CloverHistoryActivity.setMonthList(
                activity, (clover != null ? clover.getResponse() : null).getMonthList());
        
        // Sets the activity's page counter back to the page this response belongs to; the scroll
        // listener increments from this value.
        CloverHistoryActivity.setPageNumber(activity, page);

        // Page 1 replaces the adapter's items and installs a new scroll listener tied to this
        // callback. setOnScrollChangeListener replaces any earlier listener, so each fresh load
        // starts a new paging listener.
        if (page == 1) {
            CloverHistoryActivity.HistoryAdapter adapter = CloverHistoryActivity.getAdapter(activity);
            if (adapter != null) {
                adapter.setItems(TypeIntrinsics.asMutableList((clover != null ? clover.getResponse() : null).getHistoryList()));
            }
            
            FrameLayout nestScroll = activity.getBinding().scrollView;
            RecyclerView recyclerView = activity.getBinding().listView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerview");
            // The cast throws ClassCastException if the RecyclerView uses another kind of layout
            // manager; a null layout manager passes through the cast.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            nestScroll.setOnScrollChangeListener(new CloverPageScrollFromCallback(
                    this, linearLayoutManager));
        } else {
            CloverHistoryActivity.HistoryAdapter adapter = CloverHistoryActivity.getAdapter(activity);
            // A null adapter skips this append step, but it then fails the non-null check further
            // down.
            if (adapter != null) {
                adapter.addItems(TypeIntrinsics.asMutableList((clover != null ? clover.getResponse() : null).getHistoryList()));
            }
        }

        LinearLayout emptyView = activity.getBinding().cartLayout;
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptView");

        CloverHistoryActivity.HistoryAdapter adapter = CloverHistoryActivity.getAdapter(activity);
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The empty view is shown only when the adapter holds no items after this update.
        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

        int total_count = (clover != null ? clover.getResponse() : null).getTotalCount();

        CloverHistoryActivity.HistoryAdapter adapter1 = CloverHistoryActivity.getAdapter(activity);
        if (adapter1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The loader stays shown while fewer items are loaded than this response's total. For
        // example, a total of 45 with 20 items after page 1 keeps it shown, and it is hidden once
        // the item count reaches 45.
        if (total_count == adapter1.getItemCount()) {
            CloverHistoryActivity.hideLoadingFor(activity);
        } else {
            CloverHistoryActivity.showLoadingFor(activity);
        }
    }
}
