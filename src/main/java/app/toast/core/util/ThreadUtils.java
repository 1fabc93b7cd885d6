/*
 * Shares one background pool of daemon threads named push-task-1, push-task-2 and so on, plus one
 * main-thread Handler created lazily. execute is just another name for runOnBackground.
 */
package app.toast.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.toast.core.NamedExecutorFactory;

/**
 * Runs the push SDK's callbacks: on the main thread (post, runOnMainThread) or on a background
 * thread (execute, runOnBackground).
 */
public class ThreadUtils {

    public static final ExecutorService BACKGROUND = new NamedExecutorFactory("push-task").create();

    public static Handler mainHandler;

    /**
     * The method is synchronized so that concurrent first calls create only one Handler.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void post(Runnable runnable) {
        // post always queues the runnable, even when called from the main thread, so it runs after
        // the current work finishes.
        getMainHandler().post(runnable);
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnMainThread(Runnable runnable) {
        // Comparing loopers tells whether the caller is on the main thread. A thread with no
        // looper gets null here and posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void runOnBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        runOnBackground(runnable);
    }
}
