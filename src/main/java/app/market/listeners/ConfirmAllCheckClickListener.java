/*
 * Copies the all-items checkbox's state into the product selection adapter when the box is
 * clicked. The work is bracketed by startEvent and endEvent calls on the agent singleton, keyed by
 * the same class-path string and method name, and the two calls must stay paired.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderConfirmationActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ConfirmAllCheckClickListener implements View.OnClickListener {

    public final OrderConfirmationCallback owner;
    public ConfirmAllCheckClickListener(OrderConfirmationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderConfirmationActivity$2$2",
                "onClick");
        // A CompoundButton toggles itself before its click listener runs, so isChecked() already
        // gives the new state. The selection is read through getProductSelection, so
        // OrderConfirmationCallback must have stored the adapter before this box can be clicked.
        MarketOrderConfirmationActivity.getProductSelection(owner.activity).setAllChecked(MarketOrderConfirmationActivity.getBinding(owner.activity).productList.allCheckBox.isChecked());
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderConfirmationActivity$2$2",
                "onClick");
    }
}
