/*
 * Recolors the underline view activity.newLine when the watched field gains or loses focus:
 * color_333333 while focused, color_cccccc otherwise. Each call is bracketed by startEvent and
 * endEvent on the IMQAMpmAgent singleton with the same string pair, so the two pairs must be kept
 * identical.
 */
package app.member.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PasswordConfirmFocusListener implements View.OnFocusChangeListener {
    private final PasswordChangeActivity activity;

    public PasswordConfirmFocusListener(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordChangeActivity$3",
                "onFocusChange");
        // hasFocus comes from the framework and is true when the watched view has just taken
        // focus.
        if (hasFocus) {
            activity.newLine.setBackgroundResource(R.color.color_333333);
        } else {
            activity.newLine.setBackgroundResource(R.color.color_cccccc);
        }
        // endEvent runs only after the background change returns normally, because there is no
        // try/finally around the recoloring.
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordChangeActivity$3",
                "onFocusChange");
    }
}
