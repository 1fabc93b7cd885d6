/*
 * Keeps the all-items checkbox in step after one product row is checked or unchecked, then asks
 * the activity to refresh its submit button.
 */
package app.market.listeners;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderConfirmationActivity;

import app.market.basket.adapter.MarketConfirmationAdapter;

public class ConfirmCheckListener implements MarketConfirmationAdapter.CheckChangeCallback {
    public final OrderConfirmationCallback owner;

    public ConfirmCheckListener(OrderConfirmationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChecked(CompoundButton btn, boolean isChecked, int position) {
        // The box mirrors the selection's isAllChecked() result, not the clicked row, and btn,
        // isChecked and position are never read. setChecked does not fire the box's
        // OnClickListener, so ConfirmAllCheckClickListener is not triggered again here.
        MarketOrderConfirmationActivity.getBinding(owner.activity).productList.allCheckBox.setChecked(MarketOrderConfirmationActivity.getProductSelection(owner.activity).isAllChecked());
        owner.activity.updateSubmitButton();
    }
}
