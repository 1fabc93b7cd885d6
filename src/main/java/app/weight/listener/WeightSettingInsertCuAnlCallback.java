/*
 * Handles the reply after a body composition record is sent from the settings screen, the request
 * that the save click listener builds.
 */
package app.weight.listener;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegInsertCuAnlInfo;

public class WeightSettingInsertCuAnlCallback implements AsyncCallback<RegInsertCuAnlInfo> {
    public final WeightSettingActivity activity;

    public WeightSettingInsertCuAnlCallback(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegInsertCuAnlInfo response) {
        // All success handling lives in the activity.
        WeightSettingActivity.callHandleInsertCuAnlInfo(activity, response);
    }

    @Override
    public void onError(RegInsertCuAnlInfo errorResponse) {
        // Errors toast the server message; no loading dialog is dismissed here.
        AppUtils.showStyledToast(activity, errorResponse.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
