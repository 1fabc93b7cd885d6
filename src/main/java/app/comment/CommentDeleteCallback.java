/*
 * Handles the reply to a comment request: on success it flags loading and triggers a refresh of
 * the comment list, while error, failure and HTTP error callbacks leave the activity as it is.
 */
package app.comment;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class CommentDeleteCallback implements AsyncCallback<ResponseMap>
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
        String s = (String)response.getResponse().get("saveResult");
        // Set before onRefresh because CommentClearRunnable empties the input only while this flag
        // is true.
        activity.loading = true;
        activity.onRefresh();
    }

    public final CommentActivity activity;

    public CommentDeleteCallback(CommentActivity activity)
    {
        this.activity = activity;
    }
}
