/*
 * Handles a request from the event progress screen whose reply is a common response. Success hands
 * the response to the activity. An error response shows its server message as a toast. A network
 * failure and an HTTP error show the same server-connection error toast.
 */
package app.event;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

public class EventProgressCallback implements AsyncCallback<CommonResponse> {

    public final EventProgressActivity activity;

    public EventProgressCallback(EventProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        EventProgressActivity.deliverJoinResult(activity, response);
    }

    @Override
    public void onError(CommonResponse response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        AppUtils.showStyledToast(activity, activity.getString(R.string.server_connection_error_txt));
    }

    @Override
    public void onHttpError(int httpCode) {
        AppUtils.showStyledToast(activity, activity.getString(R.string.server_connection_error_txt));
    }

}
