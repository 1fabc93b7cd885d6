/*
 * Checks that an OkHttp client built through OkHttpConnectionWrapper.wrap has its calls written by
 * the agent as "http" records into dump files. Each test prepares a fresh process state, starts
 * the agent against a local CollectorServer and finishes it afterwards. The test posts to the
 * collector, polls the dump folder until a record appears, then compares that record's url, status
 * and method with the request.
 */
package io.ralvotro.mpm.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import io.ralvotro.AgentTestSupport;
import io.ralvotro.mpm.collector.DumpFileManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
public class MPMInterceptorTest {

    private Application app;
    private CollectorServer collector;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        collector = new CollectorServer();
        AgentTestSupport.newProcess(app);
        AgentTestSupport.startAgent(app, collector, true);
    }

    @After
    public void tearDown() {
        AgentTestSupport.finish(collector);
    }

    @Test
    public void callThroughWrappedClientIsRecordedWithUrlAndStatus() throws Exception {
        OkHttpClient client = OkHttpConnectionWrapper.wrap(new OkHttpClient.Builder()).build();
        // The request goes to the local collector itself, so no outside host is needed and the 200
        // checked below comes from it.
        String url = collector.url() + "/api/upload";
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json"), "{}")).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }

        JSONObject http = AgentTestSupport.await(() -> {
            // listFiles gives null while the dump folder does not exist yet, which counts as no
            // files; the lambda returns null until some dump holds an http record.
            File[] files = new File(DumpFileManager.getInstance().getFilePath()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                String dump = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                // The loop returns on its first element, so only the first http record of the
                // first matching file is checked.
                for (JSONObject record : AgentTestSupport.records(dump, "http")) {
                    return record;
                }
            }
            return null;
        });
        assertEquals(url, http.getString("url"));
        assertEquals("200", http.getString("status"));
        assertEquals("POST", http.getString("method"));
    }
}
