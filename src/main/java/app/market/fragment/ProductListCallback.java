/*
 * Writes a page of category products into MarketBestFragment's adapter. Page 1 replaces the rows
 * with a header followed by the results, and later pages are appended. A footer row is added once
 * the adapter holds at least totalCnt rows. Every outcome, including errors and failures, stops
 * the refresh spinner.
 */
package app.market.fragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import java.util.List;

public class ProductListCallback implements AsyncCallback<ProductCategoryList>
{

	public final MarketBestFragment fragment;
	public final int page;

	public ProductListCallback(MarketBestFragment fragment, int page)
	{
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onSuccess(ProductCategoryList data)
	{
		MarketBestFragment.getRefreshLayout(fragment).setRefreshing(false);
		
		// Response time, total count and owned points are set on every page, not only the first.
		MarketBestFragment.getAdapter(fragment).setResponseTime(data.getResponseTime());
		MarketBestFragment.getAdapter(fragment).setTotalCount(data.response.totalCnt);
		MarketBestFragment.getAdapter(fragment).setOwnPoint(data.response.ownPnt);
		
		if (page == 1)
		{
			List<ProductSearchDTO> list = data.response.productSearchList;

			// header row
			ProductSearchDTO dto = new ProductSearchDTO();
			dto.viewType = 0;

			// The header is inserted into the response's own list, so it becomes the first row
			// handed to setItems.
			list.add(0, dto);

			MarketBestFragment.getAdapter(fragment).setResponse(data.getResponse());
			MarketBestFragment.getAdapter(fragment).setItems(list);
		}
		else
		{
			MarketBestFragment.getAdapter(fragment).addItems(data.response.productSearchList);
		}
		
		// everything is loaded: append the footer row
		if(data.response.totalCnt <= MarketBestFragment.getAdapter(fragment).getItemCount()){
			ProductSearchDTO dto = new ProductSearchDTO();
			dto.viewType = 2;
			MarketBestFragment.getAdapter(fragment).addItem(dto);
		}
	}

	@Override
	public void onError(ProductCategoryList data)
	{
		MarketBestFragment.getRefreshLayout(fragment).setRefreshing(false);
	}

	@Override
	public void onHttpError(int code)
	{
		MarketBestFragment.getRefreshLayout(fragment).setRefreshing(false);
	}

	@Override
	public void onFailure(Throwable t)
	{
		MarketBestFragment.getRefreshLayout(fragment).setRefreshing(false);
	}


}
