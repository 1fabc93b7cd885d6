/*
 * Shared dialog click handler that cancels the dialog and then POSTs, with no body, to the URL
 * from GreatingWebActivity.Companion.getNicePayUrl() in the static WebView.
 */
package app.greeting.listeners;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostAltUrlDialogClick implements DialogInterface.OnClickListener {

    public static final PostAltUrlDialogClick INSTANCE = new PostAltUrlDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        WebView webView = GreatingWebActivity.getWebView();
        // A null WebView throws a NullPointerException after the dialog has already been
        // cancelled.
        if (webView == null) {
            Intrinsics.throwNpe();
        }
        webView.postUrl(GreatingWebActivity.Companion.getNicePayUrl(), null);
    }
}
