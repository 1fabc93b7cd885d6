/*
 * Shows a paged banner list for one category, with pull-to-refresh, scroll-driven paging and a
 * footer of help and legal links. The category id comes in through arguments and is read in
 * onViewCreated, before initView wires the views. fetchCategory enqueues a search-category
 * request, and a ProductCategoryCallback tied to that page fills planAdapter and toggles the
 * loading and footer views. PlanListScrollListener and the callback reach back through the
 * package-private getters, so binding and planAdapter must exist before any fetch runs.
 */
package app.market.fragment;

import androidx.fragment.app.FragmentManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;

import app.mission.MissionFragment;
import app.market.adapter.BannerAdapter;
import app.ui.databinding.MarketListLayoutBase;

public class MarketPlanListFragment extends MissionFragment implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Empty until onViewCreated copies the argument, so a fetch before that sends an empty
	 * category.
	 */
	public String categoryId = "";
	public MissionFragment.OnPositionChangedListener listener = null;
	/**
	 * Written by PlanListScrollListener with the raw vertical scroll offset in pixels, not a page
	 * count.
	 */
	public int currentPage = 0;

	public MarketListLayoutBase binding;
	public BannerAdapter planAdapter;

	/**
	 * The category id travels in the arguments bundle under "KEY_CATEGORY_ID", so the platform
	 * keeps it when it re-creates the fragment.
	 */
	public static MarketPlanListFragment newInstance(final String categoryId) {
		final MarketPlanListFragment fragment = new MarketPlanListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("KEY_CATEGORY_ID", categoryId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_plan_list, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			categoryId = getArguments().getString("KEY_CATEGORY_ID");
		}
		initView(view);
	}

	public final void initView(View view) {
		binding.refreshLayout.setOnRefreshListener(this);
		// Nested scrolling on the list is turned off, so the outer scroll view moves the content;
		// PlanListScrollListener is attached to that view.
		androidx.core.view.ViewCompat.setNestedScrollingEnabled(binding.listView,false);

		setupClicks();
		setupRecycler();
	}

	public final void setupClicks() {
		binding.copyrightBinding.helpBanner.myUserCenter.setOnClickListener(new UserCenterClickListener(this));
		binding.copyrightBinding.helpBanner.myQuestion.setOnClickListener(new QuestionClickListener(this));

		binding.copyrightBinding.titleText.setOnClickListener(new TermsClickListener(this));
		binding.copyrightBinding.subtitleText.setOnClickListener(new PrivacyClickListener(this));
		binding.copyrightBinding.amountText.setOnClickListener(new BizInfoClickListener(this));
		binding.copyrightBinding.linkText.setOnClickListener(new EscrowClickListener(this));

		// The footer and the loading overlay start hidden.
		binding.copyrightBinding.container.setVisibility(View.GONE);
		binding.loadingBinding.rootLayout.setVisibility(View.GONE);
		// showLoading and hideLoading later cast this background to AnimationDrawable, so it has
		// to be set before either is called.
		binding.loadingBinding.animationImage.setBackgroundResource(R.drawable.animation_loading);
	}

	/**
	 * A new layout manager, scroll listener and adapter are made on each call, so onRefresh uses
	 * this to drop every loaded banner before reloading page 1.
	 */
	public final void setupRecycler() {
		final LinearLayoutManager llm = new LinearLayoutManager(requireContext());
		binding.listView.setLayoutManager(llm);
		binding.listView.setHasFixedSize(true);
		binding.scrollView.setOnScrollChangeListener(new PlanListScrollListener(this, llm));
		planAdapter = new BannerAdapter(new PlanBannerListener(this));
		binding.listView.setAdapter(planAdapter);
	}

	public void setListener(MissionFragment.OnPositionChangedListener listener) {
		this.listener = listener;
	}

	public int getPage() {
		return currentPage;
	}

	public void setPage(int page) {
		this.currentPage = page;
	}

	@Override
	public void onPrepareFragment(FragmentManager fragmentManager) {
		// Loads page 1, passing getFragmentManager() rather than the fragmentManager parameter.
		fetchCategory(1, getFragmentManager());
	}

	@Override
	public void handleBack() {
		// Back handling only scrolls the outer view to the top; it doesn't leave the screen.
		if (binding.scrollView != null) {
			binding.scrollView.smoothScrollTo(0, 0);
		}
	}


	@Override
	public void onRefresh() {
		setupRecycler();
		// Refresh passes a null fragment manager, as scroll paging does, while the first load
		// passes one.
		fetchCategory(1, null);
	}

	public void loadPage(final int page, final FragmentManager fragmentManager) {
		fetchCategory(page, fragmentManager);
	}

	public final void fetchCategory(final int page, final FragmentManager fragmentManager) {
		hideEmpty();
		// Only later pages show the overlay. For example, page 2 shows it, but page 1 does not,
		// since page 1 comes from the first load or from pull-to-refresh with its own spinner.
		if (page > 1) {
			showLoading();
		}
		// The page number goes into the callback so the reply can decide whether to replace or
		// append banners.
		new AsyncCall<ProductCategoryList>().enqueue(NetworkModule.encryptBeautyQAPI().getSearchCategory(page, categoryId, "", ""), new ProductCategoryCallback(this, page), fragmentManager);
	}

	public final void showEmpty() {
		binding.copyrightBinding.container.setVisibility(View.VISIBLE);
	}

	public final void hideEmpty() {
		binding.copyrightBinding.container.setVisibility(View.GONE);
	}

	public final void showLoading() {
		binding.loadingBinding.rootLayout.setVisibility(View.VISIBLE);
		// The cast depends on the background set in setupClicks; any other background throws
		// ClassCastException here.
		AnimationDrawable ad = (AnimationDrawable) binding.loadingBinding.animationImage.getBackground();
		ad.start();
	}

	public final void hideLoading() {
		binding.loadingBinding.rootLayout.setVisibility(View.GONE);
		AnimationDrawable ad = (AnimationDrawable) binding.loadingBinding.animationImage.getBackground();
		ad.stop();
	}

	/**
	 * These package-private accessors are what the scroll listener and the request callback use to
	 * reach the views, adapter and position listener.
	 */
	MarketListLayoutBase getBinding() {
		return binding;
	}

	BannerAdapter getAdapter() {
		return planAdapter;
	}

	OnPositionChangedListener getListener() {
		return listener;
	}
}
