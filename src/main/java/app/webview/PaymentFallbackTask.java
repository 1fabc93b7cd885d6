/*
 * A Runnable that clears the payment web view's cache and loads the fetched HTML with the fallback
 * callback's base URL, so relative links resolve against that URL.
 */
package app.webview;

import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;

/**
 * 결제 HTML을 지정한 기본 URL로 웹뷰에 표시하는 작업 클래스
 */
public class PaymentFallbackTask implements Runnable {
    public final PaymentFallbackCallback callback;
    public final String html;

    public PaymentFallbackTask(PaymentFallbackCallback callback, String html) {
        this.callback = callback;
        this.html = html;
    }

    @Override
    public void run() {
        // Must run on the view's thread; the callback posts it there.
        PaymentWebView.getWebView(this.callback.webview).clearCache(true);
        PaymentWebView.getWebView(this.callback.webview).loadDataWithBaseURL(this.callback.baseUrl, this.html, "text/html", "utf-8",  null);
    }
}
