/*
 * Runs a social sign-in page in a WebView and turns its result into an app login. onCreate loads
 * the page with extra headers and allows it to open windows; PopupChromeClient.onCreateWindow
 * answers each new window with a child WebView added to parentLayout and recorded in popupViews.
 * The main and popup views all expose SnsLoginBridge as "BtqApp", and the page reports its outcome
 * through it. A success code leads to requestMdnLogin and then handleMdnLoginResponse, which
 * stores the session in AppPrefs and opens MainActivity; a join-required code opens
 * MemberClearActivity; any other code just closes this screen. PageWebViewClient shows a loading
 * dialog while pages load and hands non-http links to other apps.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.galvetia.parecis.amore.obvora.net.parse.login.mdn.RegMDNlogin;
import com.galvetia.parecis.amore.obvora.net.request.login.SendMDNModel;

import app.dialog.DialogHelper;
import app.dialog2.AnimationDialogFragment;
import app.login.callbacks.KakaoLoginCallback;
import app.login.callbacks.JsResultConfirmClickListener;
import app.login.callbacks.PopupWebChromeClient;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;
import app.webview.SslWebViewClient;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KakaoLoginActivity extends AppCompatActivity
{
    /**
     * Start page of the sign-in flow, loaded once in onCreate.
     */
    private static String kakaoLoginUrl = "https://api.login-service.example/mw/sns/login";

    private WebView webView;

    /**
     * Container that receives the child WebViews made for popup windows.
     */
    private ViewGroup parentLayout;

    public class SnsLoginBridge
    {

        //SNS 로그인 결과 데이터 받음
        @JavascriptInterface
        public void setSnsLoginResult(String returnCode, String returnMsg, String sName, String hpNo)
        {
            DebugLog.log("xxxxxxxxx  " + returnCode + "  " + returnMsg + "  " + sName +"  " + hpNo);

            // The constant is the receiver of equals, so a null returnCode matches neither code
            // and falls through to finish.
            if(loginSuccessCode.equals(returnCode))
            {
                requestMdnLogin(sName, hpNo);
            }
            else if( joinRequiredCode.equals(returnCode))
            {
                // New user path: the name and phone number from the page are passed on with Type
                // "MDN", and this screen is closed.
                Intent intent = new Intent(KakaoLoginActivity.this, MemberClearActivity.class);

                intent.putExtra("userName", sName);
                intent.putExtra("phoneNumber", hpNo);
                intent.putExtra("Type", "MDN");

                startActivity(intent);
                finish();
            }
            else
                finish();

        }

    }

    /**
     * Result code the page sends for a completed sign-in; joinRequiredCode is the code for a user
     * who must register first.
     */
    private final String loginSuccessCode = "BQR_JOINON_S000";
    private final String joinRequiredCode = "BQR_JOINON_S001";

    private final String errorCode0 = "BQR_JOINON_E000";
    private final String errorCode1 = "BQR_JOINON_E001";
    private final String errorCode2 = "BQR_JOINON_E002";
    private final String errorCode3 = "BQR_JOINON_E003";
    private final String errorCode4 = "BQR_JOINON_E004";

    /**
     * Every child WebView created for a page popup, in creation order.
     */
    public List<WebView> popupViews = new ArrayList<>();

    /**
     * Used for the main WebView and for every popup view, so each page load shows and then clears
     * the shared loading dialog.
     */
    private class PageWebViewClient extends SslWebViewClient
    {

        public PageWebViewClient(FragmentManager supportFragmentManager)
        {
            super(supportFragmentManager);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            DebugLog.log("xxxxxxxxxx  onPageFinished " +url);
            DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            DebugLog.log("xxxxxxxxxx  onPageStarted " +url);

            // The dialog is looked up by its class-name tag so a second page start while one is
            // already showing does not stack another dialog.
            AnimationDialogFragment dialog = (AnimationDialogFragment) getSupportFragmentManager().findFragmentByTag(AnimationDialogFragment.class.getName());
            if(dialog == null)
                DialogHelper.showDialogById(getSupportFragmentManager(), R.drawable.animation_loading);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            final Uri uri = Uri.parse(url);

            // Returning false lets the WebView load the link itself; this covers ordinary web
            // links with http and https schemes.
            if("http".contains(uri.getScheme()))
                return false;

            if("https".contains(uri.getScheme()))
                return false;

            // Any other scheme is treated as an intent URI and handed to an installed app; from
            // here on the method returns true in every path, so the WebView never loads such a URL
            // itself.
            Intent intent = null;

            try
            {
                intent = parseIntentUri(url);

                // Only activities that can be opened from a browser.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);

                // Check for installed apps that can handle the intent and
                // launch one if found.
                final ComponentName componentName = intent.resolveActivity(getPackageManager());
                // The intent is launched only when some installed activity resolves it; otherwise
                // control falls through to the fallback.
                if(componentName != null)
                {
                    startActivity(intent);
                    return true;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            // If all else fails, see if the intent has a fallback URI and load it.
            if(intent == null || !loadFallbackUrl(view, intent))
                AppUtils.showStyledToast(KakaoLoginActivity.this, "URI Intent 에 해당하는 애플리케이션을 찾을 수 없습니다. 2");
            return true;
        }
    }

    /**
     * Chrome client for the main WebView; it logs console output, turns script alerts into app
     * dialogs and opens script-created windows inside this activity.
     */
    public class PopupChromeClient extends WebChromeClient
    {

        public final KakaoLoginActivity activity = KakaoLoginActivity.this;
        public ViewGroup parentLayout;
        private Context context;

        public PopupChromeClient(ViewGroup parentLayout, Context context)
        {
            this.parentLayout = parentLayout;
            this.context = context;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage)
        {
            DebugLog.log("xxxxx " + consoleMessage.lineNumber() + "  " +consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result)
        {
            DebugLog.log("xxxxx 2222 " + result.toString() + "  " +message);
            // The loading dialog is dismissed first so it does not sit over the alert dialog.
            DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
            // The JsResult goes to the dialog's click listener; the page's script stays blocked
            // until that result is confirmed or cancelled, so returning true without that would
            // hang the page.
            DialogHelper.showRedBtnDialog(getSupportFragmentManager(), message, new JsResultConfirmClickListener(this, result));
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
        {
            DebugLog.log("xxxxxxx" + view.getUrl() + "  " + isDialog);

            // Counts each window the page opens; nothing in this class decrements it.
            popupCount++;

            DebugLog.log("xxxxxxx  popupCnt  " + popupCount);
            // 새 창은 부모 레이아웃에 추가한 WebView로 띄움
            WebView childView = new WebView(this.context);

            childView.getSettings().setJavaScriptEnabled(true);
            // The popup gets the same bridge, so a result reported from inside a popup reaches
            // SnsLoginBridge just as it would from the main page.
            childView.addJavascriptInterface(new SnsLoginBridge(), "BtqApp");
            childView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            this.parentLayout.addView(childView);

            popupViews.add(childView);

            // Handing the child view back through the transport and sending the message is what
            // makes the new window's content load into childView.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childView);
            resultMsg.sendToTarget();

            childView.setWebViewClient(new PageWebViewClient(getSupportFragmentManager()));
            childView.setWebChromeClient(new PopupWebChromeClient(this, childView));

            return true;
        }

    }

    /**
     * Number of popup windows opened so far, incremented in onCreateWindow.
     */
    public int popupCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        final IMQAMpmAgent mpmagent =IMQAMpmAgent.getInstance(); mpmagent.startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kakao);

        parentLayout = (ViewGroup) findViewById(R.id.parent_layout);
        webView = (WebView) findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        // Automatic window opening and multiple-window support are both needed for script
        // window.open calls to reach onCreateWindow.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new PopupChromeClient(parentLayout, KakaoLoginActivity.this));
        webView.setWebViewClient(new PageWebViewClient(getSupportFragmentManager()));
        webView.addJavascriptInterface(new SnsLoginBridge(), "BtqApp");

        DebugLog.log("xxxxxxxxxxxxx getUserAgentString  " + webView.getSettings().getUserAgentString());
        // Replaces the default user agent, whose original value is logged on the line above.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.101 Mobile Safari/537.36" );


        // These headers go only with this first request; later navigations and popups do not carry
        // them.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Accept", "*/*");
        extraHeaders.put("x-beautyq-device-info", NetworkModule.header);
        // History is cleared before the first load, so the start page has no earlier entries
        // behind it.
        webView.clearHistory();
        webView.loadUrl(kakaoLoginUrl, extraHeaders);

        DebugLog.log("xxxxxxxxxx  KAKAO_LOGIN_URL " + kakaoLoginUrl);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

    }

    /**
     * Parses the given URI string into an Intent.
     *
     * @param uriString the URI string in Intent format.
     * @return the parsed Intent.
     */
    protected Intent parseIntentUri(String uriString)
    {
        // Parses the string with URI_INTENT_SCHEME; on a syntax error the exception is only
        // printed and intent stays null.
        Intent intent = null;
        try
        {
            intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME);
        }
        catch(URISyntaxException e)
        {
            e.printStackTrace();
        }

        // Restrict to browsable targets without an explicit component or selector.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector means the intent can reach an app only through
        // implicit matching on its data, action and browsable category.
        intent.setComponent(null);
        intent.setSelector(null);

        return intent;
    }

    /**
     * Handles failed startActivity result code by firing available fallback url.
     *
     * @param webView - WebView handling this intent.
     * @param intent  - Intent to open.
     * @return true, if url was loaded from fallback url.
     */
    protected boolean loadFallbackUrl(WebView webView, Intent intent)
    {
        // Loads the intent's "browser_fallback_url" extra into the given view when present and
        // returns true; without that extra it returns false and loads nothing.
        final String fallbackUrl = intent.getStringExtra("browser_fallback_url");
        if(fallbackUrl != null)
        {
            webView.loadUrl(fallbackUrl);
            return true;
        }
        return false;
    }

    /**
     * Sends the page's user name in plain text and the phone number RSA-encrypted with
     * RSA.PUBLIC_KEY, plus the stored public key; the callback also receives both raw values.
     */
    private void requestMdnLogin(String userName, String phoneNumber)
    {
        SendMDNModel sendMDNModel = new SendMDNModel();
        sendMDNModel.setMbrName(userName);
        sendMDNModel.setHpNo(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneNumber));
        sendMDNModel.setRsaPub(AppPrefs.getRsaPublicKey());

        new AsyncCall<RegMDNlogin>().enqueue(NetworkModule.beautyQAPILoginBefore().loginByMdn(sendMDNModel), new KakaoLoginCallback(this, userName, phoneNumber), getSupportFragmentManager());

    }

    /**
     * Handles a successful phone-number login the same way as the ID/password flow: auto-login is
     * on only for "Y", and the token, key index and member number are saved as text.
     */
    public void handleMdnLoginResponse(RegMDNlogin response)
    {
        LoginData loginData = response.getResponse();
        TrackerHelper.sendLogin(loginData);

        if(loginData.getAutoLoginYn().equals("Y"))
            AppPrefs.setAutoLogin(true);
        else
            AppPrefs.setAutoLogin(false);

        AppPrefs.setAutoToken(loginData.getToken());
        AppPrefs.setAutoIndex("" + loginData.getKeyIndex());
        AppPrefs.setUserNumber(String.valueOf(loginData.getMbrNo()));

        // A key decryption failure is only printed, so navigation to MainActivity still happens.
        try
        {
            RSA.decryptKey(loginData.getKey());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        Intent intent = new Intent(KakaoLoginActivity.this, MainActivity.class);
        startActivity(intent);

        // Closing this screen also removes the WebView and any popup views with it.
        finish();
    }

    @Override
    public void onResume()
    {
        // Same render timing bracket as onCreate, here around the resume step; onStart below does
        // the same for the start step.
        final IMQAMpmAgent mpmagent =IMQAMpmAgent.getInstance(); mpmagent.startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart()
    {
        final IMQAMpmAgent mpmagent =IMQAMpmAgent.getInstance(); mpmagent.startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
