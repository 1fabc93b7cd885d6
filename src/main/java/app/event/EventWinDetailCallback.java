/*
 * Receives event detail for the winners screen in the same way as the progress screen's detail
 * callback. Success passes the detail to the activity, an error response shows its message, and
 * failures and HTTP errors are ignored.
 */
package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventWinActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressDetailEventVO;

import app.util.AppUtils;

public class EventWinDetailCallback implements AsyncCallback<ProgressDetailEventVO> {

    public final EventWinActivity activity;

    public EventWinDetailCallback(EventWinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProgressDetailEventVO result) {

        EventWinActivity.handleProgressDetail(activity, result);
    }

    @Override
    public void onError(ProgressDetailEventVO result) {

        // Only code BQR_EVT_0005 also closes the winners screen after the toast. Every other error
        // keeps it open, and a null code takes the else branch.
        if("BQR_EVT_0005".equals(result.getCode())) {
            AppUtils.showStyledToast(activity, result.getMessage());
            activity.finish();
        } else {
            AppUtils.showStyledToast(activity, result.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpCode) {
    }

}
