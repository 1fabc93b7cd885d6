/*
 * Runs a search from the keyboard's search action, passing the field's current text to
 * performSearch, but only when the activity reports the text as valid.
 */
package app.search.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false leaves the action unconsumed, so the platform's default handling still runs.
     * Other action ids, and text that is not valid, do nothing here.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                && activity.isSearchTextValid()) {
            activity.performSearch(activity.binding.searchEdit.getText().toString());
        }
        return false;
    }
}
