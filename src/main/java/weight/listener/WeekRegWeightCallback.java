/*
 * Receives the result of saving a weight entry from the week screen. Success is passed to
 * WeekRecordFragment.addWeightRecord. A server error result closes the loading dialog and then
 * shows its message.
 */
package weight.listener;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegWeightMain;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class WeekRegWeightCallback implements AsyncCallback<RegWeightMain> {
    public final WeekRecordFragment fragment;

    public WeekRegWeightCallback(WeekRecordFragment weekRecordFragment) {
        fragment = weekRecordFragment;
    }

    @Override
    public void onSuccess(RegWeightMain result) {
        // The fragment is passed in explicitly, because this callback keeps no state of its own
        // besides it.
        WeekRecordFragment.addWeightRecord(fragment, result);
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onError(RegWeightMain result) {
        // A server error dismisses the loading animation dialog and shows a toast.
        DialogHelper.dismissAnimationDialog(fragment.requireActivity().getSupportFragmentManager());
        // requireActivity is used above but getContext here, so only the dialog step throws when
        // the fragment is detached.
        AppUtils.showStyledToast(fragment.getContext(), result.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }
}
