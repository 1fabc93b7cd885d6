/*
 * Handles the cancel button of the SSL error confirmation dialog: pressing it tells the waiting
 * SslErrorHandler to cancel, so the page with the certificate error does not load.
 */
package app.webview;

import android.view.View;
import android.webkit.SslErrorHandler;

import app.dialog.AlertConfirmRedDialogFragment;

/**
 * SSL 오류 확인 대화상자에서 취소를 누르면 로딩을 중단하는 클래스
 */
public class SslCancelListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final SslWebViewClient client;
    public final SslErrorHandler handler;

    public SslCancelListener(SslWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(View buttonView) {
        this.handler.cancel();// 웹뷰 중지
    }
}
