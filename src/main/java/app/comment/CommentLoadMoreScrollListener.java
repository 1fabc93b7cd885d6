package app.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

public class CommentLoadMoreScrollListener extends RecyclerView.OnScrollListener
{

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        // This check runs on every scroll callback, so reaching the last item can request the next
        // page more than once.
        super.onScrolled(recyclerview, i, j);
        // Loads the next page once the last item is reached.
        if(((LinearLayoutManager)recyclerview.getLayoutManager()).findLastCompletelyVisibleItemPosition() == recyclerview.getAdapter().getItemCount() - 1)
            activity.loadComments(++activity.page);
    }

    public final CommentActivity activity;

    public CommentLoadMoreScrollListener(CommentActivity commentactivity)
    {
        super();
        activity = commentactivity;
    }
}
