/*
 * Passes every finished edit to the cancel screen's submit-state check and keeps no state of its
 * own.
 */
package app.market.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

/**
 * Watches the refund account holder and number fields of the order-cancel screen and checks again
 * whether the cancel request can be submitted.
 */
public class InputTextWatcher implements TextWatcher {

    public final MarketOrderCancelActivity activity;

    public InputTextWatcher(MarketOrderCancelActivity activity) {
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
        // Only the activity is passed, not the edited text, so refreshSubmitState must read the
        // fields itself. afterTextChanged is used, so the edit is already applied.
        MarketOrderCancelActivity.refreshSubmitState(activity);
    }
}
