/*
 * After a successful post, leaves edit mode, restores the screen title text and shows the count
 * label again, then flags loading and refreshes the list.
 */
package app.comment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class CommentPostCallback implements AsyncCallback<ResponseMap>
{

    @Override
    public void onError(ResponseMap response)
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
    public void onSuccess(ResponseMap response)
    {
        activity.editMode = false;
        activity.titleText.setText("댓글");
        activity.recentCountText.setVisibility(View.VISIBLE);
        // Must precede onRefresh: CommentClearRunnable clears the input only while this flag is
        // set, then resets it to false.
        activity.loading = true;
        activity.onRefresh();
    }

    public final CommentActivity activity;

    public CommentPostCallback(CommentActivity activity)
    {
        this.activity = activity;
    }
}
