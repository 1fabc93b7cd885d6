/*
 * Shows the content_toast bubble on ContentDetailActivity when its countdown ends, unless an
 * inquiry was already requested; ticks are ignored. The bubble pops in by scaling from zero to
 * full size on both axes while it fades in.
 */
package app.counsellor;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;

public class ToastAnimationTimer extends CountDownTimer {
    public final ContentDetailActivity activity;
    public ToastAnimationTimer(ContentDetailActivity activity, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        if (!activity.inquiryRequested) {
            activity.findViewById(R.id.content_toast).setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            // All three animators run together with a sine ease-out over 300 ms, and the set
            // duration matches, so the scale and the fade finish together.
            set.playTogether(
                    Glider.glide(Skill.SineEaseOut, 300, ObjectAnimator.ofFloat(activity.findViewById(R.id.content_toast), "scaleX", 0f, 1f)),
                    Glider.glide(Skill.SineEaseOut, 300, ObjectAnimator.ofFloat(activity.findViewById(R.id.content_toast), "scaleY", 0f, 1f)),
                    Glider.glide(Skill.SineEaseOut, 300, ObjectAnimator.ofFloat(activity.findViewById(R.id.content_toast), "alpha", 0f, 1f))
            );
            set.setDuration(300);
            set.start();
        }
    }
}
