/*
 * Runs on every global layout pass of the watched window's decor view and infers soft-keyboard
 * changes from the visible display frame. Each pass measures the frame into the watcher's shared
 * Rect and compares its height with the height saved on the previous pass. If the frame shrank by
 * more than the threshold, the watcher's height callback fires; if it grew by more, the hidden
 * callback fires. The new height is then stored as the next baseline.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final KeyboardWatcher watcher;

	public KeyboardLayoutListener(KeyboardWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public final void onGlobalLayout() {
		boolean frameShrankPastThreshold;
		boolean frameGrewPastThreshold;
		boolean doesKeyboardVisibilityCheckNeeded;
		int newVisibleHeight;
		KeyboardWatcher.getWindow(watcher).getDecorView().getWindowVisibleDisplayFrame(KeyboardWatcher.getVisibleFrame(watcher));
		newVisibleHeight = KeyboardWatcher.getVisibleFrame(watcher).height();
		// A stored height of 0 means no pass has run yet, so the first pass only records a
		// baseline and fires nothing.
		doesKeyboardVisibilityCheckNeeded = KeyboardWatcher.getVisibleHeight(watcher) != 0;
		if (doesKeyboardVisibilityCheckNeeded) {
			// Both comparisons are strict: with a threshold of 150, a drop from 2000 to 1850 fires
			// nothing, while a drop to 1849 fires.
			frameShrankPastThreshold = KeyboardWatcher.getVisibleHeight(watcher) > KeyboardWatcher.getThreshold(watcher) + newVisibleHeight;
			frameGrewPastThreshold = KeyboardWatcher.getVisibleHeight(watcher) + KeyboardWatcher.getThreshold(watcher) < newVisibleHeight;

			if (frameShrankPastThreshold) {
				View decorView = KeyboardWatcher.getWindow(watcher).getDecorView();
				// The keyboard height is whatever lies below the visible frame: a decor height of
				// 2200 and a frame bottom of 1300 give 900.
				int keyboardHeight = decorView.getHeight() - KeyboardWatcher.getVisibleFrame(watcher).bottom;
				Function1 onHeightChanged = KeyboardWatcher.getOnHeightChanged(watcher);
				if (onHeightChanged != null) {
					onHeightChanged.invoke(keyboardHeight);
				}

			} else if (frameGrewPastThreshold) {
				Function0 onHidden = KeyboardWatcher.getOnHidden(watcher);
				if (onHidden != null) {
					onHidden.invoke();
				}
			}
		}

		// The height is stored even when no callback fired, so changes of up to the threshold move
		// the baseline without notice.
		KeyboardWatcher.setVisibleHeight(watcher, newVisibleHeight);
	}
}
