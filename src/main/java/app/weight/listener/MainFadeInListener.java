/*
 * Animation listener that marks the main screen's fade views as visible once the fade-in ends.
 * Start and repeat events are ignored.
 */
package app.weight.listener;

import android.view.animation.Animation;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

public class MainFadeInListener implements Animation.AnimationListener {
    public final WeightMainActivity activity;

    public MainFadeInListener(WeightMainActivity weightMainActivity) {
        activity = weightMainActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is set only at the end, so during the animation the activity keeps its previous
        // value.
        WeightMainActivity.setFadeVisible(activity, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
