/*
 * Makes a tap anywhere on a confirmation row toggle that row's checkbox, and logs the checkbox
 * state before and after the toggle.
 */
package app.market.basket.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

import app.util.DebugLog;

public class CheckboxRowClickListener implements View.OnClickListener {

    /**
     * This field holds the view holder rather than a product, so a tap acts on whichever row the
     * holder is currently bound to.
     */
    private final MarketConfirmationAdapter.ProductHolder holder;
    private final MarketConfirmationAdapter adapter;

    public CheckboxRowClickListener(MarketConfirmationAdapter adapter, MarketConfirmationAdapter.ProductHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderConfirmationAdapter$1",
                "onClick");
        DebugLog.log("xxxxxxxxxxxxxx cb_item_row  111" + holder.checkBox.isChecked());

        // Flipping the checkbox fires its OnCheckedChangeListener, so the product flag and the
        // adapter callback are updated through CheckChangeListener rather than here.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());


        DebugLog.log("xxxxxxxxxxxxxx cb_item_row  222" +  holder.checkBox.isChecked());
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderConfirmationAdapter$1",
                "onClick");
    }
}
