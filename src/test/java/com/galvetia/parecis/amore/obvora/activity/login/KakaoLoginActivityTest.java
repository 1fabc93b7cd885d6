/*
 * Covers login through the SNS web page in KakaoLoginActivity. The test plays the browser's part:
 * it calls the chrome client's onCreateWindow with a WebViewTransport message, as a popup request
 * would. The activity adds the popup WebView to its layout and its list. The test then calls the
 * BtqApp bridge on the popup, as the page's script would. A success code with a name and phone
 * logs in by number and starts MainActivity.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class KakaoLoginActivityTest extends LoginTestSupport {

    /** The SNS page opens its sign-in popup; the popup's script reports the result through the bridge. */
    @Test
    public void snsResultFromThePopupLogsInByNumberAndOpensTheMainScreen() throws Exception {
        StartSelectActivity choices = Robolectric.buildActivity(StartSelectActivity.class).setup().get();
        choices.findViewById(R.id.btn_kakao_start).performClick();
        KakaoLoginActivity kakao = Robolectric.buildActivity(KakaoLoginActivity.class,
                shadowOf(choices).getNextStartedActivity()).setup().get();
        WebView page = kakao.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/mw/sns/login"));

        // onCreateWindow receives the new WebView through the transport stored in the message's
        // obj. The message therefore needs a main-thread handler and a transport made from the
        // page.
        Message open = Message.obtain(new Handler(Looper.getMainLooper()));
        open.obj = page.new WebViewTransport();
        shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, open);
        WebView popup = kakao.popupViews.get(0);
        // The popup is added on top of the page in the same parent, which gives two children.
        assertEquals(2, ((android.view.ViewGroup) kakao.findViewById(R.id.parent_layout)).getChildCount());

        ((KakaoLoginActivity.SnsLoginBridge) shadowOf(popup).getJavascriptInterface("BtqApp"))
                .setSnsLoginResult("BQR_JOINON_S000", "", "김하나", "01012345678");

        // The success code with an empty second value triggers a loginByMdn request and then
        // starts the main screen.
        assertEquals(MainActivity.class.getName(), next(kakao).getComponent().getClassName());
        assertEquals("1001", AppPrefs.getUserNumber());
        String sent = server.log.stream().filter(line -> line.contains("loginByMdn")).findFirst().orElse("");
        // The phone number must not appear in plain text in the logged request.
        assertTrue(sent, !sent.isEmpty() && !sent.contains("01012345678"));
    }
}
