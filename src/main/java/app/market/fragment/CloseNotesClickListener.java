/*
 * Closes the activity that hosts an ImportantNotesFragment when the header back button is clicked,
 * with start and end monitoring events around the call.
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CloseNotesClickListener implements View.OnClickListener {
    public final ImportantNotesFragment fragment;

    public CloseNotesClickListener(ImportantNotesFragment importantNotesFragment) {
        this.fragment = importantNotesFragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/ImportantNotesFragment$1", "onClick");
        // Requires the fragment to still be attached, since getActivity() returns null otherwise.
        fragment.getActivity().finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/ImportantNotesFragment$1", "onClick");
    }
}
