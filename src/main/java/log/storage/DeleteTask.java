/*
 * Wraps the deletion of one batch from a named storage as a Callable for the manager's
 * single-thread executor, returning whatever the storage's delete reports.
 */
package log.storage;

import android.content.Context;

import logger.sender.LogBatch;

import java.util.concurrent.Callable;

public class DeleteTask implements Callable<Boolean> {
    public final LogStorageManager manager;
    public final Context context;
    public final String name;
    public final LogBatch batch;

    public DeleteTask(LogStorageManager manager, Context context, String name, LogBatch batch) {
        this.manager = manager;
        this.context = context;
        this.name = name;
        this.batch = batch;
    }

    public Boolean delete() {
        // The storage is resolved by name at run time, so deleting from a name never opened first
        // creates its directory and storage.
        return LogStorageManager.getStorage(manager, context, name).delete(batch);
    }

    @Override
    public Boolean call() throws Exception {
        return delete();
    }
}
