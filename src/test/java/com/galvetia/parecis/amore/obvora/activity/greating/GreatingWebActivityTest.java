/*
 * Checks how GreatingWebActivity's web client handles links from the plan page. Each
 * shouldOverrideUrlLoading call must return true, meaning the WebView does not load that link
 * itself. The test then reads what the activity started, the dialog it showed, or the URL the page
 * loaded instead. All cases run in one fixed order on one activity, because each check reads only
 * the latest started activity, dialog or loaded URL. Moving a case can make a later check read an
 * earlier result.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plan page's payment links: app links without the app go to the store, the ISP link asks to install, the return link loads, close ends the page. */
@RunWith(AppStart.LoopbackRunner.class)
public class GreatingWebActivityTest {

    @Test
    public void thePaymentPageHandsItsLinksToTheRightPlace() throws Exception {
        CareFoodTestSupport.signIn("Y", "GP01", "GP01");
        GreatingRouter router = Robolectric.buildActivity(GreatingRouter.class).setup().get();
        GreatingMainActivity main = next(router, GreatingMainActivity.class);
        main.findViewById(R.id.plan_layout).performClick();
        GreatingWebActivity plan = next(main, GreatingWebActivity.class);
        assertEquals("식단 설계", ((TextView) plan.findViewById(R.id.tltle)).getText().toString());
        WebView page = plan.findViewById(R.id.greating_webview);
        assertEquals("https://greating.example/shop/order?caCustNo=1001", shadowOf(page).getLastLoadedUrl());

        // The client is a single shared instance, called directly with the page rather than
        // through a real navigation.
        GreatingWebActivity.PayWebViewClient client = GreatingWebActivity.PayWebViewClient.INSTANCE;
        assertTrue(client.shouldOverrideUrlLoading(page, "intent://pay#Intent;scheme=cardpay;package=com.cardpay.app;end"));
        // An intent link whose package is not installed becomes a store search for that package
        // name.
        assertEquals("market://search?q=pname:com.cardpay.app", shadowOf(plan).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:15880000"));
        // A tel link opens the dialer with ACTION_DIAL rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(plan).getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(page, "ispmobile://TID=1"));
        // When this scheme's app is not installed, a confirm dialog offers the install page. Only
        // the dialog's message is checked.
        assertEquals("ISP결제를 하기 위해서는 ISP앱이 필요합니다.\n설치 페이지로  진행하시겠습니까?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(client.shouldOverrideUrlLoading(page, "nicepaysample://https://pay.example/return"));
        // For this scheme the prefix up to :// is stripped, and the remaining https URL loads in
        // the same page.
        assertEquals("https://pay.example/return", shadowOf(page).getLastLoadedUrl());
        // With the bank app installed, backing out of it hands back a cancel with no data.
        PackageInfo bankApp = new PackageInfo();
        bankApp.packageName = "com.kftc.bankpay.android";
        // Installing the package in the shadow package manager makes the bank link start that app
        // for a result, instead of sending the user to the store.
        shadowOf(plan.getPackageManager()).installPackage(bankApp);
        assertTrue(client.shouldOverrideUrlLoading(page, "kftc-bankpay://eftpay?user_key=K1&callbackparam1=https://pay.example/bank"));
        shadowOf(plan).receiveResult(shadowOf(plan).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // After a cancelled result the page stays on the earlier return URL, so the callback URL
        // inside the link is not loaded.
        assertEquals("https://pay.example/return", shadowOf(page).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(page, "command://closeWindow"));
        // A closeWindow link ends the activity, so isFinishing is true right after the call.
        assertTrue(plan.isFinishing());
    }
}
