/*
 * An OkHttp callback for a payment request. It reads the whole response body, logs it, and posts a
 * PaymentFallbackTask that loads the HTML into the payment web view with the base URL fixed at
 * construction.
 */
package app.webview;

import app.util.DebugLog;

import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * 결제 URL 응답을 지정한 기본 URL로 표시하는 콜백 클래스
 */
public class PaymentFallbackCallback implements Callback {
    public final PaymentWebView webview;
    public final String baseUrl;

    public PaymentFallbackCallback(PaymentWebView webview, String baseUrl) {
        this.webview = webview;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onResponse(Call call, Response unsafeResponse) throws IOException {
        // The body is read on OkHttp's background thread and can be read only once.
        String html = unsafeResponse.body().string();
        DebugLog.log("xxxxxxxxxxxxxx " + html);
        // WebView calls must happen on its UI thread, which is why the task is posted.
        PaymentWebView.getWebView(this.webview).post(new PaymentFallbackTask(this, html));
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }
}
