/*
 * Scroll listener for the content list that requests further pages after a delay and keeps a
 * running vertical offset in the fragment. Each scroll adds dy to that total, and when scrolling
 * stops the total decides whether the floating button is moved away or shown. The page number
 * lives in the fragment and is advanced by PageLoadTask.
 */
package app.content.list;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

/**
 * 스크롤 리스너
 * 스크롤량을 누적하고 멈췄을 때 200 미만이면 상단 뷰를 숨기고 그 이상이면 표시
 */
public final class ContentListScrollListener extends EndlessRecyclerScrollListener {

    public final ContentListFragment fragment;

    public ContentListScrollListener(ContentListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // The next page is requested 500 ms later through PageLoadTask, on a Handler tied to the
        // calling thread's Looper.
        new Handler().postDelayed(new PageLoadTask(this), 500);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // dy is positive when scrolling down and negative when scrolling up, so the sum tracks
        // distance from the start: +150 then -50 leaves 100.
        fragment.setTotalScrollY(fragment.getTotalScrollY() + dy);
        super.onScrolled(view, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // dy is in pixels, so a total of 199 moves the button and 200 or more shows it.
            if (fragment.getTotalScrollY() < 200) {
                // Near the top the scroll-to-top button moves 70dp down, out of sight.
                fragment.moveFloatingButton(fragment.getBinding().floatingButton, 70);
            } else {
                fragment.showButton(fragment.getBinding().floatingButton);
            }
        }
    }
}
