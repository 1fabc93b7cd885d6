/*
 * An OkHttp callback for the micro banner request. On a response it reads the whole body as text
 * and posts a task that loads it into the banner's web view with the stored base URL.
 */
package app.webview;

import com.galvetia.parecis.amore.obvora.webview.MicroBannerWebview;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * 마이크로 배너 URL을 열어준 후 처리되는 콜백 클래스
 */
public class MicroBannerResponseCallback implements Callback {
    public final String baseUrl;
    public final MicroBannerWebview webview;

    public MicroBannerResponseCallback(MicroBannerWebview webview, String baseUrl) {
        this.webview = webview;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on OkHttp's background thread, and a response with any status code,
        // including an error, is loaded as HTML.
        String responseBody = response.body().string();
        // Posting moves the WebView work onto the view's UI thread.
        MicroBannerWebview.getWebView(this.webview).post(new MicroBannerHtmlTask(this, responseBody));
    }

    /**
     * Failures are ignored, which leaves the web view unchanged.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }
}
