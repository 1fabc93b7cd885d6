package app.reward.listener;

public class AnalyticsHolder {

    /**
     * One shared tracker for all listeners in this package.
     */
    public static final com.squareup.otto.Bus tracker = new com.squareup.otto.Bus();

    public static com.squareup.otto.Bus getTracker() {
        return tracker;
    }
}
