/*
 * Handles the notice list response for NoticeActivity, working directly on its fields. Every
 * outcome stops the swipe-to-refresh spinner, and success hands the response to populateList.
 * Error responses, failures and HTTP errors also dismiss the loading animation dialog. An error
 * response additionally clears hasNext, which stops NoticeScrollListener from asking for further
 * pages.
 */
package app.ui.usercenter;

import android.view.View;

import app.dialog.DialogHelper;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.NoticeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.notice.NoticeVO;

public class NoticeCallback implements AsyncCallback<NoticeVO> {
    private final NoticeActivity activity;

    public NoticeCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(NoticeVO vo) {
        activity.swipeLayout.setRefreshing(false);
        // Clearing hasNext ends paging after any error response, so a later scroll to the end of
        // the list requests nothing more.
        activity.hasNext = false;
        DialogHelper.dismissAnimationDialog(activity.getSupportFragmentManager());
        // "ERR_REQ_9999" replaces the list with the empty view, and any other code shows the
        // server message; the loading animation dialog is dismissed in both cases. Assumes the code
        // is not null.
        if (vo.getCode().equals("ERR_REQ_9999")) {
            activity.swipeLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            AppUtils.showStyledToast(activity, vo.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        activity.swipeLayout.setRefreshing(false);
        DialogHelper.dismissAnimationDialog(activity.getSupportFragmentManager());
    }

    @Override
    public void onHttpError(int statusCode) {
        activity.swipeLayout.setRefreshing(false);
        DialogHelper.dismissAnimationDialog(activity.getSupportFragmentManager());
    }

    @Override
    public void onSuccess(NoticeVO vo) {
        activity.swipeLayout.setRefreshing(false);
        activity.populateList(vo);
    }
}
