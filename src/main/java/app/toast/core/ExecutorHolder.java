/*
 * Holds one cached pool, created when the class loads, whose daemon threads are named
 * push-image-1, push-image-2 and so on.
 */
package app.toast.core;

import java.util.concurrent.ExecutorService;

/**
 * The shared pool that image downloads run on.
 */
public class ExecutorHolder {

    public static final ExecutorService EXECUTOR = new NamedExecutorFactory("push-image").create();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
