/*
 * Reacts to checkbox changes on the order-change screen and always refreshes the submit button
 * afterwards.
 */
package app.market.basket.listener;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;

public class OrderChangeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MarketBasketOrderChange change;

    public OrderChangeCheckListener(MarketBasketOrderChange change) {
        this.change = change;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed limits select-all and total updates to while the all checkbox is being
        // pressed, not to programmatic changes.
        if (change.binding.prdListBinding.allCheckBox.isPressed()) {
            change.selectAllItems(isChecked);
            change.updateTotalAmounts(isChecked);
        }
        change.updateSubmitButton();
    }
}
