/*
 * Receives the event detail for the progress screen. Success passes the detail to the activity,
 * and an error response shows its message as a toast. Failures and HTTP errors are ignored.
 */
package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressDetailEventVO;

import app.util.AppUtils;

public class EventProgressDetailCallback implements AsyncCallback<ProgressDetailEventVO> {

    public final EventProgressActivity activity;

    public EventProgressDetailCallback(EventProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProgressDetailEventVO result) {

        EventProgressActivity.deliverDetail(activity, result);
    }

    @Override
    public void onError(ProgressDetailEventVO result) {

        // Both branches show the message, but only code BQR_EVT_0005 also closes the screen.
        // Calling equals on the literal lets a null code fall to the else branch.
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
