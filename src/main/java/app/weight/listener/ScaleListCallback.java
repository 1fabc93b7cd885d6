/*
 * Network callback for the scale list request from the weight main screen; a successful response
 * goes to the activity's handleScaleList.
 */
package app.weight.listener;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleList;

import app.dialog.DialogHelper;
import app.util.AppUtils;

/**
 * Handles the scale list response; server errors dismiss the loading animation dialog and then
 * show a toast.
 */
public class ScaleListCallback implements AsyncCallback<RegScaleList> {

    public final WeightMainActivity activity;

    public ScaleListCallback(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onError(RegScaleList response) {
        DialogHelper.dismissAnimationDialog(activity.getSupportFragmentManager());
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(RegScaleList response) {
        // This callback itself does not dismiss the loading dialog on success.
        WeightMainActivity.handleScaleList(activity, response);
    }

    /**
     * Transport failures and HTTP errors are ignored, so in those cases this callback neither
     * dismisses the loading dialog nor shows a message.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
