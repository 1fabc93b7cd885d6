/*
 * Runnable that adds the system navigation bar height to the owner's keyboard offset, then sizes
 * the web view to the scroll view's height and scrolls back to the top.
 */
package app.content.list;

import android.widget.LinearLayout;

/**
 * 네비게이션 높이 확인, 스크롤 위치 초기화 Runnable
 */
public final class NavigationBarTask implements Runnable {

    public final ContentDetailGripMiniFragment owner;

    public NavigationBarTask(ContentDetailGripMiniFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int resourceId = owner.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the offset stays
        // unchanged.
        if (resourceId > 0) {
            owner.setKeyboardOffset(owner.getKeyboardOffset() + owner.getResources().getDimensionPixelSize(resourceId));
        }
        owner.setLastScrollY(owner.getScrollView().getHeight());
        // -1 is MATCH_PARENT width; the scroll view must already be laid out for its height to be
        // usable.
        owner.getWebView().setLayoutParams(new LinearLayout.LayoutParams(-1, owner.getScrollView().getHeight()));
        owner.getScrollView().scrollTo(0, 0);
    }
}
