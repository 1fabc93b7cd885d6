/*
 * Back button on the search screen: hands the tap to the activity's onBackPressed, so any back
 * handling the activity defines also runs for this button.
 */
package app.search.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchBackListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchBackListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The startEvent and endEvent calls use identical class and method keys so that the two
        // match up around the handler body.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/search/SearchActivity$1", "onClick");
        activity.onBackPressed();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/search/SearchActivity$1", "onClick");
    }
}
