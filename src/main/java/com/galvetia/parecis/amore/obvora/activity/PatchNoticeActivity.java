/*
 * Shows a notice page in a WebView loaded from a server response. onCreate sets up the WebView,
 * builds an API client through createApi and enqueues getPatchNotice with a PatchNoticeCallback
 * holding this activity. The static getWebView hands the view to code that holds the activity.
 * Back press ends the whole process rather than returning to an earlier screen.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.BeautyQAPI;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;

import app.screen.PatchNoticeCallback;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.MPMInterceptor;
import io.ralvotro.mpm.network.OkHttpConnectionWrapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PatchNoticeActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance() .startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_new);

        // webView stays null until this line, so getWebView returns null if called before
        // onCreate.
        webView = findViewById(R.id.patch_notice_webview);

        webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport plus overview mode fits the page width to the screen. LOAD_NO_CACHE makes
        // every load go to the network.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());

        // The call is asynchronous, so onCreate returns and closes its render span before the
        // notice arrives. The callback and the support fragment manager are handed over for the
        // response.
        new AsyncCall().enqueue(createApi().getPatchNotice(), new PatchNoticeCallback(this), getSupportFragmentManager());
        IMQAMpmAgent.getInstance() .endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call. The client is wrapped for
     * connection monitoring and given the MPM network interceptor, so its requests are measured by
     * the agent.
     */
    public final BeautyQAPI createApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpConnectionWrapper.wrap(builder);
        builder.addNetworkInterceptor(new MPMInterceptor());

        Retrofit.Builder builderRetrofit = new Retrofit.Builder();
        // The base URL comes from the system property obvora.image.url, with the default host
        // otherwise. Retrofit requires it to end in a slash.
        builderRetrofit.baseUrl(System.getProperty("obvora.image.url", "https://image.beautyshop.example/"));

        builderRetrofit.addConverterFactory(GsonConverterFactory.create());
        builderRetrofit.client(builder.build());
        Retrofit retrofit = builderRetrofit.build();
        return retrofit.create(BeautyQAPI.class);
    }


    public static WebView getWebView(PatchNoticeActivity activity){
        return activity.webView;
    }

    @Override
    public void onBackPressed() {
        finish();
        // finishAffinity closes this activity and those below it in the task, and System.exit(0)
        // then ends the process.
        finishAffinity();
        System.exit(0);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance() .startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance() .endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance() .startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance() .endRender(this, ActivityRenderData.RESUMED);
    }
}
