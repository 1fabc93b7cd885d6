/*
 * On each animation frame, casts the animator's current value to Float and sets it as the progress
 * of the activity's coin view. The animator must therefore produce float values, or the cast
 * throws ClassCastException.
 */
package app.friendinvitation.listeners;

import android.animation.ValueAnimator;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

public class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FriendInvitationActivity activity;

    public ProgressAnimatorUpdateListener(final FriendInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FriendInvitationActivity.getCoinView(activity).setProgress((Float) animation.getAnimatedValue());
    }
}
