/*
 * Shows one page in a WebView configured for scripts, zoom and images, with the address taken from
 * the "URL" intent extra. onCreate binds the layout, attaches a close listener to the back button
 * and sets the WebView settings. Only then does it load the page, so the settings already apply to
 * the first load. onResume and onStart wrap their super calls in render timing.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import app.greeting.listeners.WebViewCloseClick;
import app.ui.databinding.WebViewBindingBase;

import kotlin.jvm.internal.Intrinsics;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.File;

public final class WebViewActivity extends AppCompatActivity {

	/**
	 * Assigned in onCreate. Reads before that point throw.
	 */
	public WebViewBindingBase binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview_carefood);
		Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte…ctivity_webview_carefood)");
		this.binding = (WebViewBindingBase) dataBinding;
		WebViewBindingBase webViewBinding = this.binding;
		if(webViewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		// The close listener holds this activity.
		webViewBinding.backButton.setOnClickListener(new WebViewCloseClick(this));
		webViewBinding = this.binding;
		if(webViewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		WebView webView = webViewBinding.webView;
		Intrinsics.checkNotNullExpressionValue(webView, "binding.webview");
		WebSettings ws = webView.getSettings();
		Intrinsics.checkNotNullExpressionValue(ws, "settings");
		// Scripts must be enabled before loadUrl, or the first page would run without them.
		ws.setJavaScriptEnabled(true);
		// -1 is WebSettings.LOAD_DEFAULT
		ws.setCacheMode(-1);
		File cacheDir = this.getCacheDir();
		Intrinsics.checkNotNullExpressionValue(cacheDir, "cacheDir");
		// Enables pinch zoom through the built-in controls and also shows the on-screen zoom
		// buttons.
		ws.setSupportZoom(true);
		ws.setBuiltInZoomControls(true);
		ws.setDisplayZoomControls(true);
		// Network images are not blocked and load without an explicit request.
		ws.setBlockNetworkImage(false);
		ws.setLoadsImagesAutomatically(true);
		// setSafeBrowsingEnabled exists only from API 26, and the guard keeps older devices from
		// calling a method they lack.
		if(Build.VERSION.SDK_INT >= 26) {
			ws.setSafeBrowsingEnabled(true);
		}

		webViewBinding = this.binding;
		if(webViewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		// Called last so that every setting above is in effect for the loaded page.
		webViewBinding.webView.loadUrl(this.getIntent().getStringExtra("URL"));
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onResume() {
		// Only the super call is timed. onStart works the same way.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}


	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

}
