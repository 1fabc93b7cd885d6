/*
 * Handles the submit button on the card registration screen and chooses between registering a new
 * card and updating an existing one. The choice rests only on the activity's register type: "N"
 * means register, and any other value, null included, means update.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardRegisterSubmitListener implements View.OnClickListener{

	public final CounsellorPaymentCardRegisterActivity activity;

	public CardRegisterSubmitListener(CounsellorPaymentCardRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity$2",
				"onClick");

		// Calling equals on the literal keeps a null register type from throwing.
		if("N".equals(CounsellorPaymentCardRegisterActivity.getRegisterType(activity))){	//	등록 수행
			CounsellorPaymentCardRegisterActivity.invokeRegisterCard(activity);
		}else{	//	수정 수행
			CounsellorPaymentCardRegisterActivity.invokeUpdateCard(activity);
		}
		
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity$2",
				"onClick");
	}
}
