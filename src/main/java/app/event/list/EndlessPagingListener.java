package app.event.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

/**
 * Local scroll listener for the progressing-event feed. Only wires the
 * page-load callback back to {@link ProgressEventFragment#requestPage(int)}.
 */
public class EndlessPagingListener extends EndlessRecyclerScrollListener {

    public final ProgressEventFragment fragment;

    /**
     * Page numbers come from the base class; ProgressEventFragment treats page 1 as a full reload
     * and any later page as an append.
     */
    public EndlessPagingListener(ProgressEventFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Each call starts a new request, so overlapping pages are not guarded against here.
        fragment.requestPage(page);
    }

}
