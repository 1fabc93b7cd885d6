/*
 * Scroll listener for the video list. It loads the next page at once, adds vertical scroll to the
 * fragment's running total, and on each stop plays the visible video, then moves or shows the
 * floating button.
 */
package app.content.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

/**
 * 스크롤 리스너
 */
public final class VideoScrollListener extends EndlessRecyclerScrollListener {

    public final ContentListVideoFragment fragment;

    public VideoScrollListener(ContentListVideoFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // The page is incremented before loading, so loadPage receives the new value.
        fragment.setPage(fragment.getPage() + 1);
        fragment.loadPage(fragment.getPage());
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Unlike the content list, super runs before dy is added; the total rises when scrolling
        // down and falls when scrolling up.
        fragment.setTotalCount(fragment.getTotalCount() + dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Playback of the visible video is retried on every idle state, before the button is
            // handled.
            fragment.playVisibleVideo(recyclerView);
            // Below 200 the button is moved by 70; a total of 350, for example, shows it instead.
            if (fragment.getTotalCount() < 200) {
                fragment.moveFloatingButton(fragment.getBinding().floatingButton, 70);
            } else {
                fragment.showButton(fragment.getBinding().floatingButton);
            }
        }
    }
}
