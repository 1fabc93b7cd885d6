/*
 * Opens a tracking page in a web view. The page address comes from a system property or its
 * built-in default, and the two intent extras are appended to it as the t_code and t_invoice query
 * parameters. The back button only finishes the activity.
 */
package com.galvetia.parecis.amore.obvora.webview;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Delivery tracking page of one shipped product: the tracking service's page for the carrier code
 * ("KEY_CODE") and invoice number ("KEY_INVOICE") passed by the order history.
 */
public class SmartDeliveryWebView extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_delivery_webview);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps the links the page follows inside this view rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        String trackingUrl = System.getProperty("obvora.delivery.url", "https://info.sweettracker.co.kr/tracking/5");
        // Uri.Builder encodes the extras, so spaces or ampersands in an invoice number cannot
        // break the query.
        webView.loadUrl(Uri.parse(trackingUrl).buildUpon()
                .appendQueryParameter("t_code", getIntent().getStringExtra("KEY_CODE"))
                .appendQueryParameter("t_invoice", getIntent().getStringExtra("KEY_INVOICE"))
                .build().toString());
    }
}
