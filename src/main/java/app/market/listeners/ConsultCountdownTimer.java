package app.market.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

/**
 * Waits out the countdown and then reveals the consult request count view. onTick does nothing, so
 * only the total duration matters.
 */
public final class ConsultCountdownTimer extends CountDownTimer {
    public final ProductDetailCallback callback;

    public ConsultCountdownTimer(ProductDetailCallback productDetailCallback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = productDetailCallback;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        MarketDetailActivity marketDetailActivity;
        LinearLayout linearLayout;
        marketDetailActivity = this.callback.activity;
        LinearLayout linearLayout2 = MarketDetailActivity.getBinding(marketDetailActivity).prdCnslRqCntView;
        // The view must be visible before the animation starts, or the pop-in cannot be seen.
        linearLayout2.setVisibility(0);
        // Pop the request count view in by scaling and fading it together
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animatorArr = new Animator[3];
        Skill skill = Skill.SineEaseOut;
        linearLayout = MarketDetailActivity.getBinding(marketDetailActivity).prdCnslRqCntView;
        // Each animator starts from 0, so the view is invisible and collapsed until the set runs.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(linearLayout, "scaleX", 0.0f, 1.0f);
        // Glider applies SineEaseOut over 300 ms, matching the set duration below.
        Glider.glide(skill, 300.0f, scaleXAnimator);
        animatorArr[0] = scaleXAnimator;
        Skill skill2 = Skill.SineEaseOut;
        linearLayout = MarketDetailActivity.getBinding(marketDetailActivity).prdCnslRqCntView;
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(linearLayout, "scaleY", 0.0f, 1.0f);
        Glider.glide(skill2, 300.0f, scaleYAnimator);
        animatorArr[1] = scaleYAnimator;
        Skill skill3 = Skill.SineEaseOut;
        linearLayout = MarketDetailActivity.getBinding(marketDetailActivity).prdCnslRqCntView;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(linearLayout, "alpha", 0.0f, 1.0f);
        Glider.glide(skill3, 300.0f, alphaAnimator);
        animatorArr[2] = alphaAnimator;
        animatorSet.playTogether(animatorArr);
        // Sets the duration for all three animators, so 300 here should stay in step with the
        // 300.0f given to Glider.
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
