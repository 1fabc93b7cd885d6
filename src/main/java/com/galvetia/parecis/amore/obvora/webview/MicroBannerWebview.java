/*
 * In onCreate the activity wires the back button, enables JavaScript on its WebView and starts an
 * asynchronous OkHttp fetch of the URL from the intent. MicroBannerResponseCallback receives the
 * activity and that URL, and getWebView exposes the view to code that holds the activity.
 */
package com.galvetia.parecis.amore.obvora.webview;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import app.webview.MicroBannerCloseListener;
import app.webview.MicroBannerResponseCallback;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Micro banner page: the HTML at osdScrnUrl is fetched and shown with that URL as its base.
 */
public class MicroBannerWebview extends AppCompatActivity {

    public WebView webView;

    /**
     * Static accessor; it returns null until onCreate has run past findViewById.
     */
    public static WebView getWebView(MicroBannerWebview activity) {
        return activity.webView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing wraps the whole of onCreate, so it starts before super.onCreate and ends
        // after the request is queued.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_webview);
        findViewById(R.id.btn_back).setOnClickListener(new MicroBannerCloseListener(this));

        String url = getIntent().getStringExtra("osdScrnUrl");
        webView = findViewById(R.id.webView);
        // Set before any content arrives, so scripts in the fetched page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // enqueue returns at once and the response is handled on an OkHttp thread, so any WebView
        // call made from the callback needs the main thread. A missing or malformed URL extra
        // makes the request builder throw inside onCreate.
        new OkHttpClient().newCall(new Request.Builder().url(url).build())
                .enqueue(new MicroBannerResponseCallback(this, url));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }
}
