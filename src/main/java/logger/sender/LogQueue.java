/*
 * Buffers logs in a bounded blocking queue and processes them on one background worker thread.
 * Each pass drains whatever is queued into a batch and merges every enricher's entries into each
 * log. It then runs the enabled filters in order, handing the logs a filter matches to the
 * consumer as a filtered group and the remaining logs as a normal batch. Enrichers and filters
 * receive copies of each log. start() must be called once before any processing happens.
 */
package logger.sender;

import com.pridalio.android.logger.LogData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import log.filter.LogFilter;

public class LogQueue {

    interface Consumer {
        /**
         * A method to call when this worker has been dequeued logs.
         *
         * @param logs The list of logs to dispatch.
         */
        void consume(List<LogData> logs);

        /**
         * A method to call when this worker has been dequeued logs
         * and filtered through the given filter.
         *
         * @param logs   The list of logs to dispatch.
         * @param filter The filter that the logs have been evaluated.
         */
        void consumeFiltered(List<LogData> logs, LogFilter filter);
    }

    /**
     * Capacity is 2048, and offer() returns false once it is full.
     */
    public final BlockingQueue<LogData> queue = new LinkedBlockingDeque<LogData>(2048);

    /**
     * Copy-on-write lists let enrichers or filters be added while the worker iterates, without a
     * ConcurrentModificationException.
     */
    public final List<LogFilter> filters = new CopyOnWriteArrayList<LogFilter>();
    public final List<LogEnricher> enrichers = new CopyOnWriteArrayList<LogEnricher>();

    public Consumer consumer;
    public QueueWorker worker;

    public LogQueue() {
    }

    /**
     * The lock and the null check together ensure that at most one worker thread exists, even if
     * start is called repeatedly or concurrently.
     */
    public final void startWorker() {
        synchronized (this) {
            if (worker == null) {
                worker = new QueueWorker();
                worker.start();
            }
        }
    }

    private class QueueWorker extends Thread {

        @Override
        public void run() {
            // The loop ends only when the thread is interrupted and the queue is empty.
            while (!Thread.currentThread().isInterrupted() || !queue.isEmpty()) {
                try {
                    // Drain the queue into batch.
                    List<LogData> batch = drainBatch();

                    // Enrich logs.
                    for (LogEnricher enricher : enrichers) {
                        for (LogData log : batch) {
                            // The outer loop runs per enricher, so each enricher sees the entries
                            // merged by the enrichers before it. It receives a copy, and its
                            // returned map is merged back into the original log.
                            log.putAll(enricher.enrich(new LogData(log)));
                        }
                    }
                    // Apply filters.
                    List<LogData> evaluatable = new ArrayList<LogData>(batch);
                    for (LogFilter filter : filters) {
                        if (!filter.isEnabled())
                            continue;

                        List<LogData> filtered = new ArrayList<LogData>();
                        for (LogData log : evaluatable) {
                            // Only a result of 1 counts as a match. Matched logs are removed
                            // before the next filter runs, so a log goes to at most the first
                            // enabled filter that matches it. For example, for [a, b, c], where F1
                            // matches a and F2 matches a and c, F1 gets [a], F2 gets [c] and the
                            // consumer gets [b].
                            int result = filter.evaluate(new LogData(log));
                            if (1 == result) {
                                filtered.add(log);
                            }
                        }
                        if (filtered.size() > 0) {
                            evaluatable.removeAll(filtered);
                            // Filter has been applied.
                            notifyConsumerFiltered(filtered, filter);
                        }
                    }
                    // Post the rest of the logs.
                    if (evaluatable.size() > 0) {
                        notifyConsumer(evaluatable);
                    }

                    // Pausing between passes lets logs accumulate into the next batch.
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the loop condition can see it.
                    Thread.currentThread().interrupt();
                }
            }
        }

        /**
         * Blocks until at least one log arrives, then keeps taking while logs remain. A batch is
         * therefore never empty and has no fixed size limit.
         */
        public final List<LogData> drainBatch() throws InterruptedException {
            List<LogData> drains = new ArrayList<LogData>();

            do {
                drains.add(queue.take());
            } while (!queue.isEmpty());

            return drains;
        }
    }

    // Call this method in the LogNcrashClient::start.
    public void start() {
        startWorker();
    }

    public boolean offer(final LogData log) {
        return this.queue.offer(log);
    }


    public void addEnricher(final LogEnricher enricher) {
        enrichers.add(enricher);
    }

    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    /**
     * Reads the consumer into a local variable once, so the null check and the call use the same
     * reference.
     */
    public final void notifyConsumer(final List<LogData> logs) {
        Consumer consumer = LogQueue.this.consumer;
        if (null != consumer) {
            consumer.consume(logs);
        }
    }

    public final void notifyConsumerFiltered(final List<LogData> logs, final LogFilter filter) {
        Consumer consumer = LogQueue.this.consumer;
        if (null != consumer) {
            consumer.consumeFiltered(logs, filter);
        }
    }
}
