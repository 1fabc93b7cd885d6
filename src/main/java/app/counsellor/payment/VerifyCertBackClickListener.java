/*
 * Closes the payment certification screen when its back control is tapped, recording the tap
 * between the monitoring agent's start and end events.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class VerifyCertBackClickListener implements View.OnClickListener {
    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertBackClickListener(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity$1","onClick");
        // finish only schedules the close, so the end event follows the request at once, not the
        // screen's removal.
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity$1","onClick");
    }
}
