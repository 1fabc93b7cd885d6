/*
 * Fans Android activity lifecycle callbacks out to notifiers registered under string keys. init
 * registers the shared static instance with the Application when the app context is one, and each
 * callback then calls the matching method on every notifier in the map. Callbacks read the map at
 * call time, so notifiers may be added or removed before or after init. They must go into the same
 * instance that init registered, which is the one getInstance returns.
 */
package io.ralvotro.core.notify;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.ralvotro.core.CoreContext;

import java.util.HashMap;
import java.util.Map;

public class LifecycleReceiver implements Application.ActivityLifecycleCallbacks {

    public static LifecycleReceiver lifecycleReceiver = new LifecycleReceiver();
    /**
     * A HashMap, so notifiers are called in no set order.
     */
    public Map<String, LifecycleNotifier> notifierList = new HashMap<>();

    public static LifecycleReceiver getInstance() {
        if (lifecycleReceiver == null) {
            lifecycleReceiver = new LifecycleReceiver();
        }
        return lifecycleReceiver;
    }


    /**
     * A duplicate key is ignored and the first notifier stays; remove the key first to replace it.
     */
    public void addNotifier(String key, LifecycleNotifier notifier) {
        if (this.notifierList.containsKey(key)) {
            return;
        }
        this.notifierList.put(key, notifier);
    }

    public void init() {
        // With a null context, or one that is not an Application, nothing is registered and no
        // callbacks arrive.
        if (CoreContext.getInstance().getAppContext() != null
                && CoreContext.getInstance().getAppContext() instanceof Application) {

            ((Application) CoreContext.getInstance().getAppContext()).registerActivityLifecycleCallbacks(lifecycleReceiver);

        }


    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.created(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.destroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.paused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.resumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.saveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.started(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.stopped(activity);
        }
    }

    public void removeNotifier(String key) {
        notifierList.remove(key);
    }
}
