/*
 * On a click, sends the current text of the register screen's card name field to
 * CounsellorPaymentCardNameActivity and starts that activity for a result. A pair of startEvent
 * and endEvent calls on the IMQAMpmAgent instance wraps this work, and both calls use the same key
 * and method name.
 */
package app.counsellor.payment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardNameActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;

import app.util.DebugLog;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CardNameClickListener implements View.OnClickListener {
    public final CounsellorPaymentCardRegisterActivity activity;

    public CardNameClickListener(CounsellorPaymentCardRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity$5",
                "onClick");
        DebugLog.log("xxxxxxxxxxx " + CounsellorPaymentCardRegisterActivity.getBinding(activity).cardNameText.getText());

        Intent intent = new Intent(activity, CounsellorPaymentCardNameActivity.class);
        // The field text goes out under the extra key ascdNm, and toString() turns the
        // CharSequence into a String, so the name screen must read it back with that same key.
        intent.putExtra("ascdNm", CounsellorPaymentCardRegisterActivity.getBinding(activity).cardNameText.getText().toString());
        activity.overridePendingTransition(R.anim.slide_up, 0);
        // Request code 9018 identifies this result when it comes back to the register activity.
        activity.startActivityForResult(intent, 9018);
        // The end call must repeat the start call's key and name exactly so that the two pair up.
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity$5",
                "onClick");
    }
}
