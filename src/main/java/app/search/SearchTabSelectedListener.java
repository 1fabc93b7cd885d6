package app.search;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener that restyles a tab when it changes state.
 */
public class SearchTabSelectedListener implements TabLayout.c_2 {

    public final SearchTabFragment tabOwner;

    public SearchTabSelectedListener(SearchTabFragment tabOwner) {
        this.tabOwner = tabOwner;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // Both callbacks restyle the tab. The styling method itself decides the look for selected
        // and unselected tabs.
        SearchTabFragment.styleTabOf(tabOwner, tab);
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        SearchTabFragment.styleTabOf(tabOwner, tab);
    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
