/*
 * Makes the phone login re-send button clickable again and sets its label to opaque black. Both
 * views are reached through PhoneNumberLoginActivity's static getters.
 */
package app.login.callbacks;

import android.graphics.Color;

import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;

public class PhoneLoginEnableRunnable implements Runnable {
    public final PhoneNumberLoginActivity activity;

    public PhoneLoginEnableRunnable(PhoneNumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhoneNumberLoginActivity.getReCertButton(activity).setClickable(true);
        PhoneNumberLoginActivity.getReCertTextView(activity).setTextColor(Color.parseColor("#" + "000000"));
    }
}
