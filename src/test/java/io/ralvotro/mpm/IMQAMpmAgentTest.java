/*
 * Tests the performance agent. ScreenActivity reports render start and end for created, started
 * and resumed through IMQAMpmAgent. The tests expect these timings at a local CollectorServer's
 * /api/upload with the project key after the app leaves and returns to the foreground, also when
 * the collector was down at the first return. Two more tests drive the frame monitor with
 * Robolectric's paused choreographer. They check that frames are counted when drawing starts
 * before the agent does, and after monitoring is stopped and restarted.
 */
package io.ralvotro.mpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import io.ralvotro.AgentTestSupport;
import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.core.monitor.FrameMonitor;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.item.FrameMonitorItem;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import server.CollectorServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMQAMpmAgentTest {

    /** Reports its renders the way the app's activities do. */
    public static class ScreenActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Each super call is bracketed by startRender and endRender with the same lifecycle
            // name, so the timing covers just the framework callback.
            IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
            super.onCreate(savedInstanceState);
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
        }

        @Override
        protected void onStart() {
            IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
            super.onStart();
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
        }

        @Override
        protected void onResume() {
            IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
            super.onResume();
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
        }
    }

    private Application app;
    private CollectorServer collector;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        collector = new CollectorServer();
        AgentTestSupport.newProcess(app);
    }

    @After
    public void tearDown() {
        AgentTestSupport.finish(collector);
    }

    private void leaveAndReturn(ActivityController<ScreenActivity> screen) {
        // The foreground flag goes false before pause and true before resume; the upload the tests
        // wait for is expected after this return.
        AgentTestSupport.setForeground(app, false);
        screen.pause();
        AgentTestSupport.setForeground(app, true);
        screen.resume();
    }

    private JSONObject awaitUploadedRender() throws Exception {
        return AgentTestSupport.await(() -> {
            for (CollectorServer.Upload upload : collector.uploads("/api/upload")) {
                for (JSONObject record : AgentTestSupport.records(upload.body, "render")) {
                    // Only ScreenActivity's CREATED record is taken; the project key is checked
                    // both on the upload and inside its body.
                    if (record.getString("activity_name").equals("ScreenActivity")
                            && record.getString("lifecycle_name").equals(ActivityRenderData.CREATED)) {
                        assertEquals(AgentTestSupport.PROJECT_KEY, upload.projectKey);
                        assertTrue(upload.body.contains("\"project_key\":\"" + AgentTestSupport.PROJECT_KEY + "\""));
                        return record;
                    }
                }
            }
            return null;
        });
    }

    @Test
    public void screenRenderTimingsAreUploadedWithTheProjectKeyOnReturnToForeground() throws Exception {
        AgentTestSupport.startAgent(app, collector, true);
        ActivityController<ScreenActivity> screen = Robolectric.buildActivity(ScreenActivity.class).setup();
        leaveAndReturn(screen);

        JSONObject render = awaitUploadedRender();
        // The times must be set (non-zero) and in order.
        assertTrue(render.getLong("end_time") >= render.getLong("start_time"));
        assertTrue(render.getLong("start_time") > 0);
    }

    @Test
    public void dumpKeptWhileCollectorIsDownIsUploadedOnALaterReturn() throws Exception {
        // The collector stops before the agent starts, so the upload at the first return has
        // nothing to reach.
        int port = collector.port();
        collector.stop();
        AgentTestSupport.startAgent(app, collector, true);
        ActivityController<ScreenActivity> screen = Robolectric.buildActivity(ScreenActivity.class).setup();
        leaveAndReturn(screen);
        // Leaves time for that upload attempt to fail before the collector comes back.
        Thread.sleep(1000);

        // Same port, so the agent's kept dump can reach it.
        collector = new CollectorServer(port);
        // The second return is the one expected to send the kept dump.
        leaveAndReturn(screen);

        awaitUploadedRender();
    }

    /**
     * A new process whose main thread is named as on a device, which the frame monitor checks, and
     * whose frames come at the display's pace.
     */
    private void newProcessOnNamedMainThread() {
        // With the choreographer paused, frames are posted on the main looper and run only as its
        // clock advances, so idleFor controls the frame pace.
        ShadowChoreographer.setPaused(true);
        String name = Thread.currentThread().getName();
        // The real name is put back in finally, even if newProcess throws.
        Thread.currentThread().setName("main");
        try {
            AgentTestSupport.newProcess(app);
        } finally {
            Thread.currentThread().setName(name);
        }
    }

    /**
     * The frame count after half a second of drawing (about 30 frames at 60 a second); then the
     * monitor ends with its next frame.
     */
    private static int framesPerSecondWhileDrawing() {
        // 30 steps of 17 ms make 510 ms, about 30 frames at 60 per second.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
        // The count is read from the monitor item registered under FrameMonitor's simple name.
        int frames = ((FrameMonitorItem) MonitoringThread.getInstance().getMonitorItem(FrameMonitor.class.getSimpleName())).getFramePerSecond();
        MonitoringThread.getInstance().destroy();
        // Another 100 ms lets the monitor's next frame run after destroy, so it ends before the
        // next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return frames;
    }

    @Test
    public void framesDrawnBeforeTheAgentStartsDoNotEndTheFrameCount() throws Exception {
        newProcessOnNamedMainThread();
        // 100 ms of frames pass before the agent starts; the later count must not have been ended
        // by them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AgentTestSupport.startAgent(app, collector, true);
        Robolectric.buildActivity(ScreenActivity.class).setup();

        // More than 10 against the expected 30 or so leaves room for timing slack.
        assertTrue(framesPerSecondWhileDrawing() > 10);
    }

    @Test
    public void framesAreCountedAgainWhenMonitoringRestartsAfterAStop() throws Exception {
        newProcessOnNamedMainThread();
        AgentTestSupport.startAgent(app, collector, true);
        Robolectric.buildActivity(ScreenActivity.class).setup();
        MonitoringThread monitoring = MonitoringThread.getInstance();
        // After stop, 100 ms of frames pass, then the test waits until monitoringInit is true
        // before restart.
        monitoring.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AgentTestSupport.await(() -> monitoring.monitoringInit ? true : null);
        monitoring.restart();

        assertTrue(framesPerSecondWhileDrawing() > 10);
    }
}
