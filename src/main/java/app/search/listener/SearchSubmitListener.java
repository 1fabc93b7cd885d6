/*
 * Search button handler: runs performSearch with the field's current text only when the activity
 * reports the text as valid, the same check the keyboard search action makes.
 */
package app.search.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchSubmitListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/search/SearchActivity$4", "onClick");
        // When the text is not valid, the click does nothing except record the start and end
        // events.
        if(activity.isSearchTextValid()) {
            activity.performSearch(activity.binding.searchEdit.getText().toString());
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/search/SearchActivity$4", "onClick");
    }
}
