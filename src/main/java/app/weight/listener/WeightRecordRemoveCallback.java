/*
 * Reply handler for deleting an analysis record from the removal screen; it uses the same response
 * type as the record screen's delete callback.
 */
package app.weight.listener;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecordRemove;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegDeleteCuAnlInfo;

public class WeightRecordRemoveCallback implements AsyncCallback<RegDeleteCuAnlInfo> {
    public final WeightRecordRemove remove;

    public WeightRecordRemoveCallback(WeightRecordRemove remove) {
        this.remove = remove;
    }

    @Override
    public void onSuccess(RegDeleteCuAnlInfo response) {
        // Success is processed by the removal activity itself.
        remove.handleDeleteResponse(response);
    }

    @Override
    public void onError(RegDeleteCuAnlInfo errorResponse) {
        // Shows the server-supplied message as a toast; no dialog is dismissed.
        AppUtils.showStyledToast(remove, errorResponse.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
