package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Click handler for the confirm button of the certificate verification screen; the work itself is
 * done by the activity's submitVerification.
 */
public class VerifyCertConfirmListener implements View.OnClickListener {

    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertConfirmListener(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The start and end events share one key string and must stay identical so the monitoring
        // agent can pair them.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity$3", "onClick");
        activity.submitVerification();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity$3", "onClick");
    }
}
