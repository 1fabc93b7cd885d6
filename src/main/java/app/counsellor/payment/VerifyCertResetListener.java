/*
 * Resends the verification SMS on the certificate screen. A click empties certNumberInput, hides
 * errorMsg and calls sendVerifySms, inside MPM agent start and end events.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class VerifyCertResetListener implements View.OnClickListener {

    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertResetListener(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity$4", "onClick");
        CounsellorPaymentVerifyCertActivity.getBinding(activity).certNumberInput.setText("");
        // Hiding errorMsg clears any message, such as the expiry text VerifyCertCountDownTimer
        // shows on finish, before a new code is requested.
        CounsellorPaymentVerifyCertActivity.getBinding(activity).errorMsg.setVisibility(View.GONE);
        activity.sendVerifySms();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity$4", "onClick");
    }
}
