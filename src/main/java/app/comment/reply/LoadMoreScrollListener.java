package app.comment.reply;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final CommentFragment fragment;
    private int requestedAtCount = -1;

    public LoadMoreScrollListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fires on every scroll event while the last item is fully visible; a page is requested
        // only once per item count, until new items have arrived or a refresh restarts at page 1.
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == itemCount - 1
                && (itemCount != requestedAtCount || fragment.page == 1)) {
            requestedAtCount = itemCount;
            fragment.loadComments(++fragment.page);
        }
    }
}
