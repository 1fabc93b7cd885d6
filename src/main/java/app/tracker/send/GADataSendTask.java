/*
 * When run, sends one model through the tracker for a fixed set of three tracking types. Any
 * exception from sendTrackingData is caught and logged only when debug is enabled. A failed send
 * therefore ends the task quietly, with no retry here.
 */
package app.tracker.send;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;

public class GADataSendTask implements Runnable {
    public final AmoreTracker tracker;
    public final GADataModel model;

    public GADataSendTask(AmoreTracker amoreTracker,
                          GADataModel gaDataModel){
        this.tracker = amoreTracker;
        this.model = gaDataModel;
    }

    @Override
    public void run() {
        try {
            tracker.sendTrackingData(model, AmoreTracker.TrackingType.GA, AmoreTracker.TrackingType.APPSFLYER, AmoreTracker.TrackingType.AIQUA);
        } catch (Exception e) {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.e(AmoreTracker.TAG,  "failed to sendTrackingData", e);
            }
        }
    }
}
