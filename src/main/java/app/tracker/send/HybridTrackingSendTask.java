/*
 * Parses a raw string with HybridParser and sends the result through the tracker for the same
 * three fixed tracking types GADataSendTask uses. Parse errors and send errors land in the same
 * catch and are logged only in debug mode. Outside debug, a malformed string is therefore dropped
 * without any trace.
 */
package app.tracker.send;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.parser.HybridParser;

public class HybridTrackingSendTask implements Runnable {
    public final AmoreTracker tracker;
    public final String data;

    public HybridTrackingSendTask(AmoreTracker amoreTracker,
                              String rawData){
        this.tracker = amoreTracker;
        this.data = rawData;
    }

    @Override
    public void run() {
        try {
            tracker.sendTrackingData(HybridParser.parse(data), AmoreTracker.TrackingType.GA, AmoreTracker.TrackingType.APPSFLYER, AmoreTracker.TrackingType.AIQUA);
        } catch (Exception e) {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.e(AmoreTracker.TAG,  "failed to sendTrackingData", e);
            }
        }
    }
}
