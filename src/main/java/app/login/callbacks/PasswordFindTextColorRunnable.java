/*
 * Task that only turns the re-request label black and leaves the button's clickability as it is,
 * unlike the task that also re-enables the button.
 */
package app.login.callbacks;

import android.graphics.Color;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;

public class PasswordFindTextColorRunnable implements Runnable {
    public final PasswordFindActivity activity;

    public PasswordFindTextColorRunnable(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PasswordFindActivity.getCertReRequestText(activity).setTextColor(Color.parseColor("#000000"));
    }
}
