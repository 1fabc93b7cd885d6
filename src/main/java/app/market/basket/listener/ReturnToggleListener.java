/*
 * Rechecks the submit button whenever the watched compound button changes, with no isPressed
 * filter, so changes made by code count too.
 */
package app.market.basket.listener;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;

public class ReturnToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MarketBasketReturn activity;

    public ReturnToggleListener(MarketBasketReturn activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.updateSubmitButton();
    }
}
