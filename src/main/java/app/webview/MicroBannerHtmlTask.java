/*
 * A Runnable posted by the micro banner response callback that shows the fetched HTML in the
 * banner's web view, using the callback's base URL.
 */
package app.webview;

import com.galvetia.parecis.amore.obvora.webview.MicroBannerWebview;

/**
 * 마이크로 배너 HTML 표시 작업 클래스
 */
public class MicroBannerHtmlTask implements Runnable {
    public final MicroBannerResponseCallback callback;
    public final String html;

    public MicroBannerHtmlTask(MicroBannerResponseCallback callback, String html) {
        this.callback = callback;
        this.html = html;
    }

    @Override
    public void run() {
        // Passing true also clears the disk cache, so the load below does not reuse earlier cached
        // files.
        MicroBannerWebview.getWebView(this.callback.webview).clearCache(true);
        // Relative links and resources in the HTML resolve against the base URL; no history URL is
        // given.
        MicroBannerWebview.getWebView(this.callback.webview).loadDataWithBaseURL(this.callback.baseUrl, this.html, "text/html", "utf-8", null);
    }
}
