/*
 * Switches the market search to date sorting when its tab is tapped. It sets the sort key,
 * rebuilds the grid and adapter, restyles both tabs and fetches page 1 again for the current word.
 */
package app.search;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DateSortClickListener implements View.OnClickListener {

    public final MarketSearchFragment fragment;

    public DateSortClickListener(MarketSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The start and end calls wrap the whole handling as one performance-agent event under a
        // fixed name.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/search/SearchMarketFragment$6", "onClick");
        MarketSearchFragment.setSortType(fragment,fragment.sortDateKey);
        MarketSearchFragment.initGridOf(fragment);
        MarketSearchFragment.updateSortTabsOf(fragment);
        MarketSearchFragment.fetchPageOf(fragment,1, MarketSearchFragment.getSearchWord(fragment), fragment.getFragmentManager());
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/search/SearchMarketFragment$6", "onClick");
    }
}
