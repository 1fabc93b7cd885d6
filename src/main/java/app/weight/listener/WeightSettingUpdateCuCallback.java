/*
 * Handles the reply to updating user info on the settings screen.
 */
package app.weight.listener;

import app.util.AppPrefs;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegUpdateCuInfo;

public class WeightSettingUpdateCuCallback implements AsyncCallback<RegUpdateCuInfo> {
    public final WeightSettingActivity activity;

    public WeightSettingUpdateCuCallback(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegUpdateCuInfo response) {
        // Success handling is done entirely by the activity.
        WeightSettingActivity.callHandleUpdateCuInfo(activity, response);
    }

    @Override
    public void onError(RegUpdateCuInfo errorResponse) {
        // After the server message is toasted, the height text view is set to the value from
        // AppPrefs.getUserKey(), replacing its current text.
        AppUtils.showStyledToast(activity, errorResponse.getMessage());
        WeightSettingActivity.getHeightText(activity).setText(AppPrefs.getUserKey());
    }

    @Override
    public void onHttpError(int errorCode) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
