/*
 * Turns one page of category search results into a message for MarketCategoryFragment's handler.
 * Each instance is tied to the page number it was created for, which travels in arg1 with the
 * total in arg2. Every unsuccessful outcome only stops the refresh spinner.
 */
package app.market.fragment;

import android.os.Message;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

class ProductPageCallback implements AsyncCallback<ProductCategoryList> {

    private final MarketCategoryFragment fragment;
    private final int page;

    ProductPageCallback(MarketCategoryFragment f, int p) {
        this.fragment = f;
        this.page = p;
    }

    @Override
    public void onSuccess(ProductCategoryList dto) {
        // Only the first page gets a leading row of view type 0, so appended pages don't repeat
        // it.
        if (page == 1) {
            ProductSearchDTO divider = new ProductSearchDTO();
            divider.viewType = 0;
            dto.response.productSearchList.add(0, divider);
        }
        // Every page, first or later, gets a trailing row of view type 3.
        ProductSearchDTO footer = new ProductSearchDTO();
        footer.viewType = 3;
        dto.response.productSearchList.add(footer);
        Message msg = new Message();
        // What 100 routes the message to handleResult; for example, page 2 with a server total of
        // 40 posts arg1 2 and arg2 40.
        msg.what = 100;
        msg.arg1 = page;
        msg.arg2 = dto.response.totalCnt;
        msg.obj = dto.response.productSearchList;
        MarketCategoryFragment.getHandler(fragment).sendMessage(msg);
        MarketCategoryFragment.setTotalCount(fragment, dto.response.totalCnt);
    }

    @Override
    public void onError(ProductCategoryList dto) {
        MarketCategoryFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable t) {
        MarketCategoryFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onHttpError(int code) {
        MarketCategoryFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
    }
}
