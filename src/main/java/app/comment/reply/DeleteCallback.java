/*
 * Handles the comment delete request. Success shows a toast, sets the fragment's loading flag and
 * refreshes the list, and an error response toasts the server's message.
 */
package app.comment.reply;

import java.util.Map;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class DeleteCallback implements AsyncCallback<ResponseMap> {
    public final CommentFragment fragment;

    public DeleteCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseMap data) {
        Map<String, Object> res = data.getResponse();
        String saveResult = (String) res.get("saveResult");
        AppUtils.showStyledToast(fragment.getActivity(), "삭제되었습니다.");
        // ClearInputRunnable empties the input box only while this flag is true, then resets it.
        fragment.loading = true;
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
