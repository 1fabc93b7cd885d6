/*
 * Applies one page of market search results to MarketSearchFragment. It records the total, shows
 * it in the title, then replaces the items for page 1 or appends them for later pages. All four
 * outcomes hide the loading indicator, and success and error also choose between leftLayout and
 * rightLayout based on whether the adapter holds items.
 */
package app.search;

import android.view.View;

import java.util.ArrayList;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchMarket;

public class SearchMarketCallback implements AsyncCallback<SearchMarket> {

    public final MarketSearchFragment fragment;
    public final int page;

    public SearchMarketCallback(MarketSearchFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(SearchMarket resultData) {

        // The total is stored so that GridScrollListener can compare it with the loaded count; for
        // example, totalCnt 30 with 20 loaded allows another page.
        MarketSearchFragment.getAdapter(fragment).setTotalCount(resultData.response.totalCnt);
        MarketSearchFragment.getBinding(fragment).titleText.setText(String.valueOf(resultData.response.totalCnt));
        // Page 1 replaces the items so that a new word or sort does not keep the old results.
        if (page == 1) {
            MarketSearchFragment.getAdapter(fragment).setItems((ArrayList) resultData.response.productSearchList);
        } else {
            MarketSearchFragment.getAdapter(fragment).addItems((ArrayList) resultData.response.productSearchList);
        }

        // Decided on the adapter's count after this page was applied: leftLayout is visible when
        // there are items, rightLayout when there are none.
        if ( MarketSearchFragment.getAdapter(fragment).getItemCount() == 0 ) {
            MarketSearchFragment.getBinding(fragment).leftLayout.setVisibility(View.GONE);
            MarketSearchFragment.getBinding(fragment).rightLayout.setVisibility(View.VISIBLE);
        } else {
            MarketSearchFragment.getBinding(fragment).leftLayout.setVisibility(View.VISIBLE);
            MarketSearchFragment.getBinding(fragment).rightLayout.setVisibility(View.GONE);
        }

        MarketSearchFragment.hideLoadingOf(fragment);
    }

    @Override
    public void onError(SearchMarket resultData) {

        if ( MarketSearchFragment.getAdapter(fragment).getItemCount() == 0 ) {
            MarketSearchFragment.getBinding(fragment).leftLayout.setVisibility(View.GONE);
            MarketSearchFragment.getBinding(fragment).rightLayout.setVisibility(View.VISIBLE);
        } else {
            MarketSearchFragment.getBinding(fragment).leftLayout.setVisibility(View.VISIBLE);
            MarketSearchFragment.getBinding(fragment).rightLayout.setVisibility(View.GONE);
        }

        MarketSearchFragment.hideLoadingOf(fragment);
    }

    @Override
    public void onFailure(Throwable e) {
        MarketSearchFragment.hideLoadingOf(fragment);
    }

    @Override
    public void onHttpError(int statusCode) {
        MarketSearchFragment.hideLoadingOf(fragment);
    }
}
