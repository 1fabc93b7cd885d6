/*
 * Decides from the total-count response whether SearchTabFragment shows search results or the
 * empty screen. When the product and contents totals add up to more than zero, it either passes
 * the word to the existing market and contents fragments or creates the tabs for the first time.
 * An error response shows the empty screen.
 */
package app.search;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.adapter.TabFragmentAdapter;
import app.fragment.search.SearchTabFragment;

public class SearchTotalCallback implements AsyncCallback<ResponseMap> {

    public final SearchTabFragment tabOwner;

    public SearchTotalCallback(SearchTabFragment tabOwner) {
        this.tabOwner = tabOwner;
    }

    @Override
    public void onSuccess(ResponseMap resultData) {

        // Both counts arrive as strings in the response map and are parsed here; a missing or
        // non-numeric value throws.
        int counselrCont = Integer.parseInt((String) resultData.getResponse().get("productTotalCnt"));
        int lifeInsight = Integer.parseInt((String) resultData.getResponse().get("contentsTotalCnt"));

        if (lifeInsight + counselrCont > 0) {
            tabOwner.binding.searchEmptyLayout.setVisibility(View.GONE);
            tabOwner.binding.searchResultLayout.setVisibility(View.VISIBLE);
            if (tabOwner.binding.viewPager.getAdapter() != null) {
                // 이미 로드되어있을 경우 fragment에 검색어 전달해서 교체

                TabFragmentAdapter fragmentAdapter = (TabFragmentAdapter) tabOwner.binding.viewPager.getAdapter();
                ((MarketSearchFragment) fragmentAdapter.getItem(0)).setSearchWord(tabOwner.searchWord);
                ((ContentsSearchFragment) fragmentAdapter.getItem(1)).setSearchWord(tabOwner.searchWord);
            } else {
                // 없을 경우 새로 만들어서 등록
                tabOwner.initTabs();
            }
        } else {
            tabOwner.binding.searchEmptyLayout.setVisibility(View.VISIBLE);
            tabOwner.binding.searchResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(ResponseMap resultData) {
        tabOwner.binding.searchEmptyLayout.setVisibility(View.VISIBLE);
        tabOwner.binding.searchResultLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }
}
