/*
 * Looks up the device's advertising id through Google Play services and hands it to the provider's
 * sendADID. The lookup runs on whatever thread runs this task. Failures from I/O, or from a Play
 * services install that is unavailable or repairable, are caught and logged only in debug mode, so
 * nothing is sent when the lookup fails.
 */
package app.tracker.adid;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.provider.CollectUserAdidProvider;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public class AdidQueryTask implements Runnable {
    public final CollectUserAdidProvider provider;

    public AdidQueryTask(CollectUserAdidProvider adidProvider){
        this.provider = adidProvider;
    }

    @Override
    public void run() {
        AdvertisingIdClient.Info advertisingIdInfo = null;
        try {
            // The lookup blocks, so this task must not be run on the main thread.
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AmoreTracker.getContext());

            // The id is forwarded only when isLimitAdTrackingEnabled() returns false; otherwise
            // nothing is sent.
            if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "advertisingIdInfo.getId() = " + advertisingIdInfo.getId());
                }

                provider.sendADID(advertisingIdInfo.getId());
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.e(AmoreTracker.TAG,  "failed to query advertisingId", e );
            }
        }
    }
}
