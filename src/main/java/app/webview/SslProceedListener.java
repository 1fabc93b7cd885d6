/*
 * Handles the confirm button of the SSL error dialog: pressing it tells the waiting
 * SslErrorHandler to proceed, so the page loads despite the certificate error.
 */
package app.webview;

import android.view.View;
import android.webkit.SslErrorHandler;

import app.dialog.AlertConfirmRedDialogFragment;

/**
 * SSL 오류 확인 대화상자에서 '계속'을 누르면 로딩을 진행하는 클래스
 */
public class SslProceedListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
   public final SslWebViewClient client;
   public final SslErrorHandler handler;

   public SslProceedListener(SslWebViewClient client, SslErrorHandler handler) {
      this.client = client;
      this.handler = handler;
   }

   @Override
   public void onClick(View buttonView) {
      this.handler.proceed();
   }
}
