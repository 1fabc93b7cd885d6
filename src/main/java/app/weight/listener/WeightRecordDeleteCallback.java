/*
 * Handles the server reply to deleting an analysis record from the record screen.
 */
package app.weight.listener;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecord;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegDeleteCuAnlInfo;

public class WeightRecordDeleteCallback implements AsyncCallback<RegDeleteCuAnlInfo> {
    public final WeightRecord record;

    public WeightRecordDeleteCallback(WeightRecord record) {
        this.record = record;
    }

    @Override
    public void onSuccess(RegDeleteCuAnlInfo response) {
        // The record activity decides what a successful delete does to its screen.
        record.handleDeleteResponse(response);
    }

    @Override
    public void onError(RegDeleteCuAnlInfo errorResponse) {
        // The server's message is toasted with the record activity as context; no loading dialog
        // is dismissed here.
        AppUtils.showStyledToast(record, errorResponse.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
