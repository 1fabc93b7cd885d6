/*
 * Closes the payment card screen when the bound view is clicked, by calling finish on the activity
 * given at construction.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardCloseClickListener implements View.OnClickListener {

    public final CounsellorPaymentCardActivity activity;

    public CardCloseClickListener(CounsellorPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The MPM agent brackets the handler with start and end events that use identical keys.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity$1", "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity$1", "onClick");
    }
}
