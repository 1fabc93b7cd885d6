/*
 * Passes each completed edit on the confirmation screen to the activity's updateSubmitButton and
 * keeps no state of its own.
 */
package app.market.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderConfirmationActivity;

/**
 * Text watcher of the purchase confirmation screen: any change checks again whether the confirm
 * button can be enabled.
 */
public class OrderConfirmTextWatcher implements TextWatcher {

    public final MarketOrderConfirmationActivity activity;

    public OrderConfirmTextWatcher(MarketOrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called after the edit is applied, so the activity's check sees the final text. The
        // Editable itself is not passed on.
        activity.updateSubmitButton();
    }
}
