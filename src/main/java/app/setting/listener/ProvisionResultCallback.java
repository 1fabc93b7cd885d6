/*
 * Passes a successful CommonResponse from the agreement update to
 * SelectProvisionAgreeActivity.handleUpdateResponse, while the other three outcomes do nothing.
 * Any check of the result status inside a successful response is left to that handler, because
 * this callback forwards the response unchanged.
 */
package app.setting.listener;

import com.galvetia.parecis.amore.obvora.activity.my.setting.SelectProvisionAgreeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

public class ProvisionResultCallback implements AsyncCallback<CommonResponse> {
    private final SelectProvisionAgreeActivity activity;

    public ProvisionResultCallback(SelectProvisionAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        SelectProvisionAgreeActivity.handleUpdateResponse(activity, response);
    }

    @Override
    public void onError(CommonResponse response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
