/*
 * Closes the activity held by the MarketDetailCallback it was built with when the alert dialog's
 * red confirm button is pressed.
 */
package app.market.listeners;

import android.view.View;

import app.dialog2.AlertDialogRedBtnFragment;

public final class DialogDismissListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {
    public final MarketDetailCallback callback;

    @Override // app.dialog2.AlertDialogRedBtnFragment.RedBtnConfirmListener
    public final void onClick(View view) {
        this.callback.activity.finish();
    }

    public DialogDismissListener(MarketDetailCallback marketDetailCallback) {
        this.callback = marketDetailCallback;
    }
}
