/*
 * Waits out a countdown and then reveals the request count view with a short pop-in animation.
 * ProductDetailCallback starts it with 2000 ms and a 1000 ms interval, and only when the count
 * label was filled. Ticks do nothing, so only the finish matters.
 */
package app.market.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

public final class ConsultCountdownTimer extends CountDownTimer {
    public final ProductDetailCallback callback;

    public ConsultCountdownTimer(ProductDetailCallback productDetailCallback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = productDetailCallback;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        MarketDetailActivity marketDetailActivity = this.callback.activity;
        // The view must be visible for its animation to show; all three animators below target
        // this same view.
        MarketDetailActivity.getBinding(marketDetailActivity).prdCnslRqCntView.setVisibility(View.VISIBLE);
        // Pop the request count view in by scaling and fading it together
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animatorArr = new Animator[3];
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(MarketDetailActivity.getBinding(marketDetailActivity).prdCnslRqCntView, "scaleX", 0.0f, 1.0f);
        // Glider applies a sine ease-out over 300 to each animator, which matches the set's 300 ms
        // duration, so growth slows as the view nears full size.
        Glider.glide(Skill.SineEaseOut, 300.0f, scaleXAnimator);
        animatorArr[0] = scaleXAnimator;
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(MarketDetailActivity.getBinding(marketDetailActivity).prdCnslRqCntView, "scaleY", 0.0f, 1.0f);
        Glider.glide(Skill.SineEaseOut, 300.0f, scaleYAnimator);
        animatorArr[1] = scaleYAnimator;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(MarketDetailActivity.getBinding(marketDetailActivity).prdCnslRqCntView, "alpha", 0.0f, 1.0f);
        Glider.glide(Skill.SineEaseOut, 300.0f, alphaAnimator);
        animatorArr[2] = alphaAnimator;
        animatorSet.playTogether(animatorArr);
        // setDuration on the set applies 300 ms to every child animator.
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
