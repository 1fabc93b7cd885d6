/*
 * The panel's position lives in one float, slideOffset. topFor turns it into a top edge and moveTo
 * turns a top back into it, so layout, dragging and settling always agree. During a drag,
 * onTouchEvent moves the panel directly. A release or a setPanelState call starts a PanelScroller
 * settle toward the target top. computeScroll steps that settle each frame and commits the pending
 * settleTarget when it ends. Before the panel child exists or a layout pass has happened, a state
 * change jumps straight to its offset.
 */
package com.galvetia.parecis.amore.obvora.activity.market.slidingpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import app.market.slidingpanel.helpers.PanelScroller;
import app.market.slidingpanel.helpers.PanelToggleListener;
import app.market.slidingpanel.helpers.ScrollOffsetCalculator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layout whose first child is the main view and whose second child is a panel that slides up
 * over it. Collapsed, the panel shows its top strip at the bottom; anchored, it opens to the anchor
 * point; expanded, it covers the layout; hidden, it is gone below. The panel follows a vertical
 * drag and settles on release; a click on it toggles it (PanelToggleListener). While it is open the
 * main view is faded, and a click there goes to the fade listener. Listeners hear each slide and
 * each change of state.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * Converted to pixels in the constructor: at density 2, 68 dp gives 136 px.
     */
    private static final int PANEL_HEIGHT_DP = 68;
    /**
     * drawChild reads only the alpha byte of this colour and scales it by slideOffset.
     */
    private static final int FADE_COLOR = 0x99000000;
    private static final int SETTLE_MILLIS = 400;

    private final List<PanelSlideListener> panelSlideListeners = new CopyOnWriteArrayList<>();
    private final Paint fadePaint = new Paint();
    private final PanelScroller scroller;
    private final ScrollOffsetCalculator scrollOffsetCalculator = new ScrollOffsetCalculator();
    private final int touchSlop;
    private final int panelHeight;

    private PanelState slideState = PanelState.COLLAPSED;
    /**
     * The state to commit when the running settle ends; it is null when no settle is pending.
     */
    private PanelState settleTarget;
    /**
     * At 1 the anchor equals full expansion, so a released drag never targets ANCHORED.
     */
    private float anchorPoint = 1f;
    /** 0 when collapsed, 1 when expanded, below 0 when hidden. */
    private float slideOffset;
    private boolean touchEnabled = true;
    private View.OnClickListener fadeOnClickListener;
    private View slideableView;
    /**
     * The touch-down point and the panel top at that moment, recorded in onInterceptTouchEvent; a
     * drag then moves the panel by the finger's travel from there.
     */
    private float downX;
    private float downY;
    private int downTop;
    private boolean isDragging;
    /**
     * Set when the gesture began on the faded area above an open panel. That down is intercepted
     * so that its up can become a fade click.
     */
    private boolean downOnFade;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        panelHeight = (int) (PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new PanelScroller(context);
        fadePaint.setColor(FADE_COLOR);
        setWillNotDraw(false);
    }

    public static PanelState getSlideState(SlidingUpPanelLayout layout) {
        return layout.slideState;
    }

    public static float getAnchorPoint(SlidingUpPanelLayout layout) {
        return layout.anchorPoint;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    /**
     * Touch handling is off when the flag is cleared, before the panel child has been added, or
     * while the panel is hidden.
     */
    public boolean isTouchEnabled() {
        return touchEnabled && slideableView != null && slideState != PanelState.HIDDEN;
    }

    public PanelState getPanelState() {
        return slideState;
    }

    public void setPanelState(PanelState state) {
        // The request is ignored when it is null, is DRAGGING (which only startDrag enters),
        // repeats the current state, or names the target of a settle already running. For example,
        // asking for EXPANDED twice during one animation does not restart it.
        if (state == null || state == PanelState.DRAGGING || state == slideState || scroller.getDragState() == PanelScroller.STATE_SETTLING && state == settleTarget) {
            return;
        }
        // With no panel or no layout pass there is nothing to animate, so offset and state are set
        // at once; onLayout later places the panel at topFor of that offset.
        if (slideableView == null || !isLaidOut()) {
            applySlideOffset(offsetOf(state));
            setPanelStateInternal(state);
            return;
        }
        // slideState changes only in computeScroll when the settle ends, so listeners see the old
        // state, or DRAGGING, until then.
        settleTarget = state;
        scroller.smoothSlideTo(slideableView.getTop(), topFor(offsetOf(state)), SETTLE_MILLIS);
        postInvalidateOnAnimation();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the second child added becomes the panel and gets the toggle listener; a later
        // child is laid out like the main view and never slides.
        if (getChildCount() == 2) {
            slideableView = child;
            slideableView.setOnClickListener(new PanelToggleListener(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes whatever their mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The panel is measured at the full height. A MATCH_PARENT main child gets the height
            // minus the strip, so 1000 px with a 136 px strip gives 864. Other children get at
            // most the full height.
            int childHeight = child == slideableView || child.getLayoutParams().height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(child == slideableView ? height : Math.max(0, height - panelHeight), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Taking the panel top from slideOffset means a relayout keeps the panel where the
            // drag or settle left it; every other child sits at the top.
            int top = child == slideableView ? topFor(slideOffset) : 0;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.getDragState() != PanelScroller.STATE_SETTLING || slideableView == null) {
            return;
        }
        boolean settling = scroller.continueSettling(this);
        // The last step snaps to getFinalTop, so the panel ends exactly on the target top.
        moveTo(settling ? scroller.getCurrentTop() : scroller.getFinalTop());
        if (settling) {
            postInvalidateOnAnimation();
        } else if (settleTarget != null) {
            // The pending target is cleared before it is committed, so it no longer counts as
            // pending once listeners hear the change.
            PanelState target = settleTarget;
            settleTarget = null;
            setPanelStateInternal(target);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child != slideableView && slideableView != null && slideOffset > 0) {
            // The alpha grows with the offset. The colour's alpha byte is 153, so a half-open
            // panel gives 76 and a fully open one 153.
            fadePaint.setAlpha((int) (((FADE_COLOR >>> 24) & 0xff) * slideOffset));
            // The overlay is drawn after each non-panel child and stops at the panel's top edge.
            canvas.drawRect(0, 0, getWidth(), slideableView.getTop(), fadePaint);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is intercepted while a settle animates, so touches then go to the children.
        if (!isEnabled() || !isTouchEnabled() || scroller.getDragState() == PanelScroller.STATE_SETTLING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Recorded here because this method sees the down before any child; onTouchEvent
                // depends on these fields.
                downTop = slideableView.getTop();
                isDragging = false;
                downOnFade = slideOffset > 0 && fadeOnClickListener != null && ev.getY() < slideableView.getTop();
                return downOnFade;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A drag starts only for a mainly vertical move past the touch slop that began on
                // the panel. A downward pull on an expanded panel whose scrollable content is
                // scrolled does not start one, so that content can scroll back first.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX) && isOverPanel(downY)
                        && !(dy > 0 && slideState == PanelState.EXPANDED && contentScrolled())) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                // Later events are taken only once a drag has begun.
                return isDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || !isTouchEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is claimed only when it lands on the panel or was marked as a fade
                // down.
                return downOnFade || isOverPanel(ev.getY());
            case MotionEvent.ACTION_MOVE:
                // Moves that reach this view directly can also start a drag, subject only to the
                // vertical slop test.
                if (!isDragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    startDrag();
                }
                if (isDragging) {
                    // The new top is the down top plus the finger's travel, clamped between the
                    // expanded and collapsed tops. With a 1000 px layout, a 136 px strip and a
                    // 1000 px panel, the range is 864, so tops stay within 0 to 864.
                    moveTo(Math.max(topFor(1f), Math.min(topFor(0f), downTop + (int) (ev.getY() - downY))));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    scroller.setDragState(PanelScroller.STATE_IDLE);
                    // The release target is EXPANDED at or above the midpoint between anchor and
                    // full. It is ANCHORED at or above half the anchor when the anchor is below 1,
                    // and COLLAPSED otherwise. With anchor 0.5, an offset of 0.8 expands (cut
                    // 0.75), 0.3 anchors (cut 0.25) and 0.2 collapses.
                    PanelState target = slideOffset >= (1f + anchorPoint) / 2 ? PanelState.EXPANDED
                            : anchorPoint < 1f && slideOffset >= anchorPoint / 2 ? PanelState.ANCHORED : PanelState.COLLAPSED;
                    setPanelState(target);
                } else if (downOnFade && ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() < slideableView.getTop()) {
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    fadeOnClickListener.onClick(this);
                }
                // Cleared on every up or cancel so that the next gesture starts fresh.
                downOnFade = false;
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        isDragging = true;
        // Stops ancestors, such as a scrolling parent, from taking the rest of the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        scroller.setDragState(PanelScroller.STATE_DRAGGING);
        // Listeners hear DRAGGING at once; the final state follows when the settle after the
        // release ends.
        setPanelStateInternal(PanelState.DRAGGING);
    }

    private boolean isOverPanel(float y) {
        return slideableView != null && y >= slideableView.getTop() && y < slideableView.getBottom();
    }

    private boolean contentScrolled() {
        // Returns true when the first scrollable view found inside the panel reports a positive
        // scroll offset.
        return scrollOffsetCalculator.getScrollOffset(findScrollable(slideableView), true) > 0;
    }

    /**
     * A depth-first search that returns the first match, so with two lists the earlier child wins;
     * it returns null when the panel has no scrollable view.
     */
    private static View findScrollable(View view) {
        if (view instanceof ScrollView || view instanceof ListView || view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private float offsetOf(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return anchorPoint;
            case HIDDEN:
                // HIDDEN lies one strip height below collapsed, expressed as a negative offset. A
                // 136 px strip over an 864 px range gives about -0.157, which puts the top at
                // 1000, the bottom edge. With no range, it falls back to -1.
                return slideRange() == 0 ? -1f : -(float) panelHeight / slideRange();
            default:
                // COLLAPSED and DRAGGING both map to 0.
                return 0f;
        }
    }

    private int slideRange() {
        // The travel between the collapsed and expanded tops: panel height minus the strip, never
        // below 0.
        return slideableView == null ? 0 : Math.max(0, slideableView.getMeasuredHeight() - panelHeight);
    }

    private int topFor(float offset) {
        // An offset of 0 puts the top at the strip, and 1 raises it by the whole range. An offset
        // of 0.5 with 1000, 136 and 864 gives 1000 - 136 - 432 = 432.
        return getMeasuredHeight() - panelHeight - (int) (offset * slideRange());
    }

    private void moveTo(int top) {
        int range = slideRange();
        // The inverse of topFor: top 432 gives (864 - 432) / 864 = 0.5. Listeners get this offset
        // before the view actually moves.
        applySlideOffset(range == 0 ? 0f : (float) (getMeasuredHeight() - panelHeight - top) / range);
        // Shifting by the difference avoids a layout pass on every frame.
        slideableView.offsetTopAndBottom(top - slideableView.getTop());
        invalidate();
    }

    private void applySlideOffset(float offset) {
        slideOffset = offset;
        // The offset is always stored, but listeners hear slides only once a panel exists.
        if (slideableView != null) {
            for (PanelSlideListener listener : panelSlideListeners) {
                listener.onPanelSlide(slideableView, offset);
            }
        }
    }

    private void setPanelStateInternal(PanelState state) {
        // Repeats are dropped, so listeners hear only real transitions.
        if (slideState == state) {
            return;
        }
        PanelState previous = slideState;
        slideState = state;
        // State changes pass the layout itself as the view, whereas slide events pass the panel.
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelStateChanged(this, previous, state);
        }
    }
}
