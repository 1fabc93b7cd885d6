/*
 * Drives a coin view from a running animator: on every frame, the animated value is pushed into
 * the coin view's progress.
 */
package app.weight.listener;

import android.animation.ValueAnimator;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;

public class WeightCoinAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final WeightCoinActivity activity;

    public WeightCoinAnimationListener(WeightCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; an int animator
        // would make this cast throw.
        float value = (Float) animation.getAnimatedValue();
        WeightCoinActivity.getCoinView(activity).setProgress(value);
    }
}
