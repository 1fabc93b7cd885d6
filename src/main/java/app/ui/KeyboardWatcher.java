/*
 * Watches a window for the soft keyboard showing and hiding by registering a layout listener on
 * its decor view as soon as it is built. The listener reads and updates this object's state
 * through the static accessors below: the reused frame Rect, the last visible height and the fixed
 * threshold. Until unregister is called, every layout pass of the window runs the check.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyboardWatcher {
	public final Window window;
	public final Function1<Integer, Unit> onHeightChanged;
	public final Function0<Unit> onHidden;
	/**
	 * The minimum change in visible height, in pixels, that counts as the keyboard appearing or
	 * leaving.
	 */
	public final int thresholdPx;
	/**
	 * Starts at 0, which the listener treats as having no baseline yet.
	 */
	public int visibleHeight;
	/**
	 * Overwritten by each layout pass rather than reallocated.
	 */
	public final Rect visibleFrame;
	public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	public KeyboardWatcher(Window window, Function1<? super Integer, Unit> onHeightChanged, Function0<Unit> onHidden) {
		this.window = window;
		this.onHeightChanged = (Function1<Integer, Unit>) onHeightChanged;
		this.onHidden = onHidden;
		this.thresholdPx = 150;
		this.visibleFrame = new Rect();
		// Kept in a field so that the same listener instance can later be removed by unregister.
		this.layoutListener = new KeyboardLayoutListener(this);

		View decorView = this.window.getDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public static final int getVisibleHeight(KeyboardWatcher instance) {
		return instance.visibleHeight;
	}

	public static final int getThreshold(KeyboardWatcher instance) {
		return instance.thresholdPx;
	}

	public static final Function0 getOnHidden(KeyboardWatcher instance) {
		return instance.onHidden;
	}

	public static final Function1 getOnHeightChanged(KeyboardWatcher instance) {
		return instance.onHeightChanged;
	}

	public static final Window getWindow(KeyboardWatcher instance) {
		return instance.window;
	}

	public static final Rect getVisibleFrame(KeyboardWatcher instance) {
		return instance.visibleFrame;
	}

	public static final void setVisibleHeight(KeyboardWatcher instance, int height) {
		instance.visibleHeight = height;
	}

	public final void unregister() {
		View decorView = this.window.getDecorView();
		// Needs the same listener object that the constructor added; removing a different instance
		// would leave the original attached.
		decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
	}
}
