package app.weight.listener;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegInsertScale;

/**
 * Reply to registering a scale. Success is handed to the activity. A server error shows only a
 * toast and does not dismiss the loading animation dialog, unlike the list and setting callbacks.
 */
public class WeightSettingInsertScaleCallback implements AsyncCallback<RegInsertScale> {
    public final WeightSettingActivity activity;

    public WeightSettingInsertScaleCallback(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegInsertScale response) {
        WeightSettingActivity.callHandleInsertScale(activity, response);
    }

    @Override
    public void onError(RegInsertScale errorResponse) {
        AppUtils.showStyledToast(activity, errorResponse.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
