/*
 * Asks the certification activity to send the verification SMS when the submit control is tapped,
 * recording the tap between the monitoring agent's start and end events.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class VerifyCertSubmitClickListener implements View.OnClickListener {
    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertSubmitClickListener(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity$2","onClick");
        // The send runs between the two events, so the recorded span covers only the time
        // sendVerifySms takes to return.
        activity.sendVerifySms();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity$2","onClick");
    }
}
