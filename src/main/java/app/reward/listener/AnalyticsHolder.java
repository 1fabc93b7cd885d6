package app.reward.listener;

public class AnalyticsHolder {

    /**
     * One shared tracker for all listeners in this package.
     */
    public static final e.l.a.d_2 tracker = new e.l.a.d_2();

    public static e.l.a.d_2 getTracker() {
        return tracker;
    }
}
