/*
 * Scrolls the market search scroll view to its bottom; fetchPage posts it to the view so it runs
 * on a later pass of the UI thread.
 */
package app.search;

import android.view.View;

public class ScrollToTopRunnable implements Runnable {

    public final MarketSearchFragment fragment;

    public ScrollToTopRunnable(MarketSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MarketSearchFragment.getBinding(fragment).scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
