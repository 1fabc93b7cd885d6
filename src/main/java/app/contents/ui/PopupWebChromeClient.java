/*
 * Each instance is tied to the one popup WebView it was built for and to the hosting chrome
 * client, whose container and fragment it edits.
 */
package app.contents.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of a popup WebView opened by a URL content page; when the page's script closes
 * the window, the popup leaves the layout and the fragment's popup list and count.
 */
public class PopupWebChromeClient extends WebChromeClient {

    public final ContentDetailUrlFragment.ContentWebChromeClient host;
    public final WebView popupView;

    public PopupWebChromeClient(ContentDetailUrlFragment.ContentWebChromeClient host, WebView popupView) {
        this.host = host;
        this.popupView = popupView;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        // The stored popupView is removed, not the window argument, so the view this client was
        // made for is the one that leaves.
        host.popupContainer.removeView(popupView);
        host.fragment().webViews.remove(popupView);
        host.fragment().popupCount--;
    }
}
