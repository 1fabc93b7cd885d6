package app.market.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

/**
 * Endless-scroll listener for the category grid; paging uses the fragment's own page counter, not
 * the base class's.
 */
public class GridScrollListener extends EndlessRecyclerScrollListener
{

	public final MarketCategoryFragment fragment;

	public GridScrollListener(MarketCategoryFragment fragment, GridLayoutManager layoutManager)
	{
		super(layoutManager);
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
	{
		// Loads the next page only when the adapter's total count exceeds the loaded item count minus two.
		if (MarketCategoryFragment.getAdapter(fragment).getSelectedPosition() > totalItemsCount - 2)
		{
			MarketCategoryFragment.loadProducts(fragment, MarketCategoryFragment.getCurrentPage(fragment) + 1, null);
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		// keeps the total vertical scroll offset and reports it to the listener
		MarketCategoryFragment.setScrollOffset(fragment, MarketCategoryFragment.getScrollOffset(fragment) + dy);

		if (MarketCategoryFragment.getPositionListener(fragment) != null)
			MarketCategoryFragment.getPositionListener(fragment).onPositionChanged(MarketCategoryFragment.getScrollOffset(fragment));

		super.onScrolled(recyclerView, dx, dy);
	}


}
