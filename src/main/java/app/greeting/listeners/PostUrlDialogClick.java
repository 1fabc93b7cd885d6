/*
 * Dialog button handler, used through its single INSTANCE, that cancels the dialog and then posts
 * to the getNicePayUrl address in GreatingWebActivity's shared WebView with a null body.
 */
package app.greeting.listeners;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostUrlDialogClick implements DialogInterface.OnClickListener {

    public static final PostUrlDialogClick INSTANCE = new PostUrlDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        WebView webView = GreatingWebActivity.getWebView();
        // The throw comes only after cancel, so the dialog is gone even when no WebView is set.
        if (webView == null) {
            Intrinsics.throwNpe();
        }
        webView.postUrl(GreatingWebActivity.Companion.getNicePayUrl(), null);
    }
}
