package app.event.list;

import android.view.View;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressEventVO;

/**
 * Response callback for the progressing-event feed. Hands the page payload
 * to the fragment, or shows the empty state or an error message on error.
 */
public class ProgressEventCallback implements AsyncCallback<ProgressEventVO> {

    public final ProgressEventFragment fragment;
    public final int page;

    public ProgressEventCallback(ProgressEventFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(ProgressEventVO data) {
        fragment.getSwipeLayout().setRefreshing(false);
        // ERR_REQ_9999 is treated as "no data"; the empty state shows only when nothing is listed
        // yet, so a later page keeps the rows already shown.
        if (data.getCode().equals("ERR_REQ_9999")) {
            if (fragment.getAdapter() == null || fragment.getAdapter().getItemCount() <= 0) {
                fragment.getEmptyView().setVisibility(View.VISIBLE);
            }
        } else {
            // Any other error code is shown to the user as the server's message.
            AppUtils.showStyledToast(fragment.getActivity(), data.getMessage());
        }
    }

    @Override
    public void onSuccess(ProgressEventVO data) {
        fragment.getSwipeLayout().setRefreshing(false);
        // The page is the one captured when the request was made, so a late response still goes to
        // the right place: a replace for page 1, an append otherwise.
        fragment.applyResponse(data, page);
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
