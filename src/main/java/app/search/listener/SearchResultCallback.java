/*
 * Fills the search screen's shortcut list from a search response. Success and error responses both
 * replace the activity's shortcuts and adapter and set that adapter on the result list. Failures
 * and HTTP errors change nothing. The activity's searchAdapter stays null until a response
 * arrives, and SearchTextWatcher checks for that before filtering.
 */
package app.search.listener;

import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.SearchList;

import app.search.adapter.SearchShortcutAdapter;

public class SearchResultCallback implements AsyncCallback<SearchList> {

    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(SearchList detail) {
        // The shortcut list is set up from the response in both onError and onSuccess.
        showShortcuts(detail);
    }

    @Override
    public void onSuccess(SearchList detail) {
        showShortcuts(detail);
    }

    /**
     * Each call builds a new adapter. Its click listener is a SearchShortcutNavigator that holds
     * this callback, so taps reach the activity through owner.activity.
     */
    private void showShortcuts(SearchList detail) {
        activity.shortcuts = detail.getResSearchShortcutDTO();
        activity.searchAdapter = new SearchShortcutAdapter(
                activity.shortcuts,
                new SearchShortcutNavigator(SearchResultCallback.this)
        );
        activity.binding.resultList.setAdapter(activity.searchAdapter);
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int httpStatusCode) {

    }
}
