/*
 * Names and marks as daemon the threads of cached pools. Every pool that create makes from one
 * factory uses that factory, so all of them share a single counter.
 */
package app.toast.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes cached thread pools whose threads are named "name-1", "name-2", ...
 */
public class NamedExecutorFactory implements ThreadFactory {

    public final String name;
    public final AtomicInteger count = new AtomicInteger();

    public NamedExecutorFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet numbers threads from 1 and keeps the numbers unique even when several
        // threads are created at the same time.
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        // As daemon threads, pool workers do not keep the JVM alive once only they remain.
        thread.setDaemon(true);
        return thread;
    }

    public ExecutorService create() {
        return Executors.newCachedThreadPool(this);
    }

    public Executor newExecutor() {
        return create();
    }
}
