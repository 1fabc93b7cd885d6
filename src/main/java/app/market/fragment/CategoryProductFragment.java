/*
 * Shows one category's products in a swipe-to-refresh RecyclerView and loads them page by page
 * from the category search API. Page 1 is requested when the parent prepares this fragment or when
 * the user pulls to refresh. Later pages come from ProductScrollListener as the list nears its
 * end. Each response goes to a CategorySearchCallback, which fills the adapter. The helpers share
 * the adapter, the binding, the header-row count and the accumulated scroll offset through
 * package-private accessors, and the binding used by those callbacks and by handleBack is assigned
 * in onCreateView.
 */
package app.market.fragment;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;

import list.EndlessRecyclerScrollListener;
import app.market.adapter.CategoryProductListAdapter;
import app.mission.MissionFragment;
import app.ui.databinding.SwipeListBaseBinding;

public class CategoryProductFragment extends MissionFragment implements SwipeRefreshLayout.OnRefreshListener {
    private EndlessRecyclerScrollListener endlessScrollListener;
    /**
     * Arguments key under which newInstance stores the category id and onViewCreated reads it
     * back.
     */
    private static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    private CategoryProductListAdapter productAdapter;
    private String categoryId = "";
    /**
     * Count of non-product rows at the head of the list: 1 when page 1 inserted a banner row,
     * otherwise 0. CategorySearchCallback adds it to totalCnt to decide when the footer is due.
     */
    private int loadedCount = 0;
    /**
     * Running sum of vertical scroll deltas, written by ProductScrollListener and reported to the
     * parent callback to decide the floating button's visibility.
     */
    private int scrollOffset = 0;
    private OnPositionChangedListener parentCallback;
    private SwipeListBaseBinding binding;

    @Override
    public void handleBack() {
        // Smooth-scrolls the list back to its first row; MarketFragment calls this for its
        // scroll-to-top action.
        if(binding.recyclerView != null)
            binding.recyclerView.smoothScrollToPosition(0);
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * The id travels in the arguments bundle, so the platform hands it back when it recreates the
     * fragment.
     */
    public static CategoryProductFragment newInstance(String categoryId) {
        CategoryProductFragment fragment = new CategoryProductFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(KEY_CATEGORY_ID);
        }
        initViews(view);
    }

    public void setParentCallback(OnPositionChangedListener callback) {
        this.parentCallback = callback;
    }

    @Override
    public void onPrepareFragment(FragmentManager loaderManager) {
        // Loads the first page when the parent prepares this fragment and hands the call a
        // fragment manager, while refresh and load-more pass null.
        loadCategoryProducts(1, getFragmentManager());
    }

    private void initViews(View view) {

        binding.swipeRefresh.setOnRefreshListener(this);
        setupRecyclerView();
    }

    /**
     * recycler view 세팅
     */
    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // When the view is recreated, the existing listener is reset and pointed at the new layout
        // manager, so paging starts again for the new list. It is then registered on the new
        // RecyclerView.
        if (endlessScrollListener == null) {
            endlessScrollListener = new ProductScrollListener(this, layoutManager);
        } else {
            endlessScrollListener.reset();
            endlessScrollListener.setLayoutManager(layoutManager);
        }
        binding.recyclerView.addOnScrollListener(endlessScrollListener);

        // A fresh adapter is made each time the view is set up, and product taps are routed
        // through ProductClickListener.
        productAdapter = new CategoryProductListAdapter(new ProductClickListener(this));
        binding.recyclerView.setAdapter(productAdapter);
    }

    private void loadCategoryProducts(int page, FragmentManager loaderManager) {

        // A first-page load restarts the endless listener's paging state, so later load-more
        // requests count again from the start after a refresh.
        if (page == 1 && endlessScrollListener != null)
            endlessScrollListener.reset();

        final AsyncCall<ProductCategoryList> call = new AsyncCall<>();
        // The callback keeps the page number so it can choose between replacing the list (page 1)
        // and appending to it.
        AsyncCallback<ProductCategoryList> callback = new CategorySearchCallback(this, page);

        // 2차 카테고리 id만 사용
        call.enqueue(NetworkModule.encryptBeautyQAPI().getSearchCategory(page,categoryId,"",""), callback,loaderManager);
    }

    void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    OnPositionChangedListener getParentCallback() {
        return parentCallback;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without a fragment manager.
        loadCategoryProducts(1, null);
    }

    CategoryProductListAdapter getProductAdapter() {
        return productAdapter;
    }

    SwipeListBaseBinding getBinding() {
        return binding;
    }

    int getLoadedCount() {
        return loadedCount;
    }

    void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    int readScrollOffset() {
        return scrollOffset;
    }

    /**
     * Entry point ProductScrollListener uses to request the next page.
     */
    void requestPage(int page, FragmentManager loaderManager) {
        loadCategoryProducts(page, loaderManager);
    }
}
