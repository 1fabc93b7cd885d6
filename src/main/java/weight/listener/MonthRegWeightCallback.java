/*
 * Receives the result of saving a weight entry from the month screen. Success goes to
 * MonthWeightFragment.onWeightRecorded, and a server error result shows its message as a toast.
 */
package weight.listener;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegWeightMain;

import app.util.AppUtils;

public class MonthRegWeightCallback implements AsyncCallback<RegWeightMain> {
    public final MonthWeightFragment fragment;

    public MonthRegWeightCallback(MonthWeightFragment monthWeightFragment) {
        fragment = monthWeightFragment;
    }

    @Override
    public void onSuccess(RegWeightMain result) {
        MonthWeightFragment.onWeightRecorded(fragment, result);
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onError(RegWeightMain result) {
        // getContext is used here instead of requireActivity, so a detached fragment passes a null
        // context to the toast helper.
        AppUtils.showStyledToast(fragment.getContext(), result.getMessage());
    }

    @Override
    public void onHttpError(int errorCode) {
    }
}
