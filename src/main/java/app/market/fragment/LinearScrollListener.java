/*
 * Connects the endless-scroll base class to MarketBestFragment. It keeps the fragment's running
 * scroll offset current and asks the fragment for the next page when the base class calls
 * onLoadMore.
 */
package app.market.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

public class LinearScrollListener extends EndlessRecyclerScrollListener
{

	public final MarketBestFragment fragment;

	public LinearScrollListener(MarketBestFragment fragment, LinearLayoutManager layoutManager)
	{
		super(layoutManager);
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		// keeps the total vertical scroll offset and reports it to the listener
		MarketBestFragment.setScrollOffset(fragment, MarketBestFragment.getScrollOffset(fragment) + dy);

		if (MarketBestFragment.getListener(fragment) != null)
			MarketBestFragment.getListener(fragment).onPositionChanged(MarketBestFragment.getScrollOffset(fragment));

		super.onScrolled(recyclerView, dx, dy);
	}

	@Override
	public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
	{
		// The page number comes from the base class. Null is passed in place of a fragment
		// manager, as onRefresh also does.
		MarketBestFragment.loadPage(fragment, page, null);
	}


}
