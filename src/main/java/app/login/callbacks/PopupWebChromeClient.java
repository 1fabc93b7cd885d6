/*
 * Chrome client for a popup web view opened from the login screen. When the page closes its
 * window, the popup is removed from the parent layout and from the activity's popup list, and the
 * activity's shared popup count drops by one.
 */
package app.login.callbacks;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galvetia.parecis.amore.obvora.activity.login.KakaoLoginActivity;

import app.util.DebugLog;

public class PopupWebChromeClient extends WebChromeClient {
    public final KakaoLoginActivity.PopupChromeClient host;
    public final WebView popupView;

    public PopupWebChromeClient(KakaoLoginActivity.PopupChromeClient host, WebView popupView) {
        this.host = host;
        this.popupView = popupView;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        host.parentLayout.removeView(popupView);
        host.activity.popupViews.remove(popupView);
        host.activity.popupCount--;
        DebugLog.log("xxxxxxx  popupCnt  " + host.activity.popupCount);
    }
}
