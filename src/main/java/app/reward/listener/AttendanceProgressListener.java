/*
 * Drives the coin view from an animator: on each frame the animated value goes straight to the
 * coin view's setProgress in AttendanceCheckActivity.
 */
package app.reward.listener;

import android.animation.ValueAnimator;

import com.galvetia.parecis.amore.obvora.activity.reward.AttendanceCheckActivity;

public class AttendanceProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final AttendanceCheckActivity activity;

    public AttendanceProgressListener(AttendanceCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The cast to Float needs an animator that produces float values, as ValueAnimator.ofFloat
        // does; an int animator would throw ClassCastException here.
        float progress = (Float) animation.getAnimatedValue();
        AttendanceCheckActivity.getCoinView(activity).setProgress(progress);
    }
}
