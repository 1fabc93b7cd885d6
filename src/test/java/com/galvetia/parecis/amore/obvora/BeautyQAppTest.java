/*
 * Starts the splash screen under a runner that points the app at loopback servers, and checks what
 * its startup reporting sends out. One test pauses and resumes the splash screen between
 * foreground flips. It then polls the collector's uploads for the render record of the splash
 * screen's creation phase, checking that upload's project key and that the record's end time is
 * not before its start. The other test polls the tracker's received posts for a hit whose cd field
 * holds the splash screen's name, then checks the hit's type and its cd18 field.
 */
package com.galvetia.parecis.amore.obvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.AppPrefs;
import io.ralvotro.AgentTestSupport;
import io.ralvotro.core.dump.ActivityRenderData;
import server.CollectorServer;
import server.Loopback;

/** What the app's start sets up reports to its servers: the monitoring agent and the tracker. */
@RunWith(AppStart.LoopbackRunner.class)
public class BeautyQAppTest {

    private Application app;

    @Before
    public void consentStored() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so every splash screen starts with this flag already stored in
        // the app's prefs.
        new AppPrefs().setPermissionCheck(app, true);
    }

    @Test
    public void splashRenderTimingsReachTheCollectorWithTheProjectKey() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The agent is told the app went to the background before the pause and came back before
        // the resume, so the screen passes through a full leave-and-return cycle.
        AgentTestSupport.setForeground(app, false);
        splash.pause();
        AgentTestSupport.setForeground(app, true);
        splash.resume();

        // The lambda returns null while no matching record has arrived and returns the record once
        // one has. A later upload can therefore still satisfy the wait.
        JSONObject render = AgentTestSupport.await(() -> {
            for (CollectorServer.Upload upload : Loopback.collector.uploads("/api/upload")) {
                for (JSONObject record : AgentTestSupport.records(upload.body, "render")) {
                    if (record.getString("activity_name").equals("SplashActivity")
                            && record.getString("lifecycle_name").equals(ActivityRenderData.CREATED)) {
                        // Only the upload that carried the matching record has its project key
                        // checked. Other uploads to the same path are not inspected.
                        assertEquals("YOUR_IMQA_PROJECT_KEY", upload.projectKey);
                        return record;
                    }
                }
            }
            return null;
        });
        // Allows a zero-length render, where the end time equals the start time.
        assertTrue(render.getLong("end_time") >= render.getLong("start_time"));
    }

    @Test
    public void splashPageViewReachesTheTrackerServer() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();

        JSONObject hit = AgentTestSupport.await(() -> {
            // The loop holds the list's own lock, so posts that the tracker server appends
            // meanwhile cannot disturb it.
            synchronized (Loopback.tracker.collectPosts) {
                for (JSONArray post : Loopback.tracker.collectPosts) {
                    for (int i = 0; i < post.length(); i++) {
                        // Uses optString, so hits without a cd field are skipped instead of
                        // throwing.
                        if ("스플래쉬".equals(post.getJSONObject(i).optString("cd"))) {
                            return post.getJSONObject(i);
                        }
                    }
                }
            }
            return null;
        });
        // The matched hit must be a screen view carrying the screen's English name in cd18.
        assertEquals("screenview", hit.getString("t"));
        assertEquals("Splash", hit.getString("cd18"));
    }
}
