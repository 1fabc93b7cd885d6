/*
 * Robolectric tests that send tracker events through TrackerHelper to a local TrackerServer, then
 * read the JSON hits the server collected or count the rows of the tagging database, where hits
 * that could not be sent are kept. setUp points the tracker at the new server, clears the static
 * tracker, database and analytics instances so each test builds fresh ones, and then initializes
 * as at app start. Offline is simulated by clearing the shadow ConnectivityManager's active
 * network, and a failed post by stopping the server. Sending and storing happen off the test
 * thread, so the helpers poll with fixed timeouts.
 */
package com.elvelia.and.base.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elvelia.and.base.tracker.builder.PurchaseBuilder;
import com.elvelia.and.base.tracker.repository.TaggingDatabase;
import com.elvelia.and.base.tracker.util.APTrackerUtils;
import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.util.AppPrefs;
import app.util.TrackerHelper;
import server.TrackerServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmoreTrackerTest {
    private Application app;
    private TrackerServer server;

    @Before
    public void setUp() throws Exception {
        server = new TrackerServer();
        System.setProperty("tracker.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Without these resets, objects left from an earlier test would keep that test's server
        // URL and stored rows.
        AmoreTracker.sAmoreTracker = null;
        TaggingDatabase.INSTANCE = null;
        GoogleAnalyticsUtil.mGoogleAnalytics = null;
        GoogleAnalyticsUtil.mGoogleAnalyticsTracker = null;
        // What BeautyQApp.onCreate does for the tracker.
        AppPrefs.setContext(app);
        TrackerHelper.init(app, false);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("tracker.base.url");
    }

    @Test
    public void pageViewReachesTheCollectServerAsTrackerJson() throws Exception {
        TrackerHelper.sendPageView("home", "main");

        // First post, first hit in it.
        JSONObject hit = awaitPost(0).getJSONObject(0);
        assertEquals("screenview", hit.getString("t"));
        // The first page argument appears as both cd14 and cd, the second as cd18; cd11 is always
        // "APP" here.
        assertEquals("home", hit.getString("cd14"));
        assertEquals("main", hit.getString("cd18"));
        assertEquals("APP", hit.getString("cd11"));
        assertEquals("home", hit.getString("cd"));
        assertEquals("UA-00000000-1", hit.getString("tid"));
        // A client id is always present, whatever its value.
        assertTrue(hit.getString("cid").length() > 0);
    }

    @Test
    public void loginPutsTheHashedMemberIntoLaterHits() throws Exception {
        LoginData login = new LoginData();
        login.setMbrNo(7);
        login.setLoginId("member");
        login.setBrth("19900115");
        login.setSxSeCd("female");
        // The login is sent first; the click sent after it must carry the member fields.
        TrackerHelper.sendLogin(login);
        TrackerHelper.sendClickEvent("home", "main", "home", "click", "after login");

        JSONObject hit = awaitPost(0).getJSONObject(0);
        // Login id and member number arrive hashed with APTrackerUtils.encrypt, not as plain text.
        assertEquals(APTrackerUtils.encrypt("member"), hit.getString("cd1"));
        assertEquals(APTrackerUtils.encrypt("7"), hit.getString("cd2"));
        assertEquals("Y", hit.getString("cd4"));
        assertEquals("NORMAL", hit.getString("cd5"));
        // Only the year of the birth date "19900115" is kept, and "female" becomes "F".
        assertEquals("1990", hit.getString("cd7"));
        assertEquals("F", hit.getString("cd8"));
    }

    @Test
    public void offlineEventsAreKeptUpToTwentyAndGoWithTheNextPost() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the tracker treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int i = 0; i < 25; i++) {
            click("offline" + i);
        }
        // Waits until the in-memory tracker holds all 25 hits, then gives the database writes a
        // second to finish.
        while (GoogleAnalyticsUtil.getTracker().hits.size() < 25) {
            Thread.sleep(20);
        }
        Thread.sleep(1000);
        // Only 20 of the 25 offline hits are kept, and nothing was posted.
        assertEquals(20, rowCount());
        assertEquals(0, server.collectPosts.size());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click("online");

        JSONArray post = awaitPost(0);
        // 21 hits in one post: the new online hit first, then the 20 stored ones; the table is
        // empty afterwards.
        assertEquals(21, post.length());
        assertEquals("online", post.getJSONObject(0).getString("el"));
        assertTrue(post.getJSONObject(20).getString("el").startsWith("offline"));
        assertEquals(0, rowCount());
    }

    @Test
    public void purchaseCarriesItsProductsAndTotals() throws Exception {
        PurchaseBuilder purchase = new PurchaseBuilder();
        // Metric "11" is sent as cm11, revenue as tr and the order number as ti.
        purchase.addMetric("11", 30000.0);
        purchase.setTitle("order complete").setBreadCrumbTrail("buy>complete").setPageType("prd").setCurrencyCode("KRW");
        purchase.setRevenue(30000);
        purchase.setOrderNo("ORD-1");
        purchase.addProduct("11", "cream", "brand", "Skin_Cream", 10000, 12000, "50ml", "", 1);
        // Products are numbered in the order added, so this one becomes pr2, with quantity 2 as
        // pr2qt.
        purchase.addProduct("12", "toner", "brand", "Skin_Toner", 10000, 10000, "", "", 2);
        AmoreTracker.getInstance().sendTrackingData(purchase.build());

        JSONObject hit = awaitPost(0).getJSONObject(0);
        assertEquals("purchase", hit.getString("pa"));
        assertEquals("ORD-1", hit.getString("ti"));
        assertEquals(30000.0, hit.getDouble("tr"), 0);
        assertEquals(30000.0, hit.getDouble("cm11"), 0);
        assertEquals("11", hit.getString("pr1id"));
        assertEquals("cream", hit.getString("pr1nm"));
        assertEquals("12", hit.getString("pr2id"));
        assertEquals("2", hit.getString("pr2qt"));
        assertEquals(10000.0, hit.getDouble("pr2pr"), 0);
    }

    @Test
    public void eventOfAFailedPostIsKeptForTheNextPost() throws Exception {
        // With the server stopped, the post fails and the hit is stored as one row.
        server.stop();
        click("unsent");
        assertEquals(1, awaitRows(1));
    }

    @Test
    public void backupRowsOfAFailedPostAreKeptForTheNextPost() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int i = 0; i < 3; i++) {
            click("offline" + i);
        }
        assertEquals(3, awaitRows(3));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Back online but with the server stopped, the post carrying the 3 stored rows plus the
        // new hit fails; all 4 stay stored.
        server.stop();
        click("unsent");
        assertEquals(4, awaitRows(4));
    }

    private static void click(String label) {
        TrackerHelper.sendClickEvent("home", "main", "home", "click", label);
    }

    private int rowCount() throws Exception {
        Callable<Integer> count = () -> TaggingDatabase.getDatabase(app).taggingDao().getTaggingRowCount();
        // Runs the count query on a separate thread and blocks until it returns.
        return Executors.newSingleThreadExecutor().submit(count).get();
    }

    /** The stored row count once it reaches count, or after 5 s. */
    private int awaitRows(int count) throws Exception {
        // 250 tries of 20 ms gives the 5 s limit.
        for (int i = 0; i < 250 && rowCount() < count; i++) {
            Thread.sleep(20);
        }
        return rowCount();
    }

    private JSONArray awaitPost(int index) throws InterruptedException {
        // Up to 500 tries of 20 ms, 10 s in all, for the post at index to arrive.
        for (int i = 0; i < 500 && server.collectPosts.size() <= index; i++) {
            Thread.sleep(20);
        }
        return server.collectPosts.get(index);
    }
}
