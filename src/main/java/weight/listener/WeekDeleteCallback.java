/*
 * Receives the result of a week-wide record deletion. Success goes to
 * WeekRecordFragment.onDeleteResponse. A server error result shows its message as a toast and does
 * not close any loading dialog.
 */
package weight.listener;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegDeleteCuAnlInfo;

import app.util.AppUtils;

public class WeekDeleteCallback implements AsyncCallback<RegDeleteCuAnlInfo> {
    public final WeekRecordFragment fragment;
    public WeekDeleteCallback(WeekRecordFragment weekRecordFragment) {
        fragment = weekRecordFragment;
    }

    @Override
    public void onSuccess(RegDeleteCuAnlInfo result) {
        WeekRecordFragment.onDeleteResponse(fragment, result);
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onError(RegDeleteCuAnlInfo result) {
        // requireActivity throws if the fragment has been detached by the time the response
        // arrives.
        AppUtils.showStyledToast(fragment.requireActivity(), result.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }
}
