package app.tracker.send;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;

import j.N;
import j.f_2;
import j.g_2;

import java.io.IOException;

/**
 * HTTP callback for a GA send; it keeps the raw data for a later retry when saving is enabled.
 */
public class GASendCallback implements g_2 {
    public final AmoreTracker tracker;
    public final boolean saveOnFailure;
    public final String data;

    public GASendCallback(AmoreTracker amoreTracker, boolean isSaveOnFailure,
                          String rawData){
        this.tracker = amoreTracker;
        this.saveOnFailure = isSaveOnFailure;
        this.data = rawData;
    }

    @Override
    public void a(f_2 call, IOException exception) {
        exception.printStackTrace();
        if (tracker.isDebugEnable) {
            Log.e(AmoreTracker.TAG,  "GA data sending Exception code onFailure : ", exception);
        }
        // Without this flag a failed send is dropped rather than stored.
        if (saveOnFailure) {
            tracker.saveTaggingData(data);
        }
    }

    /**
     * Any status other than exactly 200, including other 2xx codes, counts as a failure for
     * saving.
     */
    @Override
    public void a(f_2 call, N response) throws IOException {

        if (tracker.isDebugEnable) {
            Log.d(AmoreTracker.TAG,  "GA data sending Response code : " + response.c());
        }

        // keep the data for a later retry when the server did not accept it
        if (response.c() != 200 && saveOnFailure) {
            tracker.saveTaggingData(data);
        }
    }
}
