/*
 * Closes the card management screen on click by finishing the activity given at construction. The
 * call is wrapped in MPM agent start and end events.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardManageCloseListener implements View.OnClickListener {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageCloseListener(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both agent calls pass the same class-path key and onClick label.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity$1", "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity$1", "onClick");
    }
}
