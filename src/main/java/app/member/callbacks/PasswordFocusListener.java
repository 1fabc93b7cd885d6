/*
 * Recolors the underline view activity.nowLine when the watched field gains or loses focus:
 * color_333333 while focused, color_cccccc when focus leaves. Each call is wrapped in startEvent
 * and endEvent on the IMQAMpmAgent singleton, and both calls must use the same string pair.
 */
package app.member.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PasswordFocusListener implements View.OnFocusChangeListener {
    private final PasswordChangeActivity activity;

    public PasswordFocusListener(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordChangeActivity$1",
                "onFocusChange");
        // hasFocus is supplied by the framework and is true when the view has just received focus.
        if (hasFocus) {
            activity.nowLine.setBackgroundResource(R.color.color_333333);
        } else {
            activity.nowLine.setBackgroundResource(R.color.color_cccccc);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordChangeActivity$1",
                "onFocusChange");
    }
}
