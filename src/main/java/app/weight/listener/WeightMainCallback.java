/*
 * Network callback for the weight main request; a successful response goes unchanged to the
 * activity's handleWeightMain.
 */
package app.weight.listener;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegWeightMain;

import app.dialog.DialogHelper;
import app.util.AppUtils;

/**
 * Handles the weight main response; server errors dismiss the loading animation dialog and then
 * show a toast.
 */
public class WeightMainCallback implements AsyncCallback<RegWeightMain> {

    public final WeightMainActivity activity;

    public WeightMainCallback(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onError(RegWeightMain response) {
        DialogHelper.dismissAnimationDialog(activity.getSupportFragmentManager());
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(RegWeightMain response) {
        // This callback itself does not dismiss the loading dialog on success.
        WeightMainActivity.handleWeightMain(activity, response);
    }

    /**
     * Transport failures and HTTP errors are ignored, so in those cases this callback leaves the
     * loading dialog up and shows no message.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
