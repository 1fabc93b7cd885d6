/*
 * Switches the market search to SAL sorting when its tab is tapped. It rebuilds the grid, restyles
 * the tabs and fetches page 1 again with the current word.
 */
package app.search;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SalSortClickListener implements View.OnClickListener {

    public final MarketSearchFragment fragment;

    public SalSortClickListener(MarketSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/search/SearchMarketFragment$5", "onClick");
        MarketSearchFragment.setSortType(fragment,fragment.sortSalKey);
        // initGrid runs before the fetch so that the new adapter and scroll listener start from
        // page 1 under the new sort.
        MarketSearchFragment.initGridOf(fragment);
        MarketSearchFragment.updateSortTabsOf(fragment);
        MarketSearchFragment.fetchPageOf(fragment,1, MarketSearchFragment.getSearchWord(fragment), fragment.getFragmentManager());
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/search/SearchMarketFragment$5", "onClick");
    }    
}
