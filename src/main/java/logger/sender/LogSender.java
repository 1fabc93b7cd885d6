/*
 * Queues batches of log entries and sends them from one background thread, keeping batches in
 * LogStorageManager when a request fails for I/O or HTTP reasons. Callers call start, which
 * launches the worker and registers a network receiver, and then hand lists to enqueue. The worker
 * takes each batch, posts it through RequestExecutor and reports outcomes to the Listener. After
 * each request that returns a response, the oldest stored batch is pulled back into the queue, so
 * stored logs are retried one at a time. The queue and listener are shared between caller threads
 * and the worker.
 */
package logger.sender;

import android.content.Context;
import android.text.TextUtils;

import com.pridalio.android.logger.LogData;
import com.pridalio.android.logger.api.LoggingException;
import com.pridalio.android.logger.storage.LogStorageException;

import logger.sender.http.ApiResponse;
import logger.sender.http.LogRequest;
import logger.sender.http.LogResult;
import logger.sender.http.RequestExecutor;
import logger.sender.http.UrlBuilder;
import log.storage.LogStorageManager;
import app.toast.core.network.NetworkObserver;
import network.NetworkTypes;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class LogSender {
    /**
     * Bounded to 2048 batches: enqueue blocks while it is full, and enqueueStoredLog's offer
     * fails, so the batch is appended to storage again.
     */
    public final BlockingQueue<LogBatch> queue;
    /**
     * Key under which this sender's batches are kept in LogStorageManager.
     */
    public final String sourceName;
    public final URL url;

    public final Context context;
    /**
     * Optional; each notify method checks for null, so callbacks are skipped when none is set. All
     * callbacks are invoked on the worker thread.
     */
    public Listener listener;
    public NetworkObserver receiver;
    public SenderThread worker;

    public LogSender(Context context, URL url, String storageName) {
        // Keeps the application context, which lives as long as the process, rather than the
        // caller's context.
        this.context = context.getApplicationContext();
        this.url = url;
        this.sourceName = storageName;
        this.queue = new LinkedBlockingDeque<>(2048);
    }

    public LogSender(Context context, String baseUrl, LogZone logZone, String sourceName) throws MalformedURLException {
        this(context, UrlBuilder.buildLogUrl(baseUrl, logZone), sourceName);
    }

    /**
     * Until this runs, enqueue only fills the queue, and once 2048 batches are waiting it blocks.
     */
    public void start() {
        startWorker();
        registerReceiver();
    }

    public void enqueue(List<LogData> data) throws InterruptedException {
        // put blocks while the queue is full, so a caller can stall until the worker takes a
        // batch.
        queue.put(new LogBatch(data));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void startWorker() {
        // The lock together with the null check means repeated calls start at most one worker.
        synchronized (this) {
            if (worker == null) {
                worker = new SenderThread();
                worker.start();
            }
        }
    }

    public final void registerReceiver() {
        synchronized (this) {
            // The receiver is given this sender and registered against the application context.
            receiver = new NetworkChangeReceiver(this);
            NetworkTypes.register(context, receiver);
        }
    }

    public final void flushQueue() throws InterruptedException {
        // Moves every queued batch into storage through sendLog instead of sending it, each
        // reported through onStored, so nothing waits in memory after a network-level failure.
        while (!queue.isEmpty()) {
            LogBatch batch = queue.poll();
            sendLog(batch);
        }
    }

    public final void enqueueStoredLog() throws InterruptedException {
        try {
            LogStorageManager storage = LogStorageManager.getInstance();
            // Fetches the oldest stored batch for this source, or null when there is none; storage
            // errors are printed and then ignored.
            LogBatch batch = storage.pollOldest(this.context, this.sourceName);
            if (batch != null && !queue.offer(batch)) {
                storage.append(this.context, this.sourceName, batch);
            }
        } catch (LogStorageException e) {
            e.printStackTrace();
        }
    }

    public final void notifyStored(List<LogData> data) {
        if (listener != null) {
            listener.onStored(data);
        }
    }

    public final void notifySent(List<LogData> data) {
        if (listener != null) {
            listener.onSent(data);
        }
    }

    public final void notifyFailed(List<LogData> data, Exception e) {
        if (listener != null) {
            listener.onFailed(data, e);
        }
    }

    /**
     * Removes the batch from this source's storage once it has been answered or found empty;
     * errors are printed and then ignored.
     */
    public final void saveLog(LogBatch batch) throws InterruptedException {
        try {
            LogStorageManager storage = LogStorageManager.getInstance();
            storage.delete(this.context, this.sourceName, batch);
        } catch (LogStorageException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not send anything: it appends the batch to storage for a later retry and reports
     * onStored, or reports onFailed with the storage exception if the append fails.
     */
    public final void sendLog(LogBatch batch) throws InterruptedException {
        try {
            LogStorageManager storage = LogStorageManager.getInstance();
            storage.append(this.context, this.sourceName, batch);
            notifyStored(batch);
        } catch (LogStorageException e) {
            notifyFailed(batch, e);
        }
    }

    private class SenderThread extends Thread {
        /**
         * Maps each entry by transaction ID and reports per-result outcomes when the header
         * succeeded, or fails the whole batch with the header's code and message otherwise.
         */
        public final void handleResponse(ApiResponse response, LogBatch batch) {
            if (response.isSuccess()) {
                // If two entries share a transaction ID, only the last one is kept.
                Map<String, LogData> map = new HashMap<>();
                for (LogData data : batch) {
                    map.put(data.getTransactionId(), data);
                }
                List<LogResult> results = response.getResults();
                // Null results end handling with no callback, so the batch gets neither onSent nor
                // onFailed.
                if (results == null) {
                    return;
                }
                List<LogData> successLogs = new ArrayList<>();
                for (LogResult result : results) {
                    // Results are matched to entries by the transactionID extra; a result with no
                    // such extra, a non-string value, or an ID not in this batch is skipped.
                    String transactionId = result.getExtra("transactionID");
                    if (TextUtils.isEmpty(transactionId)) {
                        continue;
                    }
                    LogData original = map.get(transactionId);
                    if (original == null) {
                        continue;
                    }
                    if (result.isSuccess()) {
                        successLogs.add(original);
                    } else {
                        notifyFailed(Collections.singletonList(original), new LoggingException(result.getCode(), result.getMessage()));
                    }
                }
                // Called even when successLogs is empty. Example: entries A, B, C with results A
                // code 0, B code 5, D code 0 give onFailed([B]) during the loop, then onSent([A]);
                // C and D get no callback.
                notifySent(successLogs);
            } else {
                notifyFailed(batch, new LoggingException(response.getResultCode(), response.getResultMessage()));
            }
        }

        @Override
        public void run() {
            // Runs until interrupted; after an interrupt it keeps going with non-blocking polls
            // and stops once the queue is empty.
            while (!Thread.currentThread().isInterrupted() || !queue.isEmpty()) {
                try {
                    LogBatch batch = Thread.currentThread().isInterrupted() ? queue.poll() : queue.take();
                    // poll returns null on an empty queue, and the loop condition then ends the
                    // thread.
                    if (batch == null) {
                        continue;
                    }
                    // An empty batch would make LogRequest.Builder.build throw, so it is removed
                    // from storage and reported as failed instead.
                    if (batch.isEmpty()) {
                        saveLog(batch);
                        notifyFailed(batch, new Exception("Data is empty."));
                        continue;
                    }
                    // Stamps the batch with the current time just before the request is built.
                    batch.setTimestamps(System.currentTimeMillis());
                    LogRequest.Builder builder = LogRequest.builder(url);
                    builder.addData(batch);
                    LogRequest request = builder.build();
                    try {
                        ApiResponse response = RequestExecutor.getInstance().execute(request);
                        // Any returned response, successful or not, clears the batch from storage
                        // and lets one stored batch back into the queue.
                        saveLog(batch);
                        handleResponse(response, batch);
                        enqueueStoredLog();
                    } catch (LoggingException e) {
                        int code = e.getResult().getCode();
                        // Codes 1 and 2 come from HttpTransport for I/O errors and non-success
                        // HTTP replies; the batch and everything still queued are kept in storage
                        // for retry. Other codes, such as 9 for JSON errors, drop the batch with
                        // onFailed.
                        if (code == 1 || code == 2) {
                            sendLog(batch);
                            flushQueue();
                        } else {
                            notifyFailed(batch, e);
                        }
                    }
                    // Short pause between batches.
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    // Restoring the flag switches the loop to draining with poll.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Outcome callbacks: onSent may receive an empty list, and onFailed may receive single entries
     * split out of a batch.
     */
    interface Listener {
        void onSent(List<LogData> list);

        void onFailed(List<LogData> list, Exception e);

        void onStored(List<LogData> list);
    }
}
