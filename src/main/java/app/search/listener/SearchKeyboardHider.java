/*
 * A Runnable that, when run, focuses the search field and shows the keyboard, the same call the
 * clear button makes.
 */
package app.search.listener;

import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

import app.util.AppUtils;

public class SearchKeyboardHider implements Runnable {

    public final SearchActivity activity;

    public SearchKeyboardHider(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.focusAndShowKeyboard(activity.binding.searchEdit);
    }
}
