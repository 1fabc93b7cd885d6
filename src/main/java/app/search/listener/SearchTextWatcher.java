package app.search.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import c.m.a.C;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

import app.search.SearchRecentFragment;
import app.search.SearchResultFragment;

/**
 * Updates the clear button, the shortcut list and the fragment as the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Manage clear action
        if (editable.toString().length() > 0) {
            // The clear button is INVISIBLE, not GONE, when empty, so the layout does not shift.
            SearchActivity.getBinding(activity).clearButton.setVisibility(View.VISIBLE);
        } else {
            SearchActivity.getBinding(activity).clearButton.setVisibility(View.INVISIBLE);
        }

        // Shortcuts show and filter from two characters up; for example "ab" filters and "a" hides
        // them.
        if (editable.toString().length() >= 2) {
            SearchActivity.getBinding(activity).shortcutLayout.setVisibility(View.VISIBLE);
            // The adapter exists only after the shortcut response arrives.
            if (SearchActivity.getSearchAdapter(activity) != null) {
                SearchActivity.getSearchAdapter(activity).getFilter().filter(editable.toString());
            }
        } else {
            SearchActivity.getBinding(activity).shortcutLayout.setVisibility(View.GONE);

            // Under two characters, swap the result fragment back to the recent list; otherwise
            // nothing changes.
            if (activity.getSupportFragmentManager().a(R.id.fragment_search_container) instanceof SearchResultFragment) {
                C transaction = activity.getSupportFragmentManager().a();
                transaction.b(R.id.fragment_search_container, SearchRecentFragment.newInstance());
                transaction.a();
            }
        }

    }
}
