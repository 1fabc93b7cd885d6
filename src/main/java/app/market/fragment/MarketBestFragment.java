/*
 * Lists the products of one category in a pull-to-refresh, endlessly scrolling list with a sort
 * option. loadPage requests pages and ProductListCallback writes them into the adapter.
 * LinearScrollListener asks for further pages and adds scroll deltas to scrollOffset, which is
 * passed to the optional OnPositionChangedListener. The static accessors give those two classes
 * access to the fragment's views and state. A sort change rebuilds the layout manager and adapter
 * and then reloads page 1.
 */
package app.market.fragment;

import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;

import app.market.adapter.ProductListAdapter;
import list.EndlessRecyclerScrollListener;
import app.mission.MissionFragment;
import app.util.TrackerHelper;

public class MarketBestFragment extends MissionFragment implements SwipeRefreshLayout.OnRefreshListener
{

	public RecyclerView recyclerView;
	public ProductListAdapter adapter;
	public EndlessRecyclerScrollListener scrollListener;
	public SwipeRefreshLayout refreshLayout;
	public OnPositionChangedListener listener;

	/**
	 * Filled from the KEY_CATEGORY_ID argument in onViewCreated; the empty default stays only when
	 * no arguments are set.
	 */
	public String categoryId = "";
	/**
	 * The current sort key, given to each new adapter and to every page request. The adapter
	 * reports changes through onSortingChanged.
	 */
	public String sortOrder = "D";

	/**
	 * The sum of every dy that LinearScrollListener has seen.
	 */
	public int scrollOffset = 0;

	public static SwipeRefreshLayout getRefreshLayout(MarketBestFragment fragment)
	{
		return fragment.refreshLayout;
	}

	public static ProductListAdapter getAdapter(MarketBestFragment fragment)
	{
		return fragment.adapter;
	}

	public static int getScrollOffset(MarketBestFragment fragment)
	{
		return fragment.scrollOffset;
	}

	public static OnPositionChangedListener getListener(MarketBestFragment fragment)
	{
		return fragment.listener;
	}

	public static int setScrollOffset(MarketBestFragment fragment, int offset)
	{
		fragment.scrollOffset = offset;
		return offset;
	}

	public static void loadPage(MarketBestFragment fragment, int page, FragmentManager callback)
	{
		fragment.loadPage(page, callback);
	}

	public static MarketBestFragment newInstance(String cid)
	{
		MarketBestFragment f = new MarketBestFragment();
		Bundle b = new Bundle();
		b.putString("KEY_CATEGORY_ID", cid);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_market_best, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		Bundle b = getArguments();
		if (b != null)
		{
			categoryId = b.getString("KEY_CATEGORY_ID");
		}

		bindViews(view);
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Players held by the adapter are released when the fragment pauses and also before a
		// refresh.
		if (adapter != null)
			adapter.releasePlayers(recyclerView);
	}

	public final void bindViews(View v)
	{
		recyclerView = (RecyclerView) v.findViewById(R.id.recycler_market_list);
		recyclerView.setHasFixedSize(true);

		refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_market_list);
		refreshLayout.setOnRefreshListener(this);

		setupRecyclerView();
	}

	public final void setupRecyclerView()
	{
		// Each call builds a fresh layout manager, so an existing scroll listener is reset and
		// pointed at it rather than replaced.
		LinearLayoutManager manager = new LinearLayoutManager(requireContext());
		recyclerView.setLayoutManager(manager);

		if (scrollListener == null)
		{
			scrollListener = new LinearScrollListener(this, manager);
		}
		else
		{
			scrollListener.reset();
			scrollListener.setLayoutManager(manager);
		}

		// The same listener is removed before being added again, so repeated sort changes
		// register it only once.
		recyclerView.removeOnScrollListener(scrollListener);
		recyclerView.addOnScrollListener(scrollListener);

		// Each call also creates a new adapter, which stays empty until the next page-1 load fills
		// it.
		adapter = new ProductListAdapter(sortOrder, new ProductListAdapter.OnItemClickListener()
		{

			@Override
			public void onItemClick(String sn, String title, int position)
			{
				TrackerHelper.sendClickEvent("마켓메인", "prd" , "마켓", "상품 클릭", title);
				Intent i = new Intent(requireContext(), MarketDetailActivity.class);
				i.putExtra(MarketDetailActivity.class.getSimpleName(), sn);
				startActivity(i);
			}

		}, new ProductListAdapter.OnSortingClickListener()
		{

			@Override
			public void onSortingChanged(String sort)
			{
				// The sort is stored before the rebuild so that both the new adapter and the
				// page-1 request use it.
				sortOrder = sort;
				setupRecyclerView();
				loadPage(1, getFragmentManager());
			}
		});

		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onPrepareFragment(FragmentManager callback)
	{
		// Loads the first page when the fragment is prepared.
		loadPage(1, getFragmentManager());
	}

	public final void loadPage(int page, FragmentManager callback)
	{
		// Loading page 1 resets the listener so its page count starts over. The adapter is marked
		// as loading before the request is queued.
		if (page == 1 && scrollListener != null)
			scrollListener.reset();

		if (adapter != null)
			adapter.setLoading(true);

		AsyncCall<ProductCategoryList> call = new AsyncCall<ProductCategoryList>();
		call.enqueue(NetworkModule.encryptBeautyQAPI().getSearchCategory(page, categoryId, sortOrder, ""), new ProductListCallback(this, page), callback);
	}

	@Override
	public void onRefresh()
	{
		if (adapter != null)
			adapter.releasePlayers(recyclerView);

		// Refresh reloads page 1 without a fragment manager, unlike the initial load and a sort
		// change.
		loadPage(1, null);
	}

	public void setListener(OnPositionChangedListener l)
	{
		this.listener = l;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Rebinds all rows when the fragment becomes visible again.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void handleBack()
	{
		// Back scrolls the list smoothly to its first row.
		if (recyclerView != null)
			recyclerView.smoothScrollToPosition(0);
	}

}
