/*
 * Restyles a SearchTabFragment tab whenever it becomes selected or unselected, so both the newly
 * chosen tab and the previous one are updated; reselecting a tab changes nothing.
 */
package app.search;

import com.google.android.material.tabs.TabLayout;

import app.fragment.search.SearchTabFragment;

public class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final SearchTabFragment tabOwner;

    public SearchTabSelectedListener(SearchTabFragment tabOwner) {
        this.tabOwner = tabOwner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabOwner.styleTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tabOwner.styleTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
