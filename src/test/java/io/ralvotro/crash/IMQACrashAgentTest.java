/*
 * Checks that the crash agent reports uncaught exceptions to a local CollectorServer at
 * /client/send/exception, tagged with the project key. AgentTestSupport.newProcess resets the
 * agent as a fresh process would, so a test can crash, restart and start the agent again.
 * startAgent's last argument is true where a test expects an upload straight after the crash, and
 * false where it expects the crash to wait in files until the next start. Reports arrive
 * asynchronously and are found by polling for the crash message.
 */
package io.ralvotro.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.ralvotro.AgentTestSupport;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.CollectorServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMQACrashAgentTest {

    private Application app;
    private CollectorServer collector;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        collector = new CollectorServer();
        // Every test begins as a fresh process.
        AgentTestSupport.newProcess(app);
    }

    @After
    public void tearDown() {
        // Reads the field at teardown, since a test may have replaced the collector with a new
        // one.
        AgentTestSupport.finish(collector);
    }

    private static void crashInBackground(String message) throws InterruptedException {
        // The exception is thrown on a separate thread, so it reaches the uncaught-exception path
        // without failing the test thread; join waits until it has run.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        thread.join();
    }

    private JSONObject awaitReport(String message) throws Exception {
        return AgentTestSupport.await(() -> {
            // Uploads are matched on the crash message, so a report for another crash is never
            // taken for this one.
            for (CollectorServer.Upload upload : collector.uploads("/client/send/exception")) {
                if (upload.body.contains(message)) {
                    // Each matching upload must carry the project key as well as holding it in the
                    // body.
                    assertEquals(AgentTestSupport.PROJECT_KEY, upload.projectKey);
                    return new JSONObject(upload.body);
                }
            }
            return null;
        });
    }

    @Test
    public void uncaughtExceptionIsSentAsCrashReport() throws Exception {
        AgentTestSupport.startAgent(app, collector, true);

        crashInBackground("checkout failed");

        JSONObject report = awaitReport("checkout failed");
        assertEquals(AgentTestSupport.PROJECT_KEY, report.getString("project_key"));
        JSONObject crash = report.getJSONObject("exception").getJSONObject("crash");
        assertEquals("java.lang.IllegalStateException: checkout failed", crash.getString("errorname"));
        assertTrue(crash.getString("callstack").contains("IMQACrashAgentTest"));
    }

    @Test
    public void crashKeptInFilesIsSentOnNextStart() throws Exception {
        AgentTestSupport.startAgent(app, collector, false);

        crashInBackground("profile failed");

        File crashDir = new File(app.getFilesDir(), "imqa_crash_dump/" + app.getPackageName());
        // With direct sending off, exactly one crash file sits under the files directory and
        // package name, and nothing has been uploaded yet.
        File[] saved = crashDir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(collector.uploads("/client/send/exception").isEmpty());

        // Starting the agent again as a new process is what sends the kept file.
        AgentTestSupport.newProcess(app);
        AgentTestSupport.startAgent(app, collector, false);

        awaitReport("profile failed");
        // The probe gives true once the file is gone, so the wait ends only after the agent
        // deletes it.
        AgentTestSupport.await(() -> saved[0].exists() ? null : true);
        assertFalse(saved[0].exists());
    }

    @Test
    public void directCrashReportThatCannotBeSentIsSentOnNextStart() throws Exception {
        AgentTestSupport.startAgent(app, collector, true);
        // The port is kept so that the replacement collector listens where the agent already
        // sends.
        int port = collector.port();
        // With the collector down, the direct upload after the crash cannot go through.
        collector.stop();

        crashInBackground("payment failed");

        // Same port as before; the report is expected to arrive only after the agent starts in the
        // new process.
        collector = new CollectorServer(port);
        AgentTestSupport.newProcess(app);
        AgentTestSupport.startAgent(app, collector, true);

        awaitReport("payment failed");
    }
}
