/*
 * Decides, for each touch event, whether the enclosing view may intercept the gesture, based on
 * one flag that the host sets with setTouchLocked.
 */
package com.galvetia.parecis.amore.obvora.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView inside a scroll view that keeps its own touch gestures, so the page scrolls rather than
 * the enclosing view. While touch is locked the enclosing view takes the gestures instead.
 */
public class TouchyWebView extends WebView {

    public boolean touchLocked = false;

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTouchLocked() {
        return touchLocked;
    }

    public void setTouchLocked(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // Unlocked means interception is disallowed. The request is repeated on every event
            // because the parent clears it when a new gesture begins. A detached view has no
            // parent and skips the request.
            getParent().requestDisallowInterceptTouchEvent(!touchLocked);
        }
        return super.onTouchEvent(event);
    }
}
