/*
 * Shared scroll-change listener whose callback does nothing; the single INSTANCE serves wherever a
 * listener is required but no reaction is wanted.
 */
package app.content.list;

import android.view.View;

/**
 * 스크롤 변경 리스너 (동작 없음)
 */
public final class NoOpScrollListener implements View.OnScrollChangeListener {

    public static final NoOpScrollListener INSTANCE = new NoOpScrollListener();

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
