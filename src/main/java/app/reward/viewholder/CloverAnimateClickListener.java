/*
 * Dismisses the clover tooltip when it is tapped. It shrinks and fades the holder's tooltip text,
 * removes the tapped view when the animation ends, and stores today's date in preferences as the
 * tooltip date.
 */
package app.reward.viewholder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

import app.util.AppPrefs;
import app.util.RemainingTime;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 클로버 애니메이션 정의 클릭 리스너
 */
public class CloverAnimateClickListener implements View.OnClickListener {
    public final CloverViewHolder holder;

    public CloverAnimateClickListener(CloverViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover$2", "onClick");

        AnimatorSet animatorSet = new AnimatorSet();
        // Scale X, scale Y and alpha each go from 1 to 0 on a sine ease-out curve set by Glider,
        // and playTogether runs all three in parallel over 300 ms.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(CloverViewHolder.getTooltipText(holder), "scaleX", 1.0f, 0.0f);
        Glider.glide(Skill.SineEaseOut, 300, animatorScaleX);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(CloverViewHolder.getTooltipText(holder), "scaleY", 1.0f, 0.0f);
        Glider.glide(Skill.SineEaseOut, 300, animatorScaleY);
        ObjectAnimator animatorFade = ObjectAnimator.ofFloat(CloverViewHolder.getTooltipText(holder), "alpha", 1.0f, 0.0f);
        Glider.glide(Skill.SineEaseOut, 300, animatorFade);
        animatorSet.playTogether(
                animatorScaleX,
                animatorScaleY,
                animatorFade
        );
        animatorSet.setDuration(300);
        animatorSet.start();
        // The end listener receives v, the tapped view, and hides and detaches it once the 300 ms
        // run completes.
        animatorSet.addListener(new AnimatorEndListener(this, v));
        // The date is written as yyyyMMdd at tap time, right after the animation starts rather
        // than after it ends.
        AppPrefs.setCloverTooltipDate(RemainingTime.formatDate("yyyyMMdd", System.currentTimeMillis()));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover$2", "onClick");
    }

}
