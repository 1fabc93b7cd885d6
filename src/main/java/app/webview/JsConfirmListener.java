/*
 * Handles the confirm button for a JavaScript dialog raised in a web view: it resolves the page's
 * pending JsResult and then leaves the screen.
 */
package app.webview;

import android.view.View;
import android.webkit.JsResult;

import app.dialog2.AlertDialogRedBtnFragment;

import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

/**
 * JS Alert 처리용 콜백
 */
public class JsConfirmListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {

    public final CustomWebview.PopupChromeClient callback;
    public final JsResult result;

    public JsConfirmListener(CustomWebview.PopupChromeClient callback, JsResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        // Confirming first releases the page's pending dialog call before the screen goes back.
        // The context must be a CustomWebview, or the cast throws.
        result.confirm();
        ((CustomWebview) callback.context).onBackPressed();
    }
}
