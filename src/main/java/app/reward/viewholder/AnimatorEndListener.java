/*
 * Hides and detaches a view once an animation finishes; CloverAnimateClickListener attaches it to
 * the tooltip animation so that the tapped view is set to GONE and removed from its parent after
 * the 300 ms shrink and fade.
 */
package app.reward.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 애니메이션 종료 리스너
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final CloverAnimateClickListener owner;
    public final View view;

    public AnimatorEndListener(CloverAnimateClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
