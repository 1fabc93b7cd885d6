package app.util;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * @Title: FrameAnimationDrawable
 *
 * @Description: Listens for an animation to finish and calls the AnimationEndListener
 *               callback.
 *
 */
public class FrameAnimationDrawable extends AnimationDrawable {

    public AnimationEndListener listener;
    public Handler handler = null;
    public Runnable frameRunnable = null;

    public FrameAnimationDrawable(AnimationDrawable aniDrawable) {
        frameRunnable = new AnimationEndRunnable(this);

        // Copies the frames and durations of the source; its oneshot setting is not copied.
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            this.addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
        }
        // The handler is bound to the main looper, so the listener always runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts the end event when the last frame is selected, delayed by that frame's duration, so it
     * fires when that frame ends and not when it begins.
     */
    @Override
    public boolean selectDrawable(int idx) {
        // Frame 0 is skipped, so a drawable with a single frame never reports an end.
        if (idx != 0) {
            // if there is more than one frame, this condition holds
            if (idx == getNumberOfFrames() - 1) {
                // it is the last frame if going forward,
                // the delay before posting an end animation event is length of duration
                handler.postDelayed(frameRunnable, getDuration(idx));
            }
        }
        return super.selectDrawable(idx);
    }

    /**
     *  Callback for an animation ending.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Sets the current listener for when the animation ends.
     */
    public void setListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    public static AnimationEndListener getListener(FrameAnimationDrawable drawable) {
        return drawable.listener;
    }
}
