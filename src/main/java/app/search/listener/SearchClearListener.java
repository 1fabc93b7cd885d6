/*
 * Clear button on the search screen: empties the search field, then focuses it and shows the
 * keyboard so typing can resume at once.
 */
package app.search.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchClearListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchClearListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/search/SearchActivity$2", "onClick");
        // Emptying the text goes through any TextWatcher on the field, such as SearchTextWatcher's
        // branch for fewer than two characters.
        activity.binding.searchEdit.setText("");
        AppUtils.focusAndShowKeyboard(activity.binding.searchEdit);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/search/SearchActivity$2", "onClick");
    }
}
