package app.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

public class CommentLoadMoreScrollListener extends RecyclerView.OnScrollListener
{

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // This check runs on every scroll callback, so the next page is requested only once
        // for each item count, or again after a refresh restarts at page 1.
        super.onScrolled(recyclerView, dx, dy);
        // Loads the next page once the last item is reached.
        int count = recyclerView.getAdapter().getItemCount();
        if(((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == count - 1 && (count != requestedCount || activity.page == 1))
        {
            requestedCount = count;
            activity.loadComments(++activity.page);
        }
    }

    private int requestedCount = -1;

    public final CommentActivity activity;

    public CommentLoadMoreScrollListener(CommentActivity activity)
    {
        super();
        this.activity = activity;
    }
}
