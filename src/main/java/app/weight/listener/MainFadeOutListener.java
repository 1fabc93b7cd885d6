/*
 * Animation listener that, when the fade-out ends, sends a page view for the main measuring screen
 * and then marks the fade views as hidden. Start and repeat events are ignored.
 */
package app.weight.listener;

import android.view.animation.Animation;

import app.util.TrackerHelper;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

public class MainFadeOutListener implements Animation.AnimationListener {
    public final WeightMainActivity activity;

    public MainFadeOutListener(WeightMainActivity weightMainActivity) {
        activity = weightMainActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Sent once per completed fade-out, not when it starts.
        TrackerHelper.sendPageView("홈_IoT체중측정메인_체중측정", "main");
        WeightMainActivity.setFadeVisible(activity, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
