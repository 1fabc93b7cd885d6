/*
 * Receives the HTTP result of an advertising-id upload. A 200 response stores the current time in
 * preferences as the last collection time. Any other status, or a transport failure, leaves that
 * stored time as it was.
 */
package app.tracker.adid;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.provider.CollectUserAdidProvider;
import com.elvelia.and.base.tracker.util.PrefsUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class AdidSendCallback implements Callback {
    public final CollectUserAdidProvider provider;

    public AdidSendCallback(CollectUserAdidProvider adidProvider){
        this.provider = adidProvider;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.e(AmoreTracker.TAG, "ADID sending Exception code onFailure : ", exception);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The timestamp is saved only when the status is 200.
        if (response.code() == 200) {
            PrefsUtil.setCollectAppInfosLastTime(AmoreTracker.getContext(), System.currentTimeMillis());
        }
        // Closing the response releases its connection, and it runs for every status, not just
        // 200.
        response.close();
    }
}
