/*
 * Handles the reply to a win-event request on the winners screen. Success hands the result to the
 * activity, and an error response shows the server message as a toast. Failures and HTTP errors
 * are ignored, so the screen stays as it was.
 */
package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventWinActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.WinEventVo;

import app.util.AppUtils;

public class EventWinCallback implements AsyncCallback<WinEventVo> {

    public final EventWinActivity activity;

    public EventWinCallback(EventWinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WinEventVo result) {
        EventWinActivity.handleWinResult(activity, result);
    }

    @Override
    public void onError(WinEventVo result) {
        AppUtils.showStyledToast(activity, result.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpCode) {
    }

}
