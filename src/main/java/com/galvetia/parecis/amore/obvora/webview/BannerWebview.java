/*
 * Shows one web page, whose address comes from the launching intent's "osdScrnUrl" extra, in a
 * full-screen WebView. onCreate reads the extras, sets up the view through configureWebView,
 * installs a client that keeps every link inside the same view, and loads the address. System back
 * walks the page's own history before it closes the activity. Each lifecycle callback is wrapped
 * in startRender and endRender calls on the IMQAMpmAgent singleton, so the agent can time the
 * created, started and resumed phases.
 */
package com.galvetia.parecis.amore.obvora.webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import app.util.AppUtils;
import app.webview.BannerCloseListener;
import app.webview.SslWebViewClient;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.File;

public class BannerWebview extends AppCompatActivity {
    public WebView webView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startRender runs before super.onCreate and endRender runs after loadUrl, so the CREATED
        // phase being timed covers layout inflation and all WebView setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_webview);

        findViewById(R.id.btn_back).setOnClickListener(new BannerCloseListener(this));

        final Intent intent = getIntent();
        String mvmScrnTyCd;
        // url stays empty unless the intent carries "osdScrnUrl", so loadUrl below always receives
        // a non-null string.
        String url = "";
        if (intent != null) {
            if (intent.hasExtra("mvmScrnTyCd")) {
                mvmScrnTyCd = intent.getStringExtra("mvmScrnTyCd");
            }
            if (intent.hasExtra("osdScrnUrl")) {
                url = intent.getStringExtra("osdScrnUrl");
            }

        } else {
            AppUtils.showStyledToast(this, "페이지가 없습니다.");
            finish();
        }

        webView = findViewById(R.id.webView);

        configureWebView(webView);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new BannerWebViewClient(getSupportFragmentManager()));
        webView.loadUrl(url);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    private class BannerWebViewClient extends SslWebViewClient {
        public BannerWebViewClient(androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("devlog check URL"+url);
            view.loadUrl(url);
            return true;
        }
    }


    public void configureWebView(WebView mWebView) {
        // Webview settings
        WebSettings webSettings = mWebView.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
        // and goes to the network only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true); // Enable javascript
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Set Webview App Cache File Path
        File cacheDirPath = getCacheDir();
        if (!cacheDirPath.exists()) cacheDirPath.mkdirs();

        webSettings.setUseWideViewPort(true); // enable responsive layout
        webSettings.setLoadWithOverviewMode(true); // enable responsive layout
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        // A fixed 100 percent text zoom stops page text from scaling with the system font size
        // setting.
        webSettings.setTextZoom(100);

        CookieManager cookieMgr = CookieManager.getInstance();
        cookieMgr.setAcceptCookie(true);

        // cookie settings
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, compatibility mode lets an https page load some http subresources,
            // and third-party cookies are accepted for this particular view.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
    }


    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }



    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
