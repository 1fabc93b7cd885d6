/*
 * Sets the phone login re-send label to opaque black through the static getter and leaves the
 * button's clickable state unchanged.
 */
package app.login.callbacks;

import android.graphics.Color;

import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;

public class PhoneLoginTextColorRunnable implements Runnable {
    public final PhoneNumberLoginActivity activity;

    public PhoneLoginTextColorRunnable(PhoneNumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhoneNumberLoginActivity.getReCertTextView(activity).setTextColor(Color.parseColor("#" + "000000"));
    }
}
