/*
 * Makes the ID-find resend button clickable again and sets its label text to opaque black; the
 * only state it holds is the activity reference.
 */
package app.login.callbacks;

import android.graphics.Color;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

public class IdFindEnableRunnable implements Runnable {
    public final IDFindActivity activity;

    public IdFindEnableRunnable(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resendButton.setClickable(true);
        activity.resendText.setTextColor(Color.parseColor("#" + "000000"));
    }
}
