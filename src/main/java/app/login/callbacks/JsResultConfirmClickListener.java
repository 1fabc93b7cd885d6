/*
 * Confirm-button handler for an alert raised by a page in the login web view. Pressing it answers
 * the page's pending alert and then backs out of the screen.
 */
package app.login.callbacks;

import android.view.View;
import android.webkit.JsResult;

import com.galvetia.parecis.amore.obvora.activity.login.KakaoLoginActivity;

import app.dialog2.AlertDialogRedBtnFragment;

/** 알럿 확인 버튼 클릭 Listener */
public class JsResultConfirmClickListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {
    public final KakaoLoginActivity.PopupChromeClient host;
    public final JsResult result;

    public JsResultConfirmClickListener(KakaoLoginActivity.PopupChromeClient host, JsResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The pending JsResult is answered before leaving; otherwise the script that raised the
        // alert is left waiting for a reply.
        result.confirm();
        host.activity.onBackPressed();
    }
}
