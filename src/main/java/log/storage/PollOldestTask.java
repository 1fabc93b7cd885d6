/*
 * Wraps taking the oldest batch from a named storage as a Callable, so LogStorageManager can run
 * it on its executor and return the batch, or null when the storage is empty.
 */
package log.storage;

import android.content.Context;

import logger.sender.LogBatch;

import java.util.concurrent.Callable;

public class PollOldestTask implements Callable<LogBatch> {
    public final LogStorageManager manager;
    public final Context context;
    public final String name;

    public PollOldestTask(LogStorageManager manager, Context context, String name) {
        this.manager = manager;
        this.context = context;
        this.name = name;
    }

    public LogBatch pollOldest() throws Exception {
        // The storage is resolved by name when the task runs.
        return LogStorageManager.getStorage(manager, context, name).pollOldest();
    }

    @Override
    public LogBatch call() throws Exception {
        return pollOldest();
    }
}
