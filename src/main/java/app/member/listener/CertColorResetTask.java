/*
 * Runnable that, when run, sets the text colour of the activity's btnCertReReqText back to opaque
 * black.
 */
package app.member.listener;

import android.graphics.Color;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;

public class CertColorResetTask implements Runnable {

    public final MemberCertActivity activity;

    public CertColorResetTask(MemberCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.btnCertReReqText.setTextColor(Color.parseColor("#000000"));
    }
}
