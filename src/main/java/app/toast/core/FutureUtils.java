/*
 * Wraps a known value as a Future that is already complete.
 */
package app.toast.core;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class FutureUtils {

    /**
     * A future that is already done and holds the given value.
     */
    public static <T> Future<T> completedFuture(T value) {
        FutureTask<T> future = new FutureTask<>(() -> value);
        // Running the task on the calling thread completes it, so get() returns the value without
        // blocking.
        future.run();
        return future;
    }
}
