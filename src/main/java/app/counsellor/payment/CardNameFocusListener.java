/*
 * Opens the card name input screen when the register screen's card name field gains focus. It
 * passes the field's current text as the extra ascdNm and starts CounsellorPaymentCardNameActivity
 * for result 9018. IMQAMpmAgent start and end events wrap every focus change, whether the field
 * gains or loses focus.
 */
package app.counsellor.payment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardNameActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;

import app.util.DebugLog;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CardNameFocusListener implements View.OnFocusChangeListener {
    public final CounsellorPaymentCardRegisterActivity activity;

    public CardNameFocusListener(CounsellorPaymentCardRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity$4",
                "onFocusChange");
        // Losing focus also arrives here, with hasFocus false; in that case only the event pair
        // runs, so leaving the field never opens the name screen.
        if (hasFocus) {
            DebugLog.log("xxxxxxxxxxx " + CounsellorPaymentCardRegisterActivity.getBinding(activity).cardNameText.getText());

            Intent intent = new Intent(activity, CounsellorPaymentCardNameActivity.class);
            intent.putExtra("ascdNm", CounsellorPaymentCardRegisterActivity.getBinding(activity).cardNameText.getText().toString());
            activity.overridePendingTransition(R.anim.slide_up, 0);
            // The name screen's result returns to the register activity under request code 9018,
            // the same code the click listener uses.
            activity.startActivityForResult(intent, 9018);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity$4",
                "onFocusChange");
    }
}
