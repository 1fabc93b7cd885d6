/*
 * Handles the seller-info back button by calling the fragment's onDataLoaded, which finishes the
 * hosting activity, between the monitoring agent's start and end events for the click.
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

class SellerInfoBackClickListener implements View.OnClickListener {

    private final SellerInfoFragment fragment;

    SellerInfoBackClickListener(SellerInfoFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) { 
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/SellerInfoFragment$1", "onClick");
        fragment.onDataLoaded();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/SellerInfoFragment$1", "onClick");
    }
}
