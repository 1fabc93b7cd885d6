/*
 * Handles the outcome of an HTTP send of tracking data. When saveOnFailure is set, a transport
 * failure or any status other than 200 hands the raw string back to the tracker's saveTaggingData;
 * when it is not set, that data is dropped. The response code is logged in debug mode.
 */
package app.tracker.send;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class GASendCallback implements Callback {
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
    public void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
        // Reads the tracker's isDebugEnable field directly, where the other tasks call
        // isDebugEnable() on the singleton instance.
        if (tracker.isDebugEnable) {
            Log.e(AmoreTracker.TAG,  "GA data sending Exception code onFailure : ", exception);
        }
        if (saveOnFailure) {
            tracker.saveTaggingData(data);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (tracker.isDebugEnable) {
            Log.d(AmoreTracker.TAG,  "GA data sending Response code : " + response.code());
        }

        // keep the data for a later retry when the server did not accept it
        if (response.code() != 200 && saveOnFailure) {
            tracker.saveTaggingData(data);
        }
        // Runs on every path, including a 200 response.
        response.close();
    }
}
