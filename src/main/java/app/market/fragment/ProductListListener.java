/*
 * Carries sort and category choices made in a category view holder back into
 * MarketCategoryFragment. A sort change stores the new sort, releases players, pushes the category
 * state into the adapter and reloads page 1. A category selection records the index, releases
 * players and reports the count to the fragment's ItemCountListener.
 */
package app.market.fragment;

import app.market.viewholder.MarketCategoryViewHolder;

class ProductListListener implements MarketCategoryViewHolder.CategoryListener {

    private final MarketCategoryFragment fragment;

    ProductListListener(MarketCategoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSortChanged(String s) {
        MarketCategoryFragment.setSortOrderOf(fragment, s);
        if (MarketCategoryFragment.getAdapter(fragment) != null) {
            MarketCategoryFragment.getAdapter(fragment)
                    .releasePlayers(MarketCategoryFragment.getRecyclerView(fragment));
            // The adapter gets the updated sort together with the current category position,
            // categories and selected index before the reload starts.
            MarketCategoryFragment.getAdapter(fragment).setCategory(
                    MarketCategoryFragment.getCategoryPosition(fragment),
                    MarketCategoryFragment.getSortOrder(fragment),
                    MarketCategoryFragment.getCategories(fragment),
                    MarketCategoryFragment.getSelectedIndexOf(fragment));
        }
        // Page 1 is requested so the newly sorted list replaces the old rows instead of being
        // appended.
        MarketCategoryFragment.loadProducts(fragment, 1, fragment.getFragmentManager());
    }

    @Override
    public void onCategorySelected(int itemCount, int pos) {
        MarketCategoryFragment.setSelectedIndexOf(fragment, pos);
        if (MarketCategoryFragment.getAdapter(fragment) != null) {
            MarketCategoryFragment.getAdapter(fragment)
                    .releasePlayers(MarketCategoryFragment.getRecyclerView(fragment));
        }
        fragment.itemCountListener.onItemCountChanged(itemCount, pos);
    }
}
