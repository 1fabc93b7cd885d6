/*
 * Makes a tap anywhere on a cancel row act like a tap on its checkbox, wrapped in start and end
 * events on the IMQAMpmAgent singleton.
 */
package app.market.basket.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CancelItemClickListener implements View.OnClickListener {
    public final MarketOrderCancelAdapter adapter;
    public final MarketOrderCancelAdapter.CancelItemViewHolder listener;

    public CancelItemClickListener(MarketOrderCancelAdapter adapter, MarketOrderCancelAdapter.CancelItemViewHolder listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderCancelAdapter$1",
                "onClick");
        // Flipping the box fires whatever check listener is bound to it, so a row tap and a
        // checkbox tap share one path.
        listener.checkBox.setChecked(!listener.checkBox.isChecked());
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderCancelAdapter$1",
                "onClick");
    }
}
