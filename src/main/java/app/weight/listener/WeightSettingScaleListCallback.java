package app.weight.listener;

import app.dialog.DialogHelper;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleList;

/**
 * Delivers the registered scale list to the settings screen. On a server error the loading
 * animation dialog is dismissed before a toast with the message; transport errors are silent.
 */
public class WeightSettingScaleListCallback implements AsyncCallback<RegScaleList> {
    public final WeightSettingActivity activity;

    public WeightSettingScaleListCallback(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegScaleList response) {
        WeightSettingActivity.callHandleScaleList(activity, response);
    }

    @Override
    public void onError(RegScaleList errorResponse) {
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
