/*
 * An OkHttp callback for a payment request. It reads and logs the response body, then hands it to
 * a PaymentHtmlTask posted on the payment web view, which looks up the base URL itself.
 */
package app.webview;

import app.util.DebugLog;

import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * 결제 URL을 열어준 후 처리되는 콜백 클래스
 */
public class PaymentResponseCallback implements Callback {
    public final PaymentWebView webview;

    public PaymentResponseCallback(PaymentWebView webview) {
        this.webview = webview;
    }

    @Override
    public void onResponse(Call call, Response unsafeResponse) throws IOException {
        // The body is read on OkHttp's background thread, and a response with any status code is
        // treated as a page to show.
        String html = unsafeResponse.body().string();
        DebugLog.log("xxxxxxxxxxxxxx " + html);
        PaymentWebView.getWebView(this.webview).post(new PaymentHtmlTask(this, html));
    }

    /**
     * Failures are ignored.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }
}
