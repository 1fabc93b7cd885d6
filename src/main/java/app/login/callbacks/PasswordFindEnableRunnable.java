/*
 * Task that makes the certification re-request button clickable again and turns its label black,
 * ending the wait before another code can be requested.
 */
package app.login.callbacks;

import android.graphics.Color;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;

public class PasswordFindEnableRunnable implements Runnable {
    public final PasswordFindActivity activity;

    public PasswordFindEnableRunnable(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PasswordFindActivity.getCertReRequestButton(activity).setClickable(true);
        PasswordFindActivity.getCertReRequestText(activity).setTextColor(Color.parseColor("#000000"));
    }
}
