/*
 * Starts card registration from the payment card screen. A click opens
 * CounsellorPaymentCardRegisterActivity for a result under request code 9017, with the type extra
 * set to N, inside MPM agent start and end events.
 */
package app.counsellor.payment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardRegisterClickListener implements View.OnClickListener {

    public final CounsellorPaymentCardActivity activity;

    public CardRegisterClickListener(CounsellorPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity$3", "onClick");
        Intent intent = new Intent(activity, CounsellorPaymentCardRegisterActivity.class);
        // CardTypeRegisterListener starts the same activity under the same code with M, so only
        // this extra tells the two launches apart.
        intent.putExtra("type", "N");
        activity.startActivityForResult(intent, 9017);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity$3", "onClick");
    }
}
