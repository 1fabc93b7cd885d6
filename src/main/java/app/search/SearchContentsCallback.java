/*
 * Appends each page of contents search results to ContentsSearchFragment's adapter and shows the
 * empty layout when the adapter holds no items. Error responses only refresh the empty state, and
 * the ERR_REQ_9999 code also turns off the adapter's loading row. Failures and HTTP errors are
 * ignored.
 */
package app.search;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchContents;

public class SearchContentsCallback implements AsyncCallback<SearchContents> {

    public final ContentsSearchFragment fragment;

    public SearchContentsCallback(ContentsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SearchContents resultData) {

        if(ContentsSearchFragment.getAdapter(fragment) != null) {
            // 데이터를 붙임
            ContentsSearchFragment.getAdapter(fragment).addContents(resultData.response.contentsList, resultData.response.gripMini);
        }

        // Checked after appending, so an empty first page shows emptyLayout, while an empty later
        // page keeps the earlier items visible.
        if ( ContentsSearchFragment.getAdapter(fragment).getItemCount() == 0 ) {
            ContentsSearchFragment.getBinding(fragment).emptyLayout.setVisibility(View.VISIBLE);
        } else {
            ContentsSearchFragment.getBinding(fragment).emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(SearchContents resultData) {

        if ( ContentsSearchFragment.getAdapter(fragment).getItemCount() == 0 ) {
            ContentsSearchFragment.getBinding(fragment).emptyLayout.setVisibility(View.VISIBLE);
        } else {
            ContentsSearchFragment.getBinding(fragment).emptyLayout.setVisibility(View.GONE);
        }

        // Only this code stops the loading row and redraws the list; other error codes leave the
        // row as it was.
        if ("ERR_REQ_9999".equals(resultData.getCode())) {
            ContentsSearchFragment.getAdapter(fragment).setShowLoading(false);
            ContentsSearchFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }
}
