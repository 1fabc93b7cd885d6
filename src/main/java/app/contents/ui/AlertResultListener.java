/*
 * Each listener is bound to the one JsResult it was built with, and confirms that result on click.
 */
package app.contents.ui;

import android.view.View;
import android.webkit.JsResult;

import app.dialog2.AlertDialogFragment;

/**
 * Confirm listener of the dialog that shows a page's JavaScript alert; confirming settles the
 * alert so the page goes on.
 */
public class AlertResultListener implements AlertDialogFragment.AlertConfirmListener {

    public final ContentDetailUrlFragment.ContentWebChromeClient client;
    public final JsResult result;

    public AlertResultListener(ContentDetailUrlFragment.ContentWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The result comes from the field rather than the clicked view, so any confirm click
        // settles exactly this alert.
        result.confirm();
    }
}
