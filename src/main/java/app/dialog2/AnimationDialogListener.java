/*
 * Bridges FrameAnimationDrawable's end callback to AnimationDialogFragment, passing the fragment
 * to its AnimationListener; bindAnimation attaches this bridge only when that listener is set.
 */
package app.dialog2;

import app.util.FrameAnimationDrawable;

public class AnimationDialogListener implements FrameAnimationDrawable.AnimationEndListener {
    public final AnimationDialogFragment fragment;

    public AnimationDialogListener(AnimationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd() {
        AnimationDialogFragment current = fragment;
        current.listener.onFinished(current);
    }
}
