/*
 * A Runnable posted by PaymentResponseCallback that clears the payment web view's cache and loads
 * the fetched HTML.
 */
package app.webview;

import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;

/**
 * 결제 HTML 표시 작업 클래스
 */
public class PaymentHtmlTask implements Runnable {
    public final PaymentResponseCallback callback;
    public final String html;

    public PaymentHtmlTask(PaymentResponseCallback callback, String html) {
        this.callback = callback;
        this.html = html;
    }

    @Override
    public void run() {
        PaymentWebView.getWebView(this.callback.webview).clearCache(true);
        // The base URL is read from the web view's pending return URL when the task runs, not when
        // the response arrived.
        PaymentWebView.getWebView(this.callback.webview).loadDataWithBaseURL(PaymentWebView.getPendingReturnUrl(this.callback.webview), this.html, "text/html", "utf-8", null);
    }
}
