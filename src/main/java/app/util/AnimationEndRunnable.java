/*
 * Runs the end callback of the listener set on its FrameAnimationDrawable, if one is set.
 */
package app.util;

/**
 * @Title: AnimationEndRunnable
 */
public class AnimationEndRunnable implements Runnable {

    public final FrameAnimationDrawable owner;

    public AnimationEndRunnable(FrameAnimationDrawable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The listener is read at run time, not at construction.
        if (FrameAnimationDrawable.getListener(owner) != null) {
            FrameAnimationDrawable.getListener(owner).onAnimationEnd();
        }
    }
}
