/*
 * Shows the category strip's more button while there is content to the right and hides it once the
 * strip is scrolled to its right end.
 */
package app.market.fragment;

import android.view.View;

class ScrollVisibilityListener implements View.OnScrollChangeListener {

    private final MarketFragment fragment;

    ScrollVisibilityListener(MarketFragment f) {
        this.fragment = f;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Compares the last child's right edge with the visible right edge: right edge 1200, width
        // 400 and scrollX 800 give 0, so the button is hidden; at scrollX 500 the difference is
        // 300 and it shows.
        int countMenu = MarketFragment.getCategoryScroll(fragment).getChildAt(MarketFragment.getCategoryScroll(fragment).getChildCount() - 1).getRight();
        int screenOrigin = MarketFragment.getCategoryScroll(fragment).getWidth() + MarketFragment.getCategoryScroll(fragment).getScrollX();

        if (countMenu - screenOrigin == 0) {
            MarketFragment.getMoreButton(fragment).setVisibility(View.GONE);
        } else {
            MarketFragment.getMoreButton(fragment).setVisibility(View.VISIBLE);
        }
    }
}
