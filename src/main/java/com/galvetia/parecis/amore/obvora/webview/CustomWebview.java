/*
 * An activity that shows the web page given by the "webUrl" extra, picks a title from the paths
 * that URL contains, and lets the page open popup windows as extra web views in parentLayout.
 * Popups are kept in popupWebViews and counted by popupCount; onCreateWindow adds to both and
 * onCloseWindow removes from both. onBackPressed uses them to close the newest popup before going
 * back in the main view or leaving. A page in any of these views can call SetAddress through the
 * "BtqApp" bridge, which returns the address to the caller as the activity result if the page is
 * on the opened origin. Other link schemes are turned into intents and launched, or their
 * browser_fallback_url is loaded.
 */
package com.galvetia.parecis.amore.obvora.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;
import app.webview.JsConfirmListener;
import app.webview.SslWebViewClient;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class CustomWebview extends AppCompatActivity implements View.OnClickListener {

    public WebView webView;
    public ImageView backButton;


    /**
     * Popups in creation order. The last element is the newest one, which onBackPressed closes
     * first.
     */
    public List<WebView> popupWebViews = new ArrayList<>();
    public ViewGroup parentLayout;
    /**
     * Kept in step with popupWebViews by onCreateWindow and onCloseWindow. While it is above zero,
     * back closes a popup instead of navigating.
     */
    public int popupCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing for the created stage wraps all of onCreate; endRender is its last line.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);


        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        parentLayout = findViewById(R.id.parent_layout);

        // Required: the contains calls below dereference it, so a missing extra throws before the
        // page loads.
        String url = getIntent().getStringExtra("webUrl");
        // The chain below is tested in order and the first match wins. If no branch matches, the
        // title keeps whatever text the layout gives it.
        final TextView text = findViewById(R.id.text_webView_title);

        /*
            타이틀 텍스트 설정
            Each page is told by its path, without the host and ids that its callers each spell their own way.
         */
        if (url.contains("/mw/my/get/search/address"))
        {
            text.setText("주소검색");
        }
        else if (url.contains("http://www.beauty-service.example/front/main/main.do"))
        {
            text.setText("");
        }
        //팝업 하단 링크
        else if (url.contains("/agree/pop_agree1_1.jsp"))
        {
            text.setText("서비스 이용약관");
        }
        else if (url.contains("/agree/pop_agree1_2.jsp"))
        {
            text.setText("개인정보 수집 이용 동의");
        }
        else if (url.contains("/agree/pop_agree1_5.jsp"))
        {
            text.setText("개인정보 제공동의");
        }
        else if (url.contains("/agree/pop_agree1_6.jsp"))
        {
            text.setText("국외이전동의");
        }
        else if (url.contains("http://www.ftc.go.kr/bizCommPop.do?wrkr_no="))
        {
            text.setText("사업자정보확인");
        }
        //약관 및 방침
        else if (url.contains("/mw/agree"))
        {
            text.setText("클로버 이용약관");
        }
        else if (url.contains("/mw/iotAgree"))
        {
            text.setText("이용약관");
        }
        else if (url.contains("/mw/iotSensInfoAgree"))
        {
            text.setText("민감정보 수집 및 이용");
        }
        else if (url.contains("/footer/privacy.do"))
        {
            text.setText("개인정보처리방침");
        }
        else if (url.contains("https://pg.nicepay.co.kr/issue/IssueEscrow.jsp?Mid="))
        {
            // Only this page takes its title from the caller's "title" extra instead of a fixed
            // string.
            text.setText(getIntent().getStringExtra("title"));
        }



        // Runs after the title chain because both events report the title text; an unmatched URL
        // reports the layout's default text.
        TrackerHelper.sendPageView(text.getText().toString(), "webview");
        TrackerHelper.sendBannerClick(text.getText().toString(), "", "", "webview");

        webView = findViewById(R.id.webView);
        // JavaScript is needed both for the BtqApp bridge and for the window.close() call that
        // onBackPressed injects into popups.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Together with setSupportMultipleWindows, this routes window.open from the page to
        // PopupChromeClient.onCreateWindow instead of loading it in this view.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);


        // The safe browsing setting exists only from Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(true);
        }

        // Set webView Client Features (새 창 띄우기, alert창 처리)
        webView.setWebChromeClient(new PopupChromeClient(parentLayout, this));

        webView.setWebViewClient(new IntentSchemeWebViewClient(getSupportFragmentManager()));
        // Popups register the same bridge name, so a page can return an address from the main view
        // or from any popup.
        webView.addJavascriptInterface(new AddressJsInterface(webView), "BtqApp");
        webView.loadUrl(url);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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
        DebugLog.log("xxxxx canGoBack " + webView.canGoBack());

        if(popupCount > 0) {
            // close the topmost popup window first
            popupWebViews.get(popupWebViews.size() - 1).loadUrl("javascript:window.close();");
        } else if (webView.canGoBack()) {
            // Reached only with no popups open: back walks the main view's history, then leaves
            // the activity.
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shares the activity's popupWebViews and popupCount, so every client instance, including
     * those set on popups, updates the same stack.
     */
    public class PopupChromeClient extends WebChromeClient {
        public ViewGroup container;
        public Context context;

        public PopupChromeClient(ViewGroup container, Context context) {
            this.container = container;
            this.context = context;
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // Undoes onCreateWindow: the view leaves the layout and the list, and the count drops
            // by one.
            container.removeView(window);
            popupWebViews.remove(window);
            --popupCount;
            DebugLog.log("xxxxxxx  popupCnt  " + popupCount);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            DebugLog.log("xxxxx " + consoleMessage.lineNumber() + "  " + consoleMessage.message());

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {

            DebugLog.log("xxxxxxx" + view.getUrl() + "  " + isDialog);
            // Counted before the view exists, so a back press during creation already sees the
            // popup.
            ++popupCount;
            DebugLog.log("xxxxxxx  popupCnt  " + popupCount);
            final WebView popupWebView = new WebView(context);
            WebSettings settings = popupWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);

            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(false);

            // Asks for the smallest scale; together with wide viewport and overview mode, the
            // popup page starts zoomed out.
            popupWebView.setInitialScale(1);
            popupWebView.addJavascriptInterface(new AddressJsInterface(popupWebView), "BtqApp");

            popupWebView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


            // The new view goes into the same container as the main view and is recorded as the
            // newest popup.
            container.addView(popupWebView);

            popupWebViews.add(popupWebView);
            // The engine passes a WebViewTransport in resultMsg.obj. Setting the popup on it and
            // sending the message hands the new window to that view. Returning true reports that a
            // window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();
            // The popup gets the same client types as the main view, so its links and its own
            // popups behave the same way. Nested popups join the same container and list.
            popupWebView.setWebViewClient(new IntentSchemeWebViewClient(getSupportFragmentManager()));
            popupWebView.setWebChromeClient(new PopupChromeClient(container, context));

            return true;
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            DebugLog.log("xxxxx 2222 " + result.toString() + "  " + message);



            // Any animation dialog is dismissed before the alert text is shown. Returning true
            // makes the app show the alert itself, and the page's script waits until the JsResult
            // given to JsConfirmListener is completed.
            DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
            DialogHelper.showRedBtnDialog(getSupportFragmentManager(), message, new JsConfirmListener(this, result));

            return true;
        }
    }

    public class AddressJsInterface{
        // The web view (the main one or a popup) whose page calls the bridge.
        private final WebView view;

        public AddressJsInterface(WebView view) {
            this.view = view;
        }

        @JavascriptInterface
        public void SetAddress ( String dlplBscsAddr, String dlplDtlAddr, String dlplZip ){
            // Only a page on the origin this screen was opened on returns an address; a page of any other
            // origin, in the view or a popup, is ignored. The page is read on the main thread, as a web view must be.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(() -> SetAddress(dlplBscsAddr, dlplDtlAddr, dlplZip));
                return;
            }
            if (!isOpenedOrigin(view.getUrl())) {
                return;
            }
            InnerMemberDlplDTO innerMemberDlplDTO = new InnerMemberDlplDTO();
            innerMemberDlplDTO.dlplZip = dlplZip;
            innerMemberDlplDTO.dlplBscsAddr = dlplBscsAddr;
            innerMemberDlplDTO.dlplDtlAddr = dlplDtlAddr;

            Intent intent = new Intent();
            // The result is stored under the key "CustomWebview" (the simple class name); the
            // caller must read it with the same key.
            intent.putExtra(CustomWebview.class.getSimpleName(), innerMemberDlplDTO);
            setResult( Activity.RESULT_OK, intent);
            // Closes this screen with the result set above. The address flow returns to the caller
            // without any web history or popups.
            finish();
            overridePendingTransition(0,0);
        }
    }


    private class IntentSchemeWebViewClient extends SslWebViewClient{
        public IntentSchemeWebViewClient(androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Web schemes return false, so the view loads them itself. Every other URL returns
            // true below, so the view never loads it directly.
            if ("http".contains(uri.getScheme())) {
                return false;
            }
            if ("https".contains(uri.getScheme())) {
                return false;
            }

            Intent intent = null;
            try {
                intent = parseIntentUri(url);
                // An intent counts as handled only when some activity resolves it; otherwise
                // control falls through to the fallback.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Loads the intent's browser_fallback_url in the same view, or shows a toast if it has
            // none.
            if(!loadFallbackUrl(view, intent)) {
                AppUtils.showStyledToast(CustomWebview.this, "URI Intent 에 해당하는 애플리케이션을 찾을 수 없습니다. 2");
            }
            return true;
        }
    }

    /** Whether pageUrl has the scheme, host and port of the URL this screen was opened on (webUrl). */
    public final boolean isOpenedOrigin(String pageUrl) {
        Uri opened = Uri.parse(getIntent().getStringExtra("webUrl"));
        Uri page = Uri.parse(String.valueOf(pageUrl));
        return opened.getHost() != null && opened.getHost().equals(page.getHost())
                && opened.getScheme().equals(page.getScheme()) && opened.getPort() == page.getPort();
    }

    public final boolean loadFallbackUrl(WebView view, Intent intent) {
        // The extra is filled by Intent.parseUri from an S.browser_fallback_url entry in the
        // intent: URI.
        final String fallbackUrl = intent.getStringExtra("browser_fallback_url");
        if (fallbackUrl != null) {
            view.loadUrl(fallbackUrl);
            return true;
        }
        return false;
    }

    public final Intent parseIntentUri(String url) {
        Intent intent = null;
        try {
            // URI_INTENT_SCHEME reads intent: URIs with their action, data and extras, as well as
            // plain URIs.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector means the intent is matched by its action, data and
        // BROWSABLE category, never by a class named in the URI.
        intent.setComponent(null);
        intent.setSelector(null);

        return intent;
    }


    @Override
    public void onClick(View v) {
        // Event timing wraps the whole click handler; endEvent runs after the switch for any view
        // id.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/webview/CustomWebview", "onClick");
        // Unlike onBackPressed, the back button closes the screen at once, ignoring web history
        // and open popups.
        switch (v.getId()){
            case R.id.btn_back:

                finish();
                overridePendingTransition(0,0);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/webview/CustomWebview", "onClick");
    }



}
