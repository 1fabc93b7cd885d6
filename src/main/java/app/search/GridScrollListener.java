/*
 * Loads further market search pages as the enclosing scroll view nears its end, for the grid built
 * by MarketSearchFragment.initGrid.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import list.EndlessScrollListener;

public class GridScrollListener extends EndlessScrollListener {

    public GridScrollListener(MarketSearchFragment fragment, GridLayoutManager glm) {
        super(glm);
        this.fragment = fragment;
    }
    public final MarketSearchFragment fragment;

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Fetches the next page only while the server total exceeds the items already loaded. For
        // example, a total of 45 with 40 loaded fetches another page, while 45 loaded stops and
        // hides the loading indicator.
        if (MarketSearchFragment.getAdapter(fragment).getTotalCount() > totalItemsCount) {
            MarketSearchFragment.fetchPageOf(fragment,(page+1), MarketSearchFragment.getSearchWord(fragment), null);
        } else {
            MarketSearchFragment.hideLoadingOf(fragment);
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
