/*
 * A Runnable that makes the activity's re-request button clickable again when run. It leaves the
 * button's background and every other view unchanged.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;

public class CertButtonEnableRunnable implements Runnable {
    public final MyMemberCertActivity activity;


    public CertButtonEnableRunnable(MyMemberCertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.certReRequestButton.setClickable(true);
    }
}
