/*
 * Adjusts the ViewPager2's padding from inside a page transformer, acting only for the page that
 * sits exactly at the current position.
 */
package app.market.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.market.adapter.MarketVideoListAdapter;
import app.util.AppUtils;

/**
 * Page transformer of the product detail reviewPager: the pager leaves a wider gap on the right so the
 * next card peeks in; when the last card is the current page the gap moves to the left, so that
 * card ends at the right edge.
 */
public final class MarketCardPaddingListener implements ViewPager2.PageTransformer {

    public final MarketDetailActivity activity;
    public final MarketVideoListAdapter adapter;

    public MarketCardPaddingListener(MarketDetailActivity activity, MarketVideoListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {
        // Every page that is off-center, or that is not a child of the pager's inner RecyclerView,
        // returns here without changes.
        if (position != 0f || !(page.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView list = (RecyclerView) page.getParent();
        // The RecyclerView's parent is the ViewPager2 itself, so the padding lands on the pager
        // and not on the page.
        View pager = (View) list.getParent();
        // For example, with 3 items, the page at position 2 is last. With a single item, the > 1
        // check keeps it on the default padding.
        boolean last = list.getChildAdapterPosition(page) == adapter.getItemCount() - 1 && adapter.getItemCount() > 1;
        if (last) {
            // Relative padding, so start and end swap in right-to-left layouts.
            pager.setPaddingRelative(AppUtils.dpToPx(40), 0, AppUtils.dpToPx(14), 0);
        } else {
            pager.setPaddingRelative(AppUtils.dpToPx(14), 0, AppUtils.dpToPx(40), 0);
        }
    }
}
