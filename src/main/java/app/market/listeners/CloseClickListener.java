/*
 * Closes the owning screen with an OK result when the red confirm dialog's cancel button is
 * pressed, so the activity that started it receives RESULT_OK.
 */
package app.market.listeners;

import android.app.Activity;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class CloseClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {

    public final OrderConfirmCallback owner;
    public CloseClickListener(OrderConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
    }
}
