/*
 * Removes one option from a MarketOptionAdapter on a tap, then reports the removed position to
 * that adapter's listener. Both steps are wrapped in a named IMQA monitoring event.
 */
package app.market.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Removes one selected option when its button is tapped.
 */
public class OptionRemoveClickListener implements View.OnClickListener {

    public final MarketOptionAdapter adapter;
    /**
     * Fixed at creation. If rows shift afterwards, this listener still uses the old index, so it
     * must be rebuilt when the row is rebound.
     */
    public final int position;

    public OptionRemoveClickListener(MarketOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketOptionAdapter$3", "onClick");
        // The option is removed before the listener is told, so the listener sees the list without
        // it. The position passed is the one fixed when this listener was created.
        adapter.removeOption(position);
        MarketOptionAdapter.getListener(adapter).onOptionRemoved(position);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketOptionAdapter$3", "onClick");
    }
}
