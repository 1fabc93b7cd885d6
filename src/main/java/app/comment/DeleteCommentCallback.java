/*
 * Handles the result of deleting a comment: a server error shows the response message as a toast,
 * while success shows a fixed deletion notice, flags loading and refreshes the list.
 */
package app.comment;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class DeleteCommentCallback implements AsyncCallback<ResponseMap>
{

    @Override
    public void onError(ResponseMap response)
    {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable)
    {
    }

    @Override
    public void onHttpError(int resCode)
    {
    }

    @Override
    public void onSuccess(ResponseMap response)
    {
        String s = (String)response.getResponse().get("saveResult");
        AppUtils.showStyledToast(activity, "삭제되었습니다.");
        // Set before onRefresh so that CommentClearRunnable, which checks this flag, empties the
        // input and then resets it.
        activity.loading = true;
        activity.onRefresh();
    }

    public final CommentActivity activity;

    public DeleteCommentCallback(CommentActivity activity)
    {
        this.activity = activity;
    }
}
