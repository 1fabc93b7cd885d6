/*
 * Handles the comment report request. Success shows a confirmation toast and refreshes the list,
 * and an error response toasts the server's message.
 */
package app.comment.reply;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class ReportCallback implements AsyncCallback<ResponseMap> {
    public final CommentFragment fragment;

    public ReportCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseMap data) {
        AppUtils.showStyledToast(fragment.getActivity(), "신고가 접수되었습니다.");
        // The loading flag is left unchanged here, unlike after a delete, save or write, so
        // ClearInputRunnable will not empty the input.
        fragment.onRefresh();
    }

    @Override
    public void onError(ResponseMap data) {
        AppUtils.showStyledToast(fragment.getActivity(), data.getMessage());
    }

    @Override
    public void onHttpError(int status) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
