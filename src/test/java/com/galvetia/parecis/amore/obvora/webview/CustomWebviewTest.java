/*
 * Tests CustomWebview, an activity that shows a web page and can hand an address back as its
 * result. A loopback HttpServer serves one page whose script calls BtqApp.SetAddress. Robolectric
 * runs no JavaScript, so runPageScript fetches the page itself and invokes the registered bridge
 * with the arguments parsed out of it. The tests cover the address result and the refusal of the
 * same page from another origin. They also cover intent links with fallback pages and the titles
 * shown when other screens open the view.
 */
package com.galvetia.parecis.amore.obvora.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartApplicationActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressInputActivity;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppStart.LoopbackRunner.class)
public class CustomWebviewTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/address", exchange -> {
            // The page holds only the bridge call; runPageScript's pattern relies on this exact
            // single quoting and the ", " separators.
            byte[] page = ("<html><body><script>BtqApp.SetAddress('서울 중구 세종대로 110', '3층', '04524');"
                    + "</script></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count; each Hangul character
            // takes three bytes.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    private CustomWebview open(String url) {
        // The "webUrl" extra carries the page the activity loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebview.class).putExtra("webUrl", url);
        return Robolectric.buildActivity(CustomWebview.class, intent).setup().get();
    }

    /** Robolectric's WebView runs no script: the page is fetched and its bridge call made as the engine would. */
    private static void runPageScript(WebView webView) throws Exception {
        // Uses whatever the given view last loaded, so the same helper serves the main view and
        // popups.
        String url = shadowOf(webView).getLastLoadedUrl();
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Three single-quoted arguments; groups 1 to 3 become street address, detail and zip code.
        Matcher call = Pattern.compile("BtqApp\\.SetAddress\\('([^']*)', '([^']*)', '([^']*)'\\)").matcher(page);
        // Fails early if the served page holds no bridge call.
        assertTrue(call.find());
        // Looks the bridge up under the name it was registered with on this view, then calls it by
        // reflection as the page script would.
        Object bridge = shadowOf(webView).getJavascriptInterface("BtqApp");
        bridge.getClass().getMethod("SetAddress", String.class, String.class, String.class)
                .invoke(bridge, call.group(1), call.group(2), call.group(3));
    }

    @Test
    public void addressPageReturnsTheAddressAsTheResult() throws Exception {
        CustomWebview activity = open(base + "/address");
        assertEquals(base + "/address", shadowOf(activity.webView).getLastLoadedUrl());

        runPageScript(activity.webView);

        // A successful SetAddress finishes with RESULT_OK and an InnerMemberDlplDTO stored under
        // CustomWebview's simple name.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        InnerMemberDlplDTO address = (InnerMemberDlplDTO) shadowOf(activity).getResultIntent()
                .getSerializableExtra(CustomWebview.class.getSimpleName());
        assertEquals("서울 중구 세종대로 110", address.dlplBscsAddr);
        assertEquals("3층", address.dlplDtlAddr);
        assertEquals("04524", address.dlplZip);
    }

    /** The same address page on another origin (localhost), followed in the view or opened as a popup, returns nothing. */
    @Test
    public void pageOfAnotherOriginReturnsNoAddress() throws Exception {
        CustomWebview activity = open(base + "/address");
        String other = "http://localhost:" + server.getAddress().getPort() + "/address";

        // onCreateWindow is given a WebViewTransport inside a Message, the platform's way of
        // handing back the new window; the message targets the main looper.
        Message window = Message.obtain(new Handler(Looper.getMainLooper()));
        window.obj = activity.webView.new WebViewTransport();
        shadowOf(activity.webView).getWebChromeClient().onCreateWindow(activity.webView, false, true, window);
        // The chrome client keeps each popup it creates in popupWebViews.
        WebView popup = activity.popupWebViews.get(0);
        popup.loadUrl(other);
        runPageScript(popup);
        // The main view is also moved to the other origin, so both the popup path and the
        // navigation path are covered.
        activity.webView.loadUrl(other);
        runPageScript(activity.webView);

        // Neither bridge call may finish the activity, so the result stays RESULT_CANCELED.
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void intentLinkWithoutAnAppOpensItsFallbackPage() {
        CustomWebview activity = open(base + "/address");
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // An ordinary http link is left to the web view to load (false).
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, base + "/next"));
        // An intent: URL whose package is not installed is handled (true) by loading its
        // browser_fallback_url in the same view.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView,
                "intent://pay#Intent;scheme=payapp;package=com.example.pay;S.browser_fallback_url="
                        + base + "/fallback;end"));
        assertEquals(base + "/fallback", shadowOf(activity.webView).getLastLoadedUrl());
    }

    private static String title(Intent opened) {
        // Builds the web view activity from the intent another screen started, to read the title
        // it shows.
        CustomWebview page = Robolectric.buildActivity(CustomWebview.class, opened).setup().get();
        return ((TextView) page.findViewById(R.id.text_webView_title)).getText().toString();
    }

    /** The start screen's terms link and the address form's search open the web view under their titles. */
    @Test
    public void pagesTheAppOpensShowTheirTitles() {
        StartApplicationActivity start = Robolectric.buildActivity(StartApplicationActivity.class).setup().get();
        // The start screen's link starts the web view with a plain startActivity.
        start.findViewById(R.id.app_start_link).performClick();
        assertEquals("클로버 이용약관", title(shadowOf(start).getNextStartedActivity()));

        MarketAddressInputActivity form = Robolectric.buildActivity(MarketAddressInputActivity.class).setup().get();
        // The address field opens the web view for a result, hence
        // getNextStartedActivityForResult.
        form.findViewById(R.id.text_shipping_input_address).performClick();
        assertEquals("주소검색", title(shadowOf(form).getNextStartedActivityForResult().intent));
    }
}
