/*
 * Closes the screen hosting a PrecautionsFragment when its header back button is clicked. It
 * finishes the fragment's activity between the monitoring agent's start and end events for the
 * click.
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

class PrecautionsCloseListener implements View.OnClickListener {

    private final PrecautionsFragment fragment;

    PrecautionsCloseListener(PrecautionsFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) { 
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/PrecautionsFragment$1", "onClick");
        fragment.getActivity().finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/PrecautionsFragment$1", "onClick");
    }
}
