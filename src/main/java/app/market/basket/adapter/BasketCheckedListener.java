/*
 * Relays the select-all checkbox in the basket adapter's header row to the adapter's listener as
 * onCheckAllChanged, passing along the new checked state.
 */
package app.market.basket.adapter;

import android.widget.CompoundButton;

public class BasketCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MarketBasketAdapter adapter;
    public final MarketBasketAdapter.AllCheckViewHolder holder;

    public BasketCheckedListener(MarketBasketAdapter adapter, MarketBasketAdapter.AllCheckViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 사용자가 직접 누른 경우에만 전달한다
        if (holder.allCheckBox.isPressed()) {
            // isPressed is false when the state is set from code, for example while a row is
            // rebound, so those changes never reach the listener and cannot loop back into it.
            adapter.getListener().onCheckAllChanged(isChecked);
        }
    }
}
