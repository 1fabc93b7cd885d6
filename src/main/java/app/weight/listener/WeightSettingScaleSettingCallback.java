package app.weight.listener;

import app.dialog.DialogHelper;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleSettingInfo;

/**
 * Scale setting reply for the settings screen. A server error dismisses the loading animation
 * dialog, then shows a toast with the message; HTTP errors and failures are ignored.
 */
public class WeightSettingScaleSettingCallback implements AsyncCallback<RegScaleSettingInfo> {
    public final WeightSettingActivity activity;

    public WeightSettingScaleSettingCallback(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegScaleSettingInfo response) {
        WeightSettingActivity.callHandleScaleSettingInfo(activity, response);
    }

    @Override
    public void onError(RegScaleSettingInfo errorResponse) {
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
