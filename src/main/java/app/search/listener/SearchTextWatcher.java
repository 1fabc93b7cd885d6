/*
 * Updates the search screen as the query changes. The search button shows for any text. The recent
 * layout and shortcut filtering need two or more characters. Dropping below two puts the
 * recent-search fragment back in place of the tab fragment. Only afterTextChanged does any work.
 */
package app.search.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

import app.search.SearchRecentFragment;
import app.fragment.search.SearchTabFragment;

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
            activity.binding.searchButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the field does
            // not shift.
            activity.binding.searchButton.setVisibility(View.INVISIBLE);
        }

        // Two characters is the threshold: "ab" filters the shortcuts, while "a" hides the layout.
        // Filtering is skipped until a search response has built the adapter.
        if (editable.toString().length() >= 2) {
            activity.binding.recentLayout.setVisibility(View.VISIBLE);
            if (activity.searchAdapter != null) {
                activity.searchAdapter.getFilter().filter(editable.toString());
            }
        } else {
            activity.binding.recentLayout.setVisibility(View.GONE);

            // The replace runs only while the tab fragment is shown, so repeated short edits don't
            // keep recreating the recent fragment.
            if (activity.getSupportFragmentManager().findFragmentById(R.id.fragment_search_container) instanceof SearchTabFragment) {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_search_container, SearchRecentFragment.newInstance());
                transaction.commit();
            }
        }

    }
}
