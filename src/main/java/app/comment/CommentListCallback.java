package app.comment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentDto;

public class CommentListCallback implements AsyncCallback<ResponseCommentDto>
{

    @Override
    public void onError(ResponseCommentDto response)
    {
        // The refresh spinner is stopped first so it cannot stay stuck on any error.
        activity.swipeLayout.setRefreshing(false);
        // Stops further paging on this error code.
        if("ERR_REQ_9999".equals(response.getCode())) {
            // Removing the scroll listener stops the load-more calls; nothing here adds it back.
            activity.commentRecycler.removeOnScrollListener(activity.scrollListener);
        }
        showLoadedRows();
    }

    /**
     * On an error or failure the empty view depends on the comments already loaded; an empty list
     * shows it. The count label shows the number of loaded rows, not a total from the server.
     */
    private void showLoadedRows()
    {
        if(activity.adapter.getItemCount()> 0) {
            activity.findViewById(R.id.emptView).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.emptView).setVisibility(View.VISIBLE);
        }
        activity.recentCountText.setText(activity.adapter.getItemCount()+"");
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        activity.swipeLayout.setRefreshing(false);
        showLoadedRows();
    }

    @Override
    public void onHttpError(int resCode)
    {
        activity.swipeLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResponseCommentDto response)
    {
        activity.swipeLayout.setRefreshing(false);
        // The page number captured at construction is passed along so the activity knows which
        // page this response belongs to.
        activity.onCommentsLoaded(response, page);
    }

    public final int page;
    public final CommentActivity activity;

    public CommentListCallback(CommentActivity activity, int page)
    {
        this.activity = activity;
        this.page = page;
    }
}
