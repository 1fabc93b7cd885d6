/*
 * Shows one market category as a paged, two-column product grid with pull-to-refresh and endless
 * scrolling. newInstance stores the category id, position and category list as arguments, and
 * onViewCreated reads them back before building the grid, its spacing, the scroll listener and a
 * single SearchResultAdapter. requestProducts fetches a page and saves the current sort into the
 * arguments. ProductPageCallback posts the result through the CategoryHandler, whose handleResult
 * replaces the list on page 1 and appends on later pages. Package-level static accessors let the
 * helper listeners and callbacks read and change the fragment's private state.
 */
package app.market.fragment;

import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.decor.ListSpacingDecoration;
import app.market.adapter.SearchResultAdapter;
import app.mission.MissionFragment;
import app.util.AppUtils;
import app.util.TrackerHelper;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategory;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;
import list.EndlessRecyclerScrollListener;

import java.util.ArrayList;

public class MarketCategoryFragment extends MissionFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";

    private static final String KEY_CATEGORY_POSITION = "KEY_CATEGORY_POSITION";
    private static final String KEY_CATEGORY_DATA = "KEY_CATEGORY_DATA";
    /**
     * newInstance does not set this key; only requestProducts writes it.
     */
    private static final String KEY_CATEGORY_SORT = "KEY_CATEGORY_SORT";

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SearchResultAdapter adapter;
    private EndlessRecyclerScrollListener scrollListener;
    /**
     * Snapshot of the adapter's list, taken after each page is handled; applyProductsToAdapter
     * pushes it back into the adapter when message 200 arrives.
     */
    private ArrayList<ProductSearchDTO> products;

    private String categoryId = "";
    /**
     * This default is overwritten in onViewCreated whenever the arguments hold a saved sort.
     */
    private String sortOrder = "DATE";
    /**
     * Stays 0 unless another class sets it through setItemCount; getItemCount returns it.
     */
    private int itemCount = 0;
    private int selectedIndex;
    private ArrayList<MarketCategory> categories;
    private int currentPage;
    private int categoryPosition;
    ItemCountListener itemCountListener;
    private MissionFragment.OnPositionChangedListener positionListener;

    /**
     * Server-reported total of the last successful page, set by ProductPageCallback right after it
     * posts the page message.
     */
    private int totalCount;

    private int scrollOffset;

    /**
     * Receives message 100 from ProductPageCallback and 200 from requestRefresh; the no-argument
     * Handler binds to the looper of the thread that creates the fragment.
     */
    Handler handler = new CategoryHandler(this);
    
    /**
     * CategoryHandler answers this code by reapplying the cached product list through
     * applyProductsToAdapter.
     */
    private static final int MSG_INIT_SCROLL_POSITION = 200;
    
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Releases the players the adapter holds in the list's views when the fragment leaves
            // the foreground.
            adapter.releasePlayers(recyclerView);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return, so rows whose players were released in onPause are bound
        // again.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
    
    @Override
    public void handleBack() {
        // Back is answered by smoothly scrolling the grid to its first row.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
    
    /**
     * ProductListListener notifies this when a category is selected, passing the item count and
     * the position reported by the view holder.
     */
    public interface ItemCountListener {

        void onItemCountChanged(int itemCount, int pos);
    }

    public int getItemCount() {

        return this.itemCount;
    }

    /**
     * Packs the category id, its position and the category list into the arguments;
     * requestProducts adds the sort key later.
     */
    public static MarketCategoryFragment newInstance(String categoryId,
                                                     ArrayList<MarketCategory> categories,
                                                     int position) {

        MarketCategoryFragment fragment = new MarketCategoryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CATEGORY_ID, categoryId);
        args.putInt(KEY_CATEGORY_POSITION, position);
        args.putParcelableArrayList(KEY_CATEGORY_DATA, categories);
        fragment.setArguments(args);

        return fragment;
    }

    public MarketCategoryFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_market_category_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields keep their defaults: an empty id, position 0, no categories
        // and the sort "DATE".
        if (getArguments() != null) {
            this.categoryId = getArguments().getString(KEY_CATEGORY_ID);
            this.categoryPosition = getArguments().getInt(KEY_CATEGORY_POSITION);
            this.categories = (ArrayList<MarketCategory>) getArguments().getSerializable(KEY_CATEGORY_DATA);
            // Falls back to the current sortOrder when no sort was saved, so a first launch keeps
            // "DATE".
            this.sortOrder = getArguments().getString(KEY_CATEGORY_SORT, this.sortOrder);
        }
        initViews(view);
    }

    @Override
    public void onPrepareFragment(FragmentManager supportFragmentManager) {

        // Loads the first page and passes a fragment manager to the call; onRefresh passes null
        // instead.
        requestProducts(1, getFragmentManager());
    }

    @Override
    public void onRefresh() {

        // Players are released before page 1 is reloaded, so none outlive the rows the new page
        // replaces.
        if (adapter != null) adapter.releasePlayers(recyclerView);
        requestProducts(1, null);
    }

    public void setPositionChangedListener(MissionFragment.OnPositionChangedListener listener) {

        this.positionListener = listener;
    }

    public void setItemCountListener(ItemCountListener listener) {

        this.itemCountListener = listener;
    }

    public void setSelectedIndex(int i) {

        // Reaches the adapter only if called before setupRecyclerView creates it; after that,
        // ProductListListener passes the index on through setCategory.
        this.selectedIndex = i;
    }

    public void setCategoryId(String id) {

        this.categoryId = id;
    }

    private void initViews(View view) {

        this.recyclerView = view.findViewById(R.id.recycler_market_list);
        this.recyclerView.setHasFixedSize(true);

        this.swipeRefreshLayout = view.findViewById(R.id.swipe_market_list);
        this.swipeRefreshLayout.setOnRefreshListener(this);

        // 8dp and 19dp are converted to pixels for the decoration's two gap sizes on a two-column
        // grid.
        int dpLower = AppUtils.dpToPx(8);
        int dpHigher = AppUtils.dpToPx(19);
        this.recyclerView.addItemDecoration(new ListSpacingDecoration(2, dpLower, dpHigher));
        this.setupRecyclerView();
    }

    private void setupRecyclerView() {
        GridLayoutManager lm =  new GridLayoutManager(requireContext(), 2);
        lm.setSpanSizeLookup(new GridSpanSizeLookup(this));
        recyclerView.setLayoutManager(lm);

        // Retain an instance so that you can call `reset()` for fresh searches
        if (this.scrollListener == null) {
            this.scrollListener = new GridScrollListener(this, lm);
        } else {
            // A recreated view gets a new layout manager, so the kept listener is reset and
            // pointed at it instead of being rebuilt.
            this.scrollListener.reset();
            this.scrollListener.setLayoutManager(lm);
        }
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(this.scrollListener);

        // The adapter is created once per fragment and reused when the view is rebuilt, so its
        // products survive; its constructor takes the category position, sort, categories and
        // selected index current at that moment.
        if (adapter == null) {
            adapter = new SearchResultAdapter(categoryPosition, sortOrder, categories, selectedIndex, (productSn, productNm, itemPosition) -> {
                // Perform action on click
                TrackerHelper.sendClickEvent("마켓메인", "prd", "마켓", "상품 클릭", productNm);
                // Navigate to detail
                Intent intent = new Intent(requireContext(), MarketDetailActivity.class);
                // The product serial number travels as an extra keyed by the detail activity's
                // simple class name.
                intent.putExtra(MarketDetailActivity.class.getSimpleName(), productSn);
                startActivity(intent);
            }, new ProductListListener(this));
        }
        // Set adapter on recycler view
        recyclerView.setAdapter(adapter);
    }

    public void requestRefresh() {
        // Posts message 200 instead of calling applyProductsToAdapter directly, so the reapply
        // runs later on the handler's thread.
        handler.sendEmptyMessage(MSG_INIT_SCROLL_POSITION);
    }

    private void requestProducts(int pageNo, FragmentManager supportFragmentManager) {

        // Page 1 resets the endless-scroll listener so its page counting starts over.
        if (pageNo == 1 && scrollListener != null) {
            // Reset scroll listener
            scrollListener.reset();
        }
        if (adapter != null) {
            // Update loading state
            adapter.setLoading(true);
        }

        Bundle b = getArguments();
        // The current sort is written into the arguments before each request, so onViewCreated
        // restores it after the view is rebuilt.
        b.putString(KEY_CATEGORY_SORT, sortOrder);
        setArguments(b);

        // Sends the page, category id, an empty string and the sort. ProductPageCallback keeps
        // pageNo so the result can be replaced or appended.
        new AsyncCall<ProductCategoryList>().enqueue(
                NetworkModule.encryptBeautyQAPI().getSearchCategory(pageNo, categoryId, "", sortOrder),
                new ProductPageCallback(this, pageNo),
                supportFragmentManager);
    }

    private void applyProductsToAdapter() {
        // Does nothing until a page has been handled and the adapter exists.
        if (products == null || adapter == null) return;

        adapter.setProducts(products);
        adapter.setSelectedPosition(totalCount);
    }

    /**
     * Expects arg1 to be the page number, arg2 the server total, and obj the list of rows built by
     * ProductPageCallback.
     */
    private void handleResult(Message msg) {
        // Updating UI if swipe refresh was active
        swipeRefreshLayout.setRefreshing(false);
        ArrayList<ProductSearchDTO> results = (ArrayList<ProductSearchDTO>) msg.obj;
        this.currentPage = msg.arg1;
        // This local hides the field of the same name and comes from the message itself.
        int totalCount = msg.arg2;

        this.adapter.setSelectedPosition(totalCount);
        // Page 1 replaces the list, so a refresh or sort change drops earlier pages; later pages
        // are appended.
        if (this.currentPage == 1) {
            this.adapter.setProducts(results);
        } else {
            this.adapter.addProducts(results);
        }

        // Adds a row of view type 2 once the adapter holds at least the total plus two rows; for
        // example, a total of 10 with 12 rows (a divider, 10 products and a footer) meets 12 <=
        // 12.
        if (totalCount + 2 <= this.adapter.getItemCount()) {
            ProductSearchDTO loader = new ProductSearchDTO();
            loader.viewType = 2;
            this.adapter.addProduct(loader);
        }
        // Saves the adapter's full list for applyProductsToAdapter.
        this.products = adapter.getProducts();
    }

    /**
     * These static accessors give CategoryHandler, ProductListListener, ProductPageCallback and
     * the other helpers in the package access to private state.
     */
    static SearchResultAdapter getAdapter(MarketCategoryFragment fragment) {
        return fragment.adapter;
    }

    static void dispatchMessage(MarketCategoryFragment fragment, Message message) {
        fragment.handleResult(message);
    }

    static void loadProducts(MarketCategoryFragment fragment, int index, FragmentManager nm) {
        fragment.requestProducts(index, nm);
    }

    static int setSelectedIndexOf(MarketCategoryFragment fragment, int index) {
        fragment.selectedIndex = index;
        return fragment.selectedIndex = index;
    }

    static int setTotalCount(MarketCategoryFragment fragment, int count) {
        fragment.totalCount = count;
        return fragment.totalCount = count;
    }

    static RecyclerView getRecyclerView(MarketCategoryFragment fragment) {
        return fragment.recyclerView;
    }

    static int getItemCountOf(MarketCategoryFragment fragment) {
        return fragment.getItemCount();
    }

    static int getSelectedIndexOf(MarketCategoryFragment fragment) {
        return fragment.selectedIndex;
    }

    static String setSortOrderOf(MarketCategoryFragment fragment, String order) {
        fragment.sortOrder = order;
        return fragment.sortOrder = order;
    }

    static int setItemCount(MarketCategoryFragment fragment, int count) {
        fragment.itemCount = count;
        return fragment.itemCount = count;
    }

    static String getSortOrder(MarketCategoryFragment fragment) {
        return fragment.sortOrder;
    }

    static MissionFragment.OnPositionChangedListener getPositionListener(MarketCategoryFragment fragment) {
        return fragment.positionListener;
    }

    static int getCurrentPage(MarketCategoryFragment fragment) {
        return fragment.currentPage;
    }

    static int getCategoryPosition(MarketCategoryFragment fragment) {
        return fragment.categoryPosition;
    }

    static ArrayList getCategories(MarketCategoryFragment fragment) {
        return fragment.categories;
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(MarketCategoryFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    static int getScrollOffset(MarketCategoryFragment fragment) { return fragment.scrollOffset; }

    static void setScrollOffset(MarketCategoryFragment fragment, int offset) { fragment.scrollOffset = offset; }

    static Handler getHandler(MarketCategoryFragment fragment) { return fragment.handler; }

    static void refreshProducts(MarketCategoryFragment fragment) { fragment.applyProductsToAdapter(); }
}
