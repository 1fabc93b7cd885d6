/*
 * Runs one payment inside a web view. onCreate posts the order or the claim as JSON to the payment
 * path and hands the asynchronous answer to a callback. The web view client checks every
 * navigation against the return URL. handleReturnUrl is the only way out with a result, and it
 * needs pendingReturnUrl, which onCreate sets before it installs the client.
 */
package com.galvetia.parecis.amore.obvora.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppPrefs;
import app.webview.PaymentFallbackCallback;
import app.webview.PaymentResponseCallback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Payment page of the shop. The payment request (an order, or the delivery fee of a return or
 * exchange claim) is posted as JSON to the payment server, whose answer is the payment gateway
 * page shown in the web view. When the gateway sends the browser to the return URL, the result
 * carried in that URL's query is handed back to the caller as JSON under this class's simple
 * name, with RESULT_OK.
 */
public class PaymentWebView extends AppCompatActivity {

    /**
     * Both paths are appended to the same base URL, so the return URL always sits on the payment
     * server's host.
     */
    public static final String PAYMENT_PATH = "secured/shopping/payment/request";
    public static final String RETURN_PATH = "secured/shopping/payment/return";

    public WebView webView;
    public String pendingReturnUrl;

    public static WebView getWebView(PaymentWebView activity) {
        return activity.webView;
    }

    public static String getPendingReturnUrl(PaymentWebView activity) {
        return activity.pendingReturnUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview);

        // System.getProperty gives the built-in default when the property is unset, which lets a
        // build point both paths at another server.
        String baseUrl = System.getProperty("obvora.api.url", "https://api.service.example/api/");
        String paymentUrl = baseUrl + PAYMENT_PATH;
        // This must be stored before the client is installed, because handleReturnUrl uses it as a
        // prefix for every navigation.
        pendingReturnUrl = baseUrl + RETURN_PATH;

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without this client, the return URL would be handed to another app instead of being
        // caught here.
        webView.setWebViewClient(new ReturnUrlClient());

        // The two extras use different keys, and the order wins when both are set.
        Serializable order = getIntent().getSerializableExtra(PaymentWebView.class.getSimpleName());
        Serializable claim = getIntent().getSerializableExtra(MarketBasketOrderChange.class.getSimpleName());
        Request request = new Request.Builder().url(paymentUrl)
                .header("x-beautyq-auth-access-token", AppPrefs.getAutoToken())
                .header("x-beautyq-auth-access-token-index", AppPrefs.getAutoIndex())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(order != null ? order : claim)))
                .build();
        // The callback follows the same rule as the body: an order's answer goes to
        // PaymentResponseCallback and a claim's answer to PaymentFallbackCallback, which also gets
        // the payment URL. enqueue runs the call off the main thread.
        if (order != null) {
            new OkHttpClient().newCall(request).enqueue(new PaymentResponseCallback(this));
        } else {
            new OkHttpClient().newCall(request).enqueue(new PaymentFallbackCallback(this, paymentUrl));
        }
    }

    /**
     * Ends the payment with the gateway's result when the return URL is reached.
     */
    public boolean handleReturnUrl(String url) {
        // Any other URL, null included, returns false, so the web view goes on loading it
        // normally.
        if (url == null || !url.startsWith(pendingReturnUrl)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // LinkedHashMap keeps the query's order, and a name repeated in the query keeps only its
        // first value. For example, a query of code=00&tid=7 gives {"code":"00","tid":"7"}.
        Map<String, String> result = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            result.put(name, uri.getQueryParameter(name));
        }
        Intent data = new Intent();
        data.putExtra(PaymentWebView.class.getSimpleName(), new Gson().toJson(result));
        // finish comes after setResult so that the caller receives RESULT_OK with the JSON.
        // Returning true stops the web view from loading the return URL itself.
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    private class ReturnUrlClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleReturnUrl(url);
        }
    }
}
