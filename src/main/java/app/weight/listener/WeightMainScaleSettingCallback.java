/*
 * Receives the scale setting reply for the main screen and hands a successful response to the
 * activity for processing.
 */
package app.weight.listener;

import app.dialog.DialogHelper;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleSettingInfo;

public class WeightMainScaleSettingCallback implements AsyncCallback<RegScaleSettingInfo> {
    public final WeightMainActivity activity;

    public WeightMainScaleSettingCallback(WeightMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegScaleSettingInfo response) {
        // Handling of the parsed settings stays in the activity; this callback only forwards the
        // response.
        WeightMainActivity.callHandleScaleSettingInfo(activity, response);
    }

    @Override
    public void onError(RegScaleSettingInfo errorResponse) {
        // The loading animation dialog is dismissed before the toast, and the toast text comes
        // straight from the error response.
        DialogHelper.dismissAnimationDialog(activity.getSupportFragmentManager());
        AppUtils.showStyledToast(activity, errorResponse.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
