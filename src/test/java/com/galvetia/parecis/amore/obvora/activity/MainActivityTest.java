/*
 * Drives the logged-in main screen against a fresh ApiServer for each test. openMain stores a
 * consented login, lets SplashActivity log in automatically and builds MainActivity from the
 * intent Splash started. The tests then poll with await, which moves the main looper's clock and
 * sleeps in real time so that answers from network threads get posted, and they read the server's
 * request log through sent. The API URL property is pointed at this test's server before each test
 * and set back afterwards. The tests cover the four tabs, the tab buttons, links reaching a
 * running or not yet running Main, the notification dialog and market sub-category links.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.HomePopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.viewpager.widget.ViewPager;

import app.fragment.content.ContentMainFragment;
import app.fragment.reward.RewardMainFragment;
import app.market.basket.adapter.FixedTabPagerAdapter;
import app.market.fragment.MarketFragment;
import app.member.callbacks.UserInfo;
import app.my.main.MyMainFragment;
import app.push.PushTestSupport;
import app.toast.core.ToastSdk;
import app.util.AppPrefs;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as Splash's auto-login opens it, its tabs, its deep links and its start dialogs. */
@RunWith(AppStart.LoopbackRunner.class)
public class MainActivityTest {

    /**
     * Created in startServer and stopped in stopServer; its log holds the request lines that sent
     * searches, and openMain locks on it.
     */
    private ApiServer api;
    /**
     * The property's previous value, which setProperty returns, kept so stopServer can put it
     * back.
     */
    private String runnerUrl;

    /** A server of its own for each test: each logs in with the seed member's stored token. */
    @Before
    public void startServer() throws Exception {
        api = ApiServer.start();
        // Points obvora.api.url at this test's server; it must be set before openMain builds any
        // activity.
        runnerUrl = System.setProperty("obvora.api.url", api.url("api/"));
    }

    @After
    public void stopServer() {
        // Set back before the server stops, so later tests don't see the URL of a server that is
        // gone.
        System.setProperty("obvora.api.url", runnerUrl);
        api.stop();
    }

    /** Runs the main looper, its clock going as time does, until the condition holds (40 s at most). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the looper clock 20 ms and sleeps 20 ms, so the clock keeps pace with
        // wall time and network threads have real time to post their answers.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still returns true; callers assert on this result.
        return condition.getAsBoolean();
    }

    /** Lets a second go by on the main looper, for the answers of what was just asked. */
    private static void settle() throws InterruptedException {
        // A fixed 25 rounds of 20 ms, with no condition to end it early; used when the test must
        // show that something did not happen.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Matches any logged line containing " /api/" plus the path; the leading space anchors the
     * match to the path's start, but it is a prefix match, so a longer path that begins with the
     * same text also counts.
     */
    private boolean sent(String path) {
        return api.log.stream().anyMatch(line -> line.contains(" /api/" + path));
    }

    /**
     * Depth-first search: a view that is not VISIBLE hides its whole subtree, and a TextView
     * counts only on an exact match of its whole text, so "3" would not match "3 c".
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A stored login and consent: Splash logs in automatically and opens Main, which is built from that intent. */
    private ActivityController<MainActivity> openMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both consent flags are stored so Splash skips the consent dialog and the terms screen
        // and goes straight to auto-login.
        new AppPrefs().setPermissionCheck(app, true);
        new AppPrefs().setStartAgreed(app, true);
        AppPrefs.setAutoLogin(true);
        // The seed member's token and key index, which Splash's login sends to the server.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        // The device has its messaging token.
        PushTestSupport.giveMessagingToken(app, "fcm-token-1");
        // setup() runs create, start and resume; the login answer arrives on a network thread, so
        // the started intent is polled for.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // Taking the intent consumes it, so later peeks on splash see only newer starts.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The server answers once Main is on screen, as a network's latency has it.
        synchronized (api) {
            // Setup runs entirely inside the monitor on api, so any code that also synchronizes on
            // api waits until Main is built.
            return Robolectric.buildActivity(MainActivity.class, main).setup();
        }
    }

    @Test
    public void opensLoggedInWithFourTabsAndTheRewardTabFromTheServer() throws Exception {
        MainActivity main = openMain().get();
        // Tab 0's fragment view; the await below needs text from both the mission and the
        // convertible-clover answers.
        View reward = main.pagerAdapter.getItem(0).getView();
        assertTrue(await(() -> shows(reward, "매일 출석하고") && shows(reward, "3 c")));

        Class<?>[] tabs = {RewardMainFragment.class, ContentMainFragment.class, MarketFragment.class, MyMainFragment.class};
        assertEquals(tabs.length, main.mainViewPager.getAdapter().getCount());
        for (int i = 0; i < tabs.length; i++) {
            // Each tab must have the expected fragment type and already be added, so the adapter
            // has built and attached all four tabs, not only the one on screen.
            assertTrue(tabs[i].isInstance(main.pagerAdapter.getItem(i)) && main.pagerAdapter.getItem(i).isAdded());
        }
        assertEquals(0, main.mainViewPager.getCurrentItem());
        // By the time the texts show, both reward requests must be in the server's log.
        assertTrue(sent("secured/mission/main") && sent("secured/mission/convertibleclovers"));

        // The profile: the member's name for the screens and the push user id.
        assertTrue(sent("secured/my/inquireMyAccount"));
        // The profile answer is copied into the static UserInfo.userName and the push SDK's user
        // id.
        assertEquals("김하나", UserInfo.userName);
        assertEquals("hana01", ToastSdk.getUserId());

        // Notifications are on, so the server's home popup opens over Main.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        // Consuming the popup's intent here leaves the started-activity queue empty for later
        // checks.
        assertEquals(HomePopupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // One back press only tells how to leave.
        main.onBackPressed();
        // The first press only shows the app_exit toast, and the activity keeps running.
        assertEquals(main.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void eachTabButtonShowsItsTabAndMarksItselfSelected() throws Exception {
        MainActivity main = openMain().get();
        int[] buttons = {R.id.reward_button, R.id.contents_button, R.id.market_button, R.id.my_button};
        String[] viewIds = {"FRWD001", "FCTT001", "FSHP001", "FMYH001"};
        // The order 1, 2, 3, 0 makes every click change the tab, and the last click returns to the
        // start tab.
        for (int tab : new int[] {1, 2, 3, 0}) {
            main.findViewById(buttons[tab]).performClick();
            // tab is a fresh variable in each round, so the lambda captures that round's value.
            assertTrue(await(() -> main.mainViewPager.getCurrentItem() == tab));
            for (int other = 0; other < buttons.length; other++) {
                View button = main.findViewById(buttons[other]);
                // Only the selected button hides its text_main_navigation_medium view; the other
                // three keep it VISIBLE.
                assertEquals(other == tab ? View.GONE : View.VISIBLE,
                        button.findViewById(R.id.text_main_navigation_medium).getVisibility());
            }
            // Selecting a tab records its view id both in BeautyQApp.tag and in the stored last
            // view id; for example tab 2 gives "FSHP001".
            assertEquals(viewIds[tab], BeautyQApp.tag);
            assertEquals(viewIds[tab], new AppPrefs().getLastViewId(main));
        }
        // The My tab shows the member from the server's summary.
        assertTrue(await(() -> sent("secured/my/get/main") && shows(main.pagerAdapter.getItem(3).getView(), "하나")));
    }

    @Test
    public void linksGoThroughTheTrampolinesToMainAndOpenTheRoutedScreen() throws Exception {
        ActivityController<MainActivity> main = openMain();
        // The home popup opens first.
        assertTrue(await(() -> shadowOf(main.get()).peekNextStartedActivity() != null));
        // The popup's intent is dropped so the next started activity is the one the link opens.
        shadowOf(main.get()).getNextStartedActivity();

        // A shared Kakao link becomes a counselor link, which the system hands to OnNewIntentActivity.
        Intent kakaoLink = new Intent(Intent.ACTION_VIEW,
                Uri.parse(main.get().getString(R.string.kakao_scheme) + "://kakaolink?viewID=FCTT003&cntsSn=12"));
        KakaoActivity kakao = Robolectric.buildActivity(KakaoActivity.class, kakaoLink).setup().get();
        // KakaoActivity does not open Main itself; it starts a counselor-scheme link with a time
        // parameter appended.
        Intent link = shadowOf(kakao).getNextStartedActivity();
        // The URI is also the failure message, so a wrong rewrite shows what came out.
        assertTrue(link.getData().toString(), link.getData().toString().startsWith("counselor://mission?viewID=FCTT003&cntsSn=12&time="));
        // Resolved through the package manager, so the manifest's intent filter must send
        // counselor links to OnNewIntentActivity.
        assertEquals(OnNewIntentActivity.class.getName(),
                kakao.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // Each row holds the link, the expected tab index, the activity it opens, the extra's key
        // and the extra's value; for example the shop row expects tab 2 and MarketDetailActivity
        // with "77" under the key MarketDetailActivity.
        for (String[] route : new String[][] {{link.getDataString(), "1", ContentDetailActivity.class.getName(), ContentDetailActivity.contentSnKey, "12"},
                {"counselor://shop?viewID=FSHP006&prdSn=77", "2", MarketDetailActivity.class.getName(), MarketDetailActivity.class.getSimpleName(), "77"}}) {
            OnNewIntentActivity trampoline = Robolectric.buildActivity(OnNewIntentActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(route[0]))).setup().get();
            Intent toMain = shadowOf(trampoline).getNextStartedActivity();
            // The trampoline only forwards the link and finishes, so it never stays on the back
            // stack.
            assertTrue(trampoline.isFinishing());
            assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
            // FLAG_ACTIVITY_SINGLE_TOP is what lets an open Main receive the link instead of being
            // created again.
            assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

            // Main is open and single-top: the link reaches it as a new intent.
            main.newIntent(toMain);
            assertTrue(await(() -> shadowOf(main.get()).peekNextStartedActivity() != null));
            // By the time the routed screen starts, Main has already switched to the route's tab.
            assertEquals(Integer.parseInt(route[1]), main.get().mainViewPager.getCurrentItem());
            Intent opened = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(route[2], opened.getComponent().getClassName());
            assertEquals(route[4], opened.getStringExtra(route[3]));
        }
    }

    @Test
    public void aKakaoLinkWithNoMainOpenStartsMainOnTheLoungeAndOpensTheContent() throws Exception {
        // With no Splash in this test, the session is written straight into the prefs, including
        // the AES key that a login would otherwise store.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
        // No home popup is in use: the content is the one screen Main opens.
        api.find("popups", "seq", "2").addProperty("useYn", "N");
        Intent kakaoLink = new Intent(Intent.ACTION_VIEW, Uri.parse(
                RuntimeEnvironment.getApplication().getString(R.string.kakao_scheme) + "://kakaolink?viewID=FCTT003&cntsSn=7002"));
        KakaoActivity kakao = Robolectric.buildActivity(KakaoActivity.class, kakaoLink).setup().get();
        // The chain runs as the system would run it: KakaoActivity's intent builds the trampoline,
        // and the trampoline's intent builds a brand new Main.
        OnNewIntentActivity trampoline = Robolectric.buildActivity(OnNewIntentActivity.class,
                shadowOf(kakao).getNextStartedActivity()).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(trampoline).getNextStartedActivity()).setup().get();

        // A Main created from the link starts on tab 1 right after setup.
        assertEquals(1, main.mainViewPager.getCurrentItem());
        ContentMainFragment lounge = (ContentMainFragment) main.pagerAdapter.getItem(1);
        // The categories may be answered before the lounge has its view.
        AppStart.await(() -> AppStart.texts(lounge.binding.scrollItemContainer, R.id.tv).size() == 3);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<ContentDetailActivity> controller = Robolectric.buildActivity(ContentDetailActivity.class, opened).setup();
        ContentDetailActivity detail = controller.get();
        AppStart.await(() -> detail.contentFragment != null && detail.contentFragment.getView() != null);
        // The title comes from the server's answer for content 7002.
        assertEquals("선크림 바르는 순서 5장", ((TextView) detail.contentFragment.getView().findViewById(R.id.cntsNm)).getText().toString());
        // Leaving the screen stops its viewing timer, which would otherwise pay on into later tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void withNotificationsOffTheSettingsDialogShowsInsteadOfThePopup() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications reported off, Main shows its settings dialog instead of asking for
        // the popup.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = openMain().get();
        assertTrue(await(() -> main.notiDialog != null && main.notiDialog.isShowing()));
        // settle gives the popup request a full second in which it could go out, before checking
        // that it did not.
        settle();
        Dialog dialog = main.notiDialog;
        assertTrue(dialog.isShowing());
        assertFalse(sent("secured/home/popup/detail"));
        // Nothing has started: the popup waits for the dialog's answer.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        // Not now: the dialog closes and the server's home popup shows.
        dialog.findViewById(R.id.btn_dialog_alert_cancel).performClick();
        // The cancel button closes the dialog, and only then is the popup fetched and started.
        assertFalse(dialog.isShowing());
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent popupIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomePopupActivity.class.getName(), popupIntent.getComponent().getClassName());
        HomePopupActivity popup = Robolectric.buildActivity(HomePopupActivity.class, popupIntent).setup().get();
        // The popup is built from Main's intent; its home layout shows once the answer arrives,
        // while btn_layout stays GONE.
        assertTrue(await(() -> popup.findViewById(R.id.home_layout).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, popup.findViewById(R.id.btn_layout).getVisibility());
    }

    /** A market link to a sub-category opens the market on its top category, showing that sub-category's products. */
    @Test
    public void marketLinkOpensItsSubCategory() throws Exception {
        ActivityController<MainActivity> main = openMain();
        // The link names top category 1000 and sub-category 1020; Main has to move to the market
        // tab (2) and the market's own pager to its page 2.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("counselor://shop?viewID=FSHP001&uppCd=1000&cd=1020")));
        // The market pager is fetched once; the await below reads its current page in each round.
        ViewPager pager = MarketFragment.getPager((MarketFragment) main.get().pagerAdapter.getItem(2));
        assertTrue(await(() -> main.get().mainViewPager.getCurrentItem() == 2 && pager.getCurrentItem() == 2));
        View skincare = ((FixedTabPagerAdapter) pager.getAdapter()).getItem(2).getView();
        // The page's view must show the sub-category's chip and its product.
        assertTrue(await(() -> shows(skincare, "크림") && shows(skincare, "하나코스 수분 크림")));
        // A product from outside the sub-category is absent from the same page.
        assertFalse(shows(skincare, "하나코스 맑은 토너"));
    }
}
