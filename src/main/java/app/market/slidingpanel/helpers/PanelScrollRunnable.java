/*
 * Deferred task that sets the given scroller's drag state back to 0 when run.
 */
package app.market.slidingpanel.helpers;

public class PanelScrollRunnable implements Runnable {
    public final PanelScroller scroller;

    public PanelScrollRunnable(PanelScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        this.scroller.setDragState(0);
    }
}
