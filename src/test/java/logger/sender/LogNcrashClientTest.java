/*
 * Drives LogNcrashClient against a local LogServer, whose batches list holds each JSON array it
 * receives. Entries logged before start arrive as one batch, with the project name and log version
 * added. Entries that cannot be sent are kept in .tlog files under files/toast/logger/<project
 * name> and go out after a connectivity broadcast once a server listens again; the files are then
 * removed. An entry that a filter scores nonzero is dropped. Each test uses its own project name,
 * so each works in its own folder.
 */
package logger.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pridalio.android.logger.LogData;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.function.BooleanSupplier;

import log.filter.LogFilter;
import log.storage.FileLogStorage;
import server.LogServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogNcrashClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LogServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static LogData entry(String level, String message) {
        LogData log = new LogData();
        log.put("logLevel", level);
        log.put("body", message);
        return log;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 500 times, 20 ms apart (about ten seconds), then asserts once more, so a
        // timeout fails the test instead of hanging.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(condition.getAsBoolean());
    }

    private static int tlogCount(File dir) {
        // list gives null while the folder does not exist yet, which is counted as 0.
        String[] names = dir.list((d, name) -> name.endsWith(".tlog"));
        return names == null ? 0 : names.length;
    }

    private static int storedEntries(File dir) {
        try {
            // Reads the oldest stored batch with a new FileLogStorage; any exception, as on a file
            // still being written, gives -1, so waitFor keeps polling.
            return new FileLogStorage(dir.getPath()).pollOldest().size();
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void loggedEntriesReachTheServerInOneBatch() throws Exception {
        server = new LogServer();
        LogNcrashClient client = new LogNcrashClient(context, server.getUrl(), LogZone.V2, "sent", "1.0");
        client.log(entry("INFO", "first"));
        client.log(entry("WARN", "second"));
        client.start();

        waitFor(() -> !server.batches.isEmpty());
        JSONArray batch = server.batches.get(0);
        assertEquals(1, server.batches.size());
        assertEquals(2, batch.length());
        assertEquals("first", batch.getJSONObject(0).getString("body"));
        assertEquals("sent", batch.getJSONObject(1).getString("projectName"));
        // LogZone.V2 shows up in each entry as logVersion "v2".
        assertEquals("v2", batch.getJSONObject(1).getString("logVersion"));
    }

    @Test
    public void entriesFailingToSendAreStoredAndSentWhenTheServerIsBack() throws Exception {
        server = new LogServer();
        int port = server.getPort();
        // Stopping the server leaves the client's URL pointing at a closed port, so every send
        // fails.
        server.stop();
        LogNcrashClient client = new LogNcrashClient(context, server.getUrl(), LogZone.V1, "stored", "1.0");
        client.log(entry("ERROR", "kept"));
        client.start();

        File dir = new File(context.getFilesDir(), "toast/logger/stored");
        waitFor(() -> tlogCount(dir) == 1);
        File tlog = dir.listFiles()[0];
        // A second failed batch is appended to the same small file; read back from disk as after a
        // restart, not from the file's cache (waiting until the append is complete).
        client.log(entry("ERROR", "appended"));
        waitFor(() -> storedEntries(dir) == 2);
        assertEquals(1, tlogCount(dir));
        assertTrue(tlog.exists());

        // Same port as before, so the client's URL reaches the new server.
        server = new LogServer(port);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the main-looper tasks so the posted broadcast reaches its receivers.
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> !server.batches.isEmpty());
        JSONArray batch = server.batches.get(0);
        assertEquals("kept", batch.getJSONObject(0).getString("body"));
        assertEquals("appended", batch.getJSONObject(1).getString("body"));
        // Resent files are removed once the server has taken them.
        waitFor(() -> tlogCount(dir) == 0);
    }

    @Test
    public void anEntryTheFilterRejectsIsNotSent() throws Exception {
        server = new LogServer();
        LogNcrashClient client = new LogNcrashClient(context, server.getUrl(), LogZone.V3, "filtered", "1.0");
        LogFilter debugFilter = new LogFilter() {
            @Override
            public int evaluate(LogData log) {
                // Nonzero for DEBUG entries only; the test shows that a nonzero score drops the
                // entry.
                return "DEBUG".equals(log.get("logLevel")) ? 1 : 0;
            }
        };
        debugFilter.enabled = true;
        client.queue.filters.add(debugFilter);
        client.log(entry("DEBUG", "dropped"));
        client.log(entry("ERROR", "passed"));
        client.start();

        waitFor(() -> !server.batches.isEmpty());
        JSONArray batch = server.batches.get(0);
        assertEquals(1, batch.length());
        assertEquals("passed", batch.getJSONObject(0).getString("body"));
    }
}
