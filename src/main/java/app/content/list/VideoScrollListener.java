package app.content.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

/**
 * 스크롤 리스너
 */
public final class VideoScrollListener extends EndlessRecyclerScrollListener {

    public final ContentListFragment2 fragment;

    public VideoScrollListener(ContentListFragment2 fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Loads the next page at once, unlike ContentListScrollListener, which waits 500ms.
        ContentListFragment2.setPage(fragment, ContentListFragment2.getPage(fragment) + 1);
        ContentListFragment2.requestPage(fragment, ContentListFragment2.getPage(fragment));
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // The scroll total is kept in the field reached through getTotalCount and is added after
        // the superclass runs.
        ContentListFragment2.setTotalCount(fragment, ContentListFragment2.getTotalCount(fragment) + dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Plays whichever video is visible before the header is shown or hidden.
            fragment.playVisibleVideo(recyclerView);
            if (ContentListFragment2.getTotalCount(fragment) < 200) {
                fragment.slideOut(fragment.getBinding().topView, 70);
            } else {
                fragment.slideIn(fragment.getBinding().topView);
            }
        }
    }
}
