/*
 * Receives the result of a comment-page request. Every outcome first stops the swipe-refresh
 * spinner. Success passes the data and the requested page position to the fragment, and the
 * failure paths show the empty view only when the adapter holds no items.
 */
package app.comment.reply;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentDto;

public class CommentListCallback implements AsyncCallback<ResponseCommentDto> {
    public final CommentFragment fragment;
    public final int position;

    public CommentListCallback(CommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponseCommentDto data) {
        fragment.swipeLayout.setRefreshing(false);
        fragment.onCommentsLoaded(data, position);
    }

    @Override
    public void onError(ResponseCommentDto data) {
        fragment.swipeLayout.setRefreshing(false);

        // A response with this error code detaches the scroll listener, so scrolling to the end of
        // the list stops requesting further pages.
        if ("ERR_REQ_9999".equals(data.getCode())) {
            fragment.recyclerView.removeOnScrollListener(fragment.scrollListener);
        }
        if(fragment.adapter.getItemCount() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        // The count label shows the adapter's item count as text; for example, 12 rows gives "12".
        fragment.countText.setText("" + fragment.adapter.getItemCount());
    }

    @Override
    public void onHttpError(int status) {
        fragment.swipeLayout.setRefreshing(false);
        fragment.emptyView.setVisibility(fragment.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.swipeLayout.setRefreshing(false);
        fragment.emptyView.setVisibility(fragment.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
