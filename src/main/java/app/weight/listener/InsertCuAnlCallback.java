/*
 * Network callback for the RegInsertCuAnlInfo request made from the weight main screen. Success
 * passes the response to the activity's handler. A server error shows its message and re-requests
 * the main data with the activity's pending key.
 */
package app.weight.listener;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegInsertCuAnlInfo;

import app.util.AppUtils;

public class InsertCuAnlCallback implements AsyncCallback<RegInsertCuAnlInfo> {

    public final WeightMainActivity activity;

    public InsertCuAnlCallback(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onError(RegInsertCuAnlInfo response) {
        AppUtils.showStyledToast(activity, response.getMessage());
        activity.requestWeightMain(WeightMainActivity.getPendingKey(activity));
    }

    @Override
    public void onSuccess(RegInsertCuAnlInfo response) {
        WeightMainActivity.handleInsertCuAnlInfo(activity, response);
    }

    /**
     * Transport failures and HTTP errors are ignored, so they neither toast nor reload.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
