/*
 * Reacts to the select-all box of the return product list by having the activity select or clear
 * all items and recompute the totals.
 */
package app.market.basket.listener;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;

public class ReturnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MarketBasketReturn activity;

    public ReturnCheckListener(MarketBasketReturn activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // only react to changes made by the user's touch
        if (this.activity.binding.prdListBinding.allCheckBox.isPressed()) {
            this.activity.selectAllItems(isChecked);

            // Selection changes first, then totals, both driven by the same isChecked value.
            this.activity.updateTotalAmounts(isChecked);
        }
    }
}
