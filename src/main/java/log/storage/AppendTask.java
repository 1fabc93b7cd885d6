/*
 * Wraps the append of one batch to a named storage as a Callable, so LogStorageManager can run it
 * on its single-thread executor.
 */
package log.storage;

import android.content.Context;

import logger.sender.LogBatch;

import java.util.concurrent.Callable;

public class AppendTask implements Callable<Void> {
    public final LogStorageManager manager;
    public final Context context;
    public final String name;
    public final LogBatch batch;

    public AppendTask(LogStorageManager manager, Context context, String name, LogBatch batch) {
        this.manager = manager;
        this.context = context;
        this.name = name;
        this.batch = batch;
    }

    @Override
    public Void call() throws Exception {
        // The storage is looked up, or created, only when the task runs, not when it is built.
        LogStorageManager.getStorage(manager, context, name).append(batch);
        return null;
    }
}
