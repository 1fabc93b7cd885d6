/*
 * Handles the server reply to deleting a registered scale on the settings screen.
 */
package app.weight.listener;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegDeleteScale;

public class WeightSettingDeleteScaleCallback implements AsyncCallback<RegDeleteScale> {
    public final WeightSettingActivity activity;

    public WeightSettingDeleteScaleCallback(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegDeleteScale response) {
        // Success is passed to the activity's handler, and all follow-up work happens there.
        WeightSettingActivity.callHandleDeleteScale(activity, response);
    }

    @Override
    public void onError(RegDeleteScale errorResponse) {
        // A server error only toasts its message; unlike the list and setting callbacks, it
        // doesn't dismiss the loading dialog.
        AppUtils.showStyledToast(activity, errorResponse.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
