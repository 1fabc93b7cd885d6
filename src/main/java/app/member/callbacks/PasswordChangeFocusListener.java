/*
 * Changes the colour of the activity's reLine when the watched view gains or loses focus. The
 * handler is bracketed by start and end events on the shared IMQAMpmAgent instance.
 */
package app.member.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PasswordChangeFocusListener implements View.OnFocusChangeListener {
    public final PasswordChangeActivity activity;


    public PasswordChangeFocusListener(PasswordChangeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The start and end events use the same name and method strings, so any early return
        // placed between them would leave the event unfinished.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordChangeActivity$5",
                "onFocusChange");
        if (hasFocus) {
            // With focus the line uses color_333333, and without focus it uses color_cccccc.
            activity.reLine.setBackgroundResource(R.color.color_333333);
        } else {
            activity.reLine.setBackgroundResource(R.color.color_cccccc);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordChangeActivity$5",
                "onFocusChange");
    }
}
