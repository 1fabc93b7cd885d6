/*
 * Relays the outer scroll view's offset to the fragment's position listener and, through the base
 * endless-scroll logic, asks for further pages.
 */
package app.market.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import list.EndlessScrollListener;

public class PlanListScrollListener extends EndlessScrollListener {

    private final MarketPlanListFragment fragment;

    public PlanListScrollListener(MarketPlanListFragment fragment, LinearLayoutManager llm) {
        super(llm);
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The raw scrollY in pixels is stored and then passed straight to onPositionChanged.
        fragment.setPage(scrollY);
        if (fragment.getListener() != null) {
            fragment.getListener().onPositionChanged(fragment.getPage());
        }
        super.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The adapter position holds the total banner count set by ProductCategoryCallback. For
        // example, with 30 banners in total and 20 items counted, 30 > 20, so page + 1 is
        // requested; at 30 items it stops.
        if (fragment.getAdapter().getPosition() > totalItemCount) {
            fragment.loadPage(page + 1, null);
        }
    }
}
