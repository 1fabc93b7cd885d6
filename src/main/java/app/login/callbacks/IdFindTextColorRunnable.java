/*
 * Sets the ID-find resend label to opaque black and leaves the button's clickable state alone,
 * whereas the enable runnable changes both.
 */
package app.login.callbacks;

import android.graphics.Color;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

public class IdFindTextColorRunnable implements Runnable {
    public final IDFindActivity activity;

    public IdFindTextColorRunnable(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resendText.setTextColor(Color.parseColor("#" + "000000"));
    }
}
