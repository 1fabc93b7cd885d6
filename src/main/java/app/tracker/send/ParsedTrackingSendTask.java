/*
 * Like the hybrid task, but the caller chooses the tracking types. The raw string is parsed by
 * HybridParser, and the result goes to sendTrackingData along with the given array. Parse and send
 * failures are caught together and logged only in debug mode.
 */
package app.tracker.send;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.parser.HybridParser;

public class ParsedTrackingSendTask implements Runnable {
    public final AmoreTracker tracker;
    public final String data;
    public final AmoreTracker.TrackingType[] trackingTypes;

    public ParsedTrackingSendTask(AmoreTracker amoreTracker, String rawData, AmoreTracker.TrackingType[] providerTypes){
        this.tracker = amoreTracker;
        this.data = rawData;
        this.trackingTypes = providerTypes;
    }

    @Override
    public void run() {
        try {
            tracker.sendTrackingData(HybridParser.parse(data), trackingTypes);
        } catch (Exception e) {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.e(AmoreTracker.TAG,  "failed to sendTrackingData", e);
            }
        }
    }
}
