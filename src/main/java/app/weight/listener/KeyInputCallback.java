/*
 * Network callback for the RegInsertCuInfo request from the key input screen. Success passes the
 * response to the activity's onInsertResult, and a server error only shows its message as a toast.
 */
package app.weight.listener;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightKeyInputActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegInsertCuInfo;

import app.util.AppUtils;

public class KeyInputCallback implements AsyncCallback<RegInsertCuInfo> {

    public final WeightKeyInputActivity activity;

    public KeyInputCallback(WeightKeyInputActivity keyInputActivity) {
        this.activity = keyInputActivity;
    }

    @Override
    public void onError(RegInsertCuInfo response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(RegInsertCuInfo response) {
        WeightKeyInputActivity.onInsertResult(activity, response);
    }

    /**
     * Transport failures and HTTP errors are ignored, which leaves the screen unchanged with no
     * message.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
