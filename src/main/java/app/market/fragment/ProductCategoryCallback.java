/*
 * Handles the search-category reply for one page and updates the plan list fragment. Every one of
 * the four outcomes stops the refresh spinner, hides the loading overlay and shows the footer
 * container. On success it also stores the total banner count as the adapter position and either
 * replaces or appends the banners.
 */
package app.market.fragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;

import app.ui.databinding.MarketListLayoutBase;

public class ProductCategoryCallback implements AsyncCallback<ProductCategoryList> {
	private final MarketPlanListFragment fragment;
	private final int page;

	public ProductCategoryCallback(final MarketPlanListFragment fragment, final int page) {
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onError(ProductCategoryList error) {
		fragment.hideLoading();
		MarketListLayoutBase binding = fragment.getBinding();
		binding.refreshLayout.setRefreshing(false);

		fragment.showEmpty();
	}

	@Override
	public void onSuccess(ProductCategoryList result) {
		MarketListLayoutBase binding = fragment.getBinding();
		binding.refreshLayout.setRefreshing(false);

		// PlanListScrollListener compares this total against the item count to decide whether to
		// load more.
		fragment.getAdapter().setPosition(result.response.planBnrTotalCnt);
		// Page 1 comes from the first load or a refresh, so its list replaces the old one; later
		// pages are added after it.
		if (page == 1) {
			fragment.getAdapter().setBanners(result.response.planBnrList);
		} else {
			fragment.getAdapter().addBanners(result.response.planBnrList);
		}
		fragment.hideLoading();
		fragment.showEmpty();
	}

	@Override
	public void onFailure(Throwable e) {
		fragment.hideLoading();
		MarketListLayoutBase binding = fragment.getBinding();
		binding.refreshLayout.setRefreshing(false);

		fragment.showEmpty();
	}

	@Override
	public void onHttpError(int code) {
		fragment.hideLoading();
		MarketListLayoutBase binding = fragment.getBinding();
		binding.refreshLayout.setRefreshing(false);

		fragment.showEmpty();
	}
}
