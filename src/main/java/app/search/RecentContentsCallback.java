/*
 * Fills the recent screen's content list from a contents search response and toggles linearLayout
 * depending on whether any contents came back. Error, failure and HTTP error responses leave the
 * screen unchanged.
 */
package app.search;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchContents;

import app.search.adapter.SearchAdapter;

public class RecentContentsCallback implements AsyncCallback<SearchContents> {

    public final SearchRecentFragment owner;

    public RecentContentsCallback(SearchRecentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(SearchContents resultData) {
        // A new adapter replaces the list's adapter on every success. With three contents
        // linearLayout is hidden; with none it is shown.
        SearchRecentFragment.getBinding(owner).listRecyclerView.setAdapter(new SearchAdapter(resultData.response.contentsList));

        if (resultData.response.contentsList.size() > 0) {
            SearchRecentFragment.getBinding(owner).linearLayout.setVisibility(View.GONE);
        } else {
            SearchRecentFragment.getBinding(owner).linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(SearchContents resultData) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }
}
