/*
 * Closes the payment history detail screen when its back control is tapped, wrapping finish() in
 * the monitoring agent's start and end events.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentHistoryDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DetailBackClickListener implements View.OnClickListener {
    public final CounsellorPaymentHistoryDetailActivity activity;

    public DetailBackClickListener(CounsellorPaymentHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentHistoryDetailActivity$1","onClick");
        // finish only schedules the close, so the end event is recorded right after the request,
        // not after the screen is gone.
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentHistoryDetailActivity$1","onClick");
    }
}
