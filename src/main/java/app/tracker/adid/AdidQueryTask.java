package app.tracker.adid;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.provider.CollectUserAdidProvider;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import e.g.b.d.a.c.a_2;

import java.io.IOException;

/**
 * Runnable that looks up the advertising id on a background thread and hands it to the provider.
 */
public class AdidQueryTask implements Runnable {
    public final CollectUserAdidProvider provider;

    public AdidQueryTask(CollectUserAdidProvider adidProvider){
        this.provider = adidProvider;
    }

    @Override
    public void run() {
        a_2.a_3 advertisingIdInfo = null;
        try {
            // This lookup blocks, which is why it runs inside a Runnable rather than on the
            // calling thread.
            advertisingIdInfo = a_2.a(AmoreTracker.getContext());

            // The id is forwarded only when b() returns false; otherwise nothing is sent.
            if (!advertisingIdInfo.b()) {
                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "advertisingIdInfo.getId() = " + advertisingIdInfo.a());
                }

                provider.sendADID(advertisingIdInfo.a());
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.e(AmoreTracker.TAG,  "failed to query advertisingId", e );
            }
        }
    }
}
