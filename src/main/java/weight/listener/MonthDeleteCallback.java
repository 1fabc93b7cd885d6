/*
 * Receives the result of a month-wide record deletion for MonthWeightFragment. A success result
 * goes to MonthWeightFragment.onDeleted, and a server error result closes the loading dialog and
 * shows its message. Only these two outcomes have handlers.
 */
package weight.listener;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegDeleteCuAnlInfo;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class MonthDeleteCallback implements AsyncCallback<RegDeleteCuAnlInfo> {
    public final MonthWeightFragment fragment;

    public MonthDeleteCallback(MonthWeightFragment monthWeightFragment) {
        this.fragment = monthWeightFragment;
    }

    @Override public void onSuccess(RegDeleteCuAnlInfo result) {
        // The static helper gets the fragment explicitly, because the callback holds only this
        // reference and no other state.
        MonthWeightFragment.onDeleted(fragment, result);
    }

    @Override public void onFailure(Throwable error) {
    }

    @Override public void onError(RegDeleteCuAnlInfo result) {
        // On a server error the loading animation dialog is dismissed and a toast is shown.
        DialogHelper.dismissAnimationDialog(fragment.requireActivity().getSupportFragmentManager());
        // requireActivity throws if the fragment is no longer attached when the response arrives.
        AppUtils.showStyledToast(fragment.requireActivity(), result.getMessage());
    }

    @Override public void onHttpError(int errorCode) {
    }
}
