/*
 * Routes the winner-list result back to WinEventFragment, and every outcome first stops the
 * refresh spinner. Success hands the payload to applyResponse. An error with code ERR_REQ_9999
 * shows the empty view and hides the list, whatever was shown before. Any other error code shows
 * the server message in a styled toast.
 */
package app.event.list;

import android.view.View;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressEventVO;

/**
 * Response callback for the winner list.
 */
public class WinEventCallback implements AsyncCallback<ProgressEventVO> {

    public final WinEventFragment fragment;

    public WinEventCallback(WinEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ProgressEventVO data) {
        fragment.getSwipeLayout().setRefreshing(false);
        if (data.getCode().equals("ERR_REQ_9999")) {
            fragment.getEmptyView().setVisibility(View.VISIBLE);
            fragment.getRecyclerView().setVisibility(View.GONE);
        } else {
            AppUtils.showStyledToast(fragment.getActivity(), data.getMessage());
        }
    }

    @Override
    public void onSuccess(ProgressEventVO data) {
        fragment.getSwipeLayout().setRefreshing(false);
        fragment.applyResponse(data);
    }

    /**
     * HTTP errors and failures stop the refresh spinner; AsyncCall has already shown its alert.
     */
    @Override
    public void onHttpError(int statusCode) {
        fragment.getSwipeLayout().setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable response) {
        fragment.getSwipeLayout().setRefreshing(false);
    }

}
