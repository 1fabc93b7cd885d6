/*
 * Wraps an OverScroller that moves only along y, so each settle animates the panel top from one
 * pixel offset to another. smoothSlideTo starts the animation and marks settling. The caller then
 * calls continueSettling each frame and reads getCurrentTop while it returns true. abort stops
 * immediately and goes idle, whereas a natural end leaves the state at settling until the posted
 * runnable runs.
 */
package app.market.slidingpanel.helpers;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

/**
 * Moves the sliding panel's top edge to a target with a quintic ease out, and keeps the drag
 * state: 0 idle, 1 dragged by a finger, 2 settling. When settling ends, the state goes back to
 * idle on the next frame (PanelScrollRunnable).
 */
public class PanelScroller {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private final OverScroller scroller;

    /**
     * Starts idle. smoothSlideTo sets settling, abort sets idle, and callers set any other state
     * through setDragState.
     */
    private int dragState = STATE_IDLE;

    public PanelScroller(Context context) {
        this.scroller = new OverScroller(context, new QuinticEaseOutInterpolator());
    }

    public int getDragState() {
        return dragState;
    }

    public void setDragState(int dragState) {
        this.dragState = dragState;
    }

    /**
     * Any running animation is aborted first, so a new target replaces the old one. For example,
     * fromTop 800 and toTop 200 give dy -600 over durationMillis.
     */
    public void smoothSlideTo(int fromTop, int toTop, int durationMillis) {
        scroller.abortAnimation();
        scroller.startScroll(0, fromTop, 0, toTop - fromTop, durationMillis);
        setDragState(STATE_SETTLING);
    }

    /** Advances the settling; returns false once it has ended. */
    public boolean continueSettling(View host) {
        if (dragState != STATE_SETTLING) {
            return false;
        }
        // computeScrollOffset updates getCurrY for this frame. The isFinished check makes the
        // frame on which the animation completes return false.
        if (scroller.computeScrollOffset() && !scroller.isFinished()) {
            return true;
        }
        // The reset to idle is posted instead of done here, so the state stays STATE_SETTLING
        // until the runnable runs.
        host.post(new PanelScrollRunnable(this));
        return false;
    }

    public int getCurrentTop() {
        return scroller.getCurrY();
    }

    /**
     * Target top of the current or most recent animation, available before settling ends.
     */
    public int getFinalTop() {
        return scroller.getFinalY();
    }

    public void abort() {
        scroller.abortAnimation();
        setDragState(STATE_IDLE);
    }
}
