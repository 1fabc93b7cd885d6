/*
 * Sends one map to each of the tracker's providers, in list order. A single try surrounds the
 * whole loop, so an exception from one provider stops it and the later providers receive nothing.
 * The error is logged only in debug mode.
 */
package app.tracker.send;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.provider.TrackerProvider;

import java.util.Map;

public class ProviderMapSendTask implements Runnable {
    public final AmoreTracker tracker;
    public final Map map;

    public ProviderMapSendTask(AmoreTracker amoreTracker,
                              Map map){
        this.tracker = amoreTracker;
        this.map = map;
    }

    @Override
    public void run() {
        try {
            for (TrackerProvider trackerProvider : tracker.trackerProviders) {
                trackerProvider.send(map);
            }
        } catch (Exception e) {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.e(AmoreTracker.TAG,  "failed to sendTrackingData", e);
            }
        }
    }
}
