/*
 * Passes recent word taps to the hosting search activity and refreshes the empty state after a
 * word is removed.
 */
package app.search;

import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

import app.search.adapter.RecentWordAdapter;

public class RecentSearchListener implements RecentWordAdapter.RecentWordListener {

    public final SearchRecentFragment owner;

    public RecentSearchListener(SearchRecentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onWordClick(String keyword) {
        ((SearchActivity) owner.getActivity()).applyKeyword(keyword);
    }

    @Override
    public void onRemoved() {
        SearchRecentFragment.updateEmptyStateOf(owner, SearchRecentFragment.getAdapter(owner).getItemCount());
    }
}
