/*
 * Handles the back button on the card registration screen. It hides the keyboard and finishes
 * without setting a result, so a caller that started it for a result gets the default
 * RESULT_CANCELED. The work runs inside a start/end monitoring event.
 */
package app.counsellor.payment;

import android.view.View;

import app.util.AppUtils;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardRegisterBackListener implements View.OnClickListener{

	public final CounsellorPaymentCardRegisterActivity activity;

	public CardRegisterBackListener(CounsellorPaymentCardRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity$1",
				"onClick");
		
		AppUtils.hideKeyboard(activity);
		activity.finish();
		
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity$1",
				"onClick");
	}
}
