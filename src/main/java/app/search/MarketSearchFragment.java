/*
 * Shows market product search results in a two-column grid inside a scroll view, with two tabs
 * that choose the sort order. setupViews prepares the view once from the arguments. Later word
 * changes and sort taps call initGrid, which replaces the adapter and load-more listener, and then
 * fetch page 1 again. fetchPage sends the word and the current sortType; SearchMarketCallback
 * replaces the items for page 1 and appends them for later pages. GridScrollListener keeps
 * requesting pages until the adapter's total count is reached.
 */
package app.search;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchMarket;

import app.decor.GridSpacingDecoration;
import app.market.adapter.MarketListAdapter;
import app.mission.MissionFragment;
import app.ui.databinding.ContentScrollBaseBinding;
import app.util.AppUtils;

public class MarketSearchFragment extends MissionFragment {

    /**
     * Sort keys sent as the sort parameter: secondText selects SAL and firstText selects DATE.
     */
    public final String sortSalKey = "SAL";
    public final String sortDateKey = "DATE";

    public String searchWord = "";

    /**
     * Defaults to SAL, so the first fetch uses that sort and updateSortTabs highlights secondText.
     */
    public String sortType = sortSalKey;

    public ContentScrollBaseBinding binding;
    public MarketListAdapter adapter;

    public static MarketSearchFragment newInstance(String searchWord) {
        MarketSearchFragment fragment = new MarketSearchFragment();
        Bundle args = new Bundle();
        args.putString("KEY_SEARCH_WORD", searchWord);
        fragment.setArguments(args);
        return fragment;
    }


    // 검색어가 바뀌면 새 프레그먼트 생성대신 재활용
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
        // reload skips the decoration and loading-animation setup, which setupViews has already
        // done.
        reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            searchWord = getArguments().getString("KEY_SEARCH_WORD");
            setupViews();
        }
    }

    public final void setupViews() {

        int spacing = AppUtils.dpToPx(8);
        binding.recyclerView.setHasFixedSize(true);
        // The decoration is added only here, because adding it on every rebuild would stack the
        // spacing.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, true));
        // Nested scrolling is off, so the outer scroll view does the scrolling and its listener
        // drives paging.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);

        initClickListeners();
        initGrid();

        fetchPage(1, searchWord, getFragmentManager());

        // showLoading and hideLoading cast this background to AnimationDrawable, so they depend on
        // it having been set here.
        binding.toolbar.animationImage.setBackgroundResource(R.drawable.animation_loading);
    }

    public final void reload() {
        initClickListeners();
        initGrid();
        fetchPage(1, searchWord, getFragmentManager());
    }

    public final void showLoading() {
        binding.toolbar.rootLayout.setVisibility(View.VISIBLE);

        AnimationDrawable frameAnimation = (AnimationDrawable) binding.toolbar.animationImage.getBackground();
        frameAnimation.start();
    }

    public final void hideLoading() {
        binding.toolbar.rootLayout.setVisibility(View.GONE);

        AnimationDrawable frameAnimation = (AnimationDrawable) binding.toolbar.animationImage.getBackground();
        frameAnimation.stop();
    }

    public final void initClickListeners() {
        binding.secondText.setOnClickListener(new SalSortClickListener(this));
        binding.firstText.setOnClickListener(new DateSortClickListener(this));

        updateSortTabs();
    }

    /**
     * Resets both tabs to the medium font in grey, then bolds and darkens only the tab that
     * matches sortType; any other value leaves both tabs plain.
     */
    public final void updateSortTabs() {

        binding.secondText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_medium_hestia));
        binding.firstText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_medium_hestia));

        binding.secondText.setTextColor(Color.parseColor("#999999"));
        binding.firstText.setTextColor(Color.parseColor("#999999"));


        if (sortSalKey.equals(sortType)) {
            binding.secondText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_bold_hestia));
            binding.secondText.setTextColor(Color.parseColor("#333333"));

        } else if (sortDateKey.equals(sortType)) {
            binding.firstText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_bold_hestia));
            binding.firstText.setTextColor(Color.parseColor("#333333"));
        }
    }

    public final void initGrid() {

        // Each rebuild creates a new layout manager, scroll listener and adapter, which drops the
        // loaded items and restarts paging.
        final GridLayoutManager glm = new GridLayoutManager(requireContext(), 2);

        binding.recyclerView.setLayoutManager(glm);
        // Attached to the scroll view rather than the RecyclerView because nested scrolling is
        // disabled; setting it replaces the previous listener.
        binding.scrollView.setOnScrollChangeListener(new GridScrollListener(this,glm));

        adapter = new MarketListAdapter(new MarketItemClickListener(MarketSearchFragment.this));

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The FragmentManager parameter is not used by the request.
     */
    public final void fetchPage(int page, String searchWord, FragmentManager type) {
        AsyncCall<SearchMarket> caller = new AsyncCall<>();

        // Only later pages show the loading bar and post a scroll; page 1 loads without either.
        if (page > 1) {
            showLoading();
            binding.scrollView.post(new ScrollToTopRunnable(this));
        }

        // Each callback carries its own page number, so it knows whether to replace or append.
        caller.enqueue(NetworkModule.encryptBeautyQAPI().getSearchWord(page, searchWord, sortType), new SearchMarketCallback(this,page));
    }


    public static void hideLoadingOf(MarketSearchFragment marketSearchFragment) {
        marketSearchFragment.hideLoading();
    }

    public static ContentScrollBaseBinding getBinding(MarketSearchFragment fragment) {
        return fragment.binding;
    }

    public static void updateSortTabsOf(MarketSearchFragment marketSearchFragment) {
        marketSearchFragment.updateSortTabs();
    }

    public static void initGridOf(MarketSearchFragment marketSearchFragment) {
        marketSearchFragment.initGrid();
    }

    public static MarketListAdapter getAdapter(MarketSearchFragment fragment) {
        return fragment.adapter;
    }

    public static void fetchPageOf(MarketSearchFragment fragment, int i, String searchWord2, FragmentManager q) {
        fragment.fetchPage(i, searchWord2, q);
    }

    public static String setSortType(MarketSearchFragment marketSearchFragment, String sortType) {
        return marketSearchFragment.sortType = sortType;
    }

    public static String getSearchWord(MarketSearchFragment fragment) {
        return fragment.searchWord;
    }
}
