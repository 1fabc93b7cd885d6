/*
 * A base listener with one empty hook for each activity lifecycle step, so a subclass overrides
 * only the steps it needs.
 */
package io.ralvotro.core.notify;

import android.app.Activity;
import android.os.Bundle;

/**
 * Told by LifecycleReceiver about every activity lifecycle step; subclasses override what they need.
 */
public abstract class LifecycleNotifier {
    public void created(Activity activity, Bundle savedInstanceState) {
    }

    public void started(Activity activity) {
    }

    public void resumed(Activity activity) {
    }

    public void paused(Activity activity) {
    }

    public void stopped(Activity activity) {
    }

    /**
     * Receives the Bundle the activity is saving into. Anything written to it here goes into that
     * saved state.
     */
    public void saveInstanceState(Activity activity, Bundle outState) {
    }

    public void destroyed(Activity activity) {
    }
}
