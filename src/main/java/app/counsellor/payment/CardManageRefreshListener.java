/*
 * Binds a click on the card management screen to invokeCheckCounselor on the activity given at
 * construction. The call is bracketed by MPM agent start and end events with matching keys.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardManageRefreshListener implements View.OnClickListener {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageRefreshListener(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity$2", "onClick");
        // Each click makes its own call; the listener keeps no state between clicks.
        CounsellorPaymentCardManageActivity.invokeCheckCounselor(activity);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity$2", "onClick");
    }
}
