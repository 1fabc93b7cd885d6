/*
 * A WebViewClient that holds a FragmentManager but leaves SSL errors to the platform's
 * WebViewClient behaviour.
 */
package app.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

/**
 * SSL 오류가 발생하면 플랫폼 기본 처리에 따라 로딩을 중단하는 WebViewClient
 */
public class SslWebViewClient extends WebViewClient {
    public FragmentManager fragmentManager;

    public SslWebViewClient(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base implementation calls handler.cancel(), so no dialog is shown here and the page
        // stays unloaded.
        super.onReceivedSslError(view, handler, error);
    }
}
