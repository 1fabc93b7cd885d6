/*
 * Rechecks whether the cancel form can be submitted whenever the refund form's check box is
 * toggled. CancelOrderCallback attaches it only when that form is shown.
 */
package app.market.listeners;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

public class RefundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CancelOrderCallback callback;

    public RefundCheckListener(CancelOrderCallback cancelOrderCallback) {
        this.callback = cancelOrderCallback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MarketOrderCancelActivity.refreshSubmitState(this.callback.activity);
    }
}
