/*
 * Closes the product detail screen when the red confirm button is pressed; ProductDetailCallback
 * uses it for the two error codes that end the screen instead of showing a toast.
 */
package app.market.listeners;

import android.view.View;

import app.dialog2.AlertDialogRedBtnFragment;

public final class DialogFinishListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {
    public final ProductDetailCallback callback;

    @Override // app.dialog2.AlertDialogRedBtnFragment.RedBtnConfirmListener
    public final void onClick(View view) {
        this.callback.activity.finish();
    }

    public DialogFinishListener(ProductDetailCallback productDetailCallback) {
        this.callback = productDetailCallback;
    }
}
