/*
 * Process-wide entry point for log storage, which opens one FileLogStorage per name under the
 * app's files directory. Each public operation submits a task to one single-thread executor and
 * blocks on its result, so storage work runs in submission order. Failures inside a task come back
 * wrapped as LogStorageException.
 */
package log.storage;

import android.content.Context;

import com.pridalio.android.logger.storage.LogStorageException;

import logger.sender.LogBatch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class LogStorageManager {
    /**
     * Cache of open storages by name, filled lazily by openStorage.
     */
    public final Map<String, LogStorage> storages = new ConcurrentHashMap<>();
    /**
     * A single worker thread, so append, poll and delete never run at the same time across any
     * names.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The holder class is loaded only on the first getInstance call, which creates the instance
     * lazily with no locking.
     */
    private static class SingletonHolder {
        public static final LogStorageManager instance = new LogStorageManager();

        public static LogStorageManager getInstance() {
            return instance;
        }
    }

    public static LogStorageManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Example: files dir "/data/x/files" and name "main" give "/data/x/files/toast/logger/main".
     */
    public static String storageDirectoryFor(Context context, String name) {
        return String.format("%1$s/toast/logger/%2$s", context.getFilesDir().getAbsolutePath(), name);
    }

    /**
     * Synchronized so the check and the put cannot create two storages for the same name.
     */
    public final synchronized LogStorage openStorage(Context context, String name) {
        if (!storages.containsKey(name)) {
            final String dir = storageDirectoryFor(context, name);
            storages.put(name, new FileLogStorage(dir));
        }

        return storages.get(name);
    }

    public static LogStorage getStorage(LogStorageManager manager, Context context, String name) {
        return manager.openStorage(context, name);
    }

    public LogBatch pollOldest(Context context, String name) throws InterruptedException, LogStorageException {
        Future<LogBatch> f = executor.submit(new PollOldestTask(this, context, name));
        try {
            // Blocks the caller until the task finishes. An interrupt while waiting propagates as
            // InterruptedException, and the task's own exception arrives wrapped in
            // ExecutionException.
            return f.get();
        } catch (ExecutionException e) {
            throw new LogStorageException(e);
        }
    }

    public boolean delete(Context context, String name, LogBatch batch) throws InterruptedException, LogStorageException {
        Future<Boolean> f = executor.submit(new DeleteTask(this, context, name, batch));
        try {
            return f.get();
        } catch (ExecutionException e) {
            throw new LogStorageException(e);
        }
    }

    public void append(Context context, String name, LogBatch batch) throws InterruptedException, LogStorageException {
        Future<Void> f = executor.submit(new AppendTask(this, context, name, batch));
        try {
            f.get();
        } catch (ExecutionException e) {
            throw new LogStorageException(e);
        }
    }
}
