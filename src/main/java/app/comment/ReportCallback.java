/*
 * Handles the outcome of reporting a comment: a server error shows its message as a toast, while
 * success shows a fixed receipt notice and refreshes the list.
 */
package app.comment;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class ReportCallback implements AsyncCallback<ResponseMap>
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
        AppUtils.showStyledToast(activity, "신고가 접수되었습니다.");
        // Unlike the post and delete callbacks, this one leaves the loading flag as it is before
        // refreshing.
        activity.onRefresh();
    }

    public final CommentActivity activity;

    public ReportCallback(CommentActivity activity)
    {
        this.activity = activity;
    }
}
