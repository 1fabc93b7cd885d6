/*
 * Passes the market category list from a successful response to MarketFragment.setCategories.
 * Error, failure and HTTP-error results are ignored, so the fragment keeps whatever categories it
 * already had.
 */
package app.market.fragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategoryList;

class MarketCategoryListCallback implements AsyncCallback<MarketCategoryList> {

    private final MarketFragment fragment;

    MarketCategoryListCallback(MarketFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(MarketCategoryList dto) {
        fragment.setCategories(dto.getMarketCategoryList());
    }

    @Override
    public void onError(MarketCategoryList dto) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
