/*
 * Opens the card nickname screen from card management. A click starts
 * CounsellorPaymentCardNameActivity for a result under request code 9018 and hands it the current
 * nickname.
 */
package app.counsellor.payment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardNameActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardManageNameListener implements View.OnClickListener {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageNameListener(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity$3", "onClick");
        Intent intent = new Intent(activity, CounsellorPaymentCardNameActivity.class);
        // The extra uses the same key, ascdNm, that CardManageAscdCallback reads from the server
        // reply.
        intent.putExtra("ascdNm", CounsellorPaymentCardManageActivity.getNickname(activity));
        // Requests the slide_up enter animation, with 0 meaning no exit animation, for the screen
        // change.
        activity.overridePendingTransition(R.anim.slide_up, 0);
        activity.startActivityForResult(intent, 9018);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity$3", "onClick");
    }
}
