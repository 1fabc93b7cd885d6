/*
 * Scrolls the fragment's ScrollView to the top; scrollToTop posts it only after checking
 * scrollView is non-null.
 */
package app.my.main;

import android.widget.ScrollView;

public class ScrollToTopRunnable implements Runnable {

	private final MyMainFragment fragment;

	public ScrollToTopRunnable(MyMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

}
