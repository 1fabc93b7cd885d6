/*
 * Keeps the report-reason info from the server on the activity, where CommentReasonSelectListener
 * later picks a reason code by list position.
 */
package app.comment;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;

public class CommentReasonCallback
        implements AsyncCallback<ResponseCommentStmRsnDto>
{

    @Override
    public void onError(ResponseCommentStmRsnDto response)
    {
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
    public void onSuccess(ResponseCommentStmRsnDto response)
    {
        // Each successful response replaces the whole stored info, so positions always refer to
        // the latest list.
        activity.stmRsnInfo = response.getResponseCommentStmRsnDto();
    }

    public final CommentActivity activity;

    public CommentReasonCallback(CommentActivity activity)
    {
        this.activity = activity;
    }
}
