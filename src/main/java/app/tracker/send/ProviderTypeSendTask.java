/*
 * Walks the tracker's provider list in order and sends one model to the matching providers only. A
 * null array reaches no provider, and a provider whose type is null is always skipped. A single
 * try wraps the loop, so an exception from one provider also stops every provider after it.
 */
package app.tracker.send;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.provider.TrackerProvider;

import java.util.Arrays;
import java.util.List;

public class ProviderTypeSendTask implements Runnable {
    public final AmoreTracker tracker;
    public final GADataModel model;
    public final AmoreTracker.TrackingType[] trackingTypes;

    public ProviderTypeSendTask(AmoreTracker amoreTracker,
                                AmoreTracker.TrackingType[] trackingList,
                                GADataModel gaDataModel){
        this.tracker = amoreTracker;
        this.trackingTypes = trackingList;
        this.model = gaDataModel;
    }

    @Override
    public void run() {
        try {
            List<AmoreTracker.TrackingType> providerList = null;
            // asList wraps the array so contains() can test membership. For example, with types
            // [A, B] and providers typed A, null and C, only the first provider gets the model.
            if(trackingTypes != null){
                providerList = Arrays.asList(trackingTypes);
            }
            // only providers whose tracking type was requested get the model
            for (TrackerProvider trackerProvider : tracker.trackerProviders) {
                if (providerList != null && trackerProvider.getTrackingType() != null && providerList.contains(trackerProvider.getTrackingType())) {
                    trackerProvider.send(model);
                }
            }
        } catch (Exception e) {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.e(AmoreTracker.TAG,  "failed to sendTrackingData", e);
            }
        }
    }
}
