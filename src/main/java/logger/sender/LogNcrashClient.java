/*
 * Wires a LogQueue and a LogSender into one logging client. log() offers entries to the queue, and
 * the queue's worker thread hands batches to QueueConsumer, which passes unfiltered batches to the
 * sender and sends filtered groups straight to the receiver. The sender reports its outcomes
 * through SenderListener as sent, stored or failed. Every receiver notification is submitted to
 * one single-thread executor, so callbacks run off the queue and sender threads. Nothing is
 * processed until start() runs.
 */
package logger.sender;

import android.content.Context;

import com.pridalio.android.logger.LogData;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import log.filter.LogFilter;

public class LogNcrashClient {

    public final LogZone apiVersion;
    public final String projectName;
    public final String projectVersion;

    public final LogQueue queue;
    public final LogSender sender;

    public final ExecutorService executor;

    /**
     * Notification target for every dispatch task. It is read for each log on the executor thread,
     * and while it is null, notifications are skipped.
     */
    public ReceiverCallback receiver;

    public LogNcrashClient(final Context context,
                           final String endpoint,
                           final LogZone apiVersion,
                           final String projectName,
                           final String projectVersion) throws MalformedURLException {

        // Creates a new LogQueue and a LogSender for the endpoint. The LogSender constructor is
        // the only call here that can raise MalformedURLException.
        this(apiVersion,
                projectName,
                projectVersion,
                new LogQueue(),
                new LogSender(context, endpoint, apiVersion, projectName));
    }

    public LogNcrashClient(final LogZone apiVersion,
                           final String projectName,
                           final String projectVersion,
                           final LogQueue queue,
                           final LogSender sender) {
        this.apiVersion = apiVersion;
        this.projectName = projectName;
        this.projectVersion = projectVersion;

        this.queue = queue;
        // The consumer and the default enricher are attached before start(), so the first drained
        // batch is already enriched and forwarded. The enricher is appended after any enrichers
        // the given queue already holds.
        this.queue.setConsumer(new QueueConsumer());
        this.queue.addEnricher(new DefaultEnricher());

        this.sender = sender;
        this.sender.setListener(new SenderListener());

        // A single thread runs all receiver callbacks, so they never overlap and they run in the
        // order they were dispatched.
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Logs offered before this call wait in the queue, because the worker thread only starts here.
     */
    public void start() {
        queue.start();
        sender.start();
    }

    public void log(final LogData log) {
        // This call does not block. When the queue already holds 2048 logs, the entry is discarded
        // with only a diagnostic line and the receiver is not told.
        if (!queue.offer(log)) {
            SenderLogger.log("CoreLogger", "Receiver queue is full.");
        }
    }

    interface ReceiverCallback {

        void onLog(LogData log);

        void onFilteredLog(LogData log, LogFilter filter);

        void onLogDropped(LogData log);

        void onLogFailed(LogData log, Exception error);

    }

    private class QueueConsumer implements LogQueue.Consumer {

        @Override
        public void consume(final List<LogData> logs) {
            try {
                // The sender's enqueue can block. If it is interrupted, the whole batch becomes
                // onLogFailed calls that carry the InterruptedException.
                sender.enqueue(logs);
            } catch (InterruptedException e) {
                dispatchFailed(logs, e);
            }
        }

        @Override
        public void consumeFiltered(final List<LogData> logs, final LogFilter filter) {
            // Logs matched by a filter never reach the sender.
            dispatchFiltered(logs, filter);
        }
    }

    public final void dispatchToReceiver(final List<LogData> logs) {
        executor.execute(new LogDispatchTask(this, logs));
    }

    public final void dispatchDropped(final List<LogData> logs) {
        executor.execute(new LogDroppedTask(this, logs));
    }

    public final void dispatchFiltered(final List<LogData> logs, final LogFilter filter) {
        executor.execute(new LogFilteredTask(this, logs, filter));
    }

    public final void dispatchFailed(final List<LogData> logs, final Exception error) {
        executor.execute(new LogFailedTask(this, logs, error));
    }

    private class SenderListener implements LogSender.Listener {
        @Override
        public void onSent(final List<LogData> logs) {
            dispatchToReceiver(logs);
        }

        @Override
        public void onStored(final List<LogData> logs) {
            // Logs the sender stored rather than sent are reported to the receiver as dropped.
            dispatchDropped(logs);
        }

        @Override
        public void onFailed(final List<LogData> logs, final Exception error) {
            dispatchFailed(logs, error);
        }
    }

    /**
     * Supplies defaults only for fields the log leaves unset (null, or a createTime of 0), so
     * values set by the caller are kept. For example, a log with createTime 0 and no transaction
     * id gets the current time in milliseconds and a random UUID string. The queue worker merges
     * the returned map into the log.
     */
    private class DefaultEnricher implements LogEnricher {

        @Override
        public Map<String, Object> enrich(LogData log) {
            Map<String, Object> enrichables = new HashMap<String, Object>();

            if (null == log.getProjectName()) {
                enrichables.put("projectName", LogNcrashClient.this.projectName);
            }
            if (null == log.getProjectVersion()) {
                enrichables.put("projectVersion", LogNcrashClient.this.projectVersion);
            }
            if (null == log.getLogType()) {
                enrichables.put("logType", "DEFAULT");
            }
            if (null == log.getLogVersion()) {
                enrichables.put("logVersion", apiVersion.getName());
            }
            if (null == log.getLogSource()) {
                enrichables.put("logSource", "toast-sdk");
            }
            if (0L == log.getCreateTime()) {
                enrichables.put("createTime", System.currentTimeMillis());
            }
            if (null == log.getTransactionId()) {
                enrichables.put("transactionID", UUID.randomUUID().toString());
            }

            return enrichables;
        }
    }

}
