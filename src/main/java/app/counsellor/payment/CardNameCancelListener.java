/*
 * Handles the cancel button on the card nickname screen. It hides the keyboard, reports
 * RESULT_CANCELED with no data to the caller and closes the screen, all inside a start/end
 * monitoring event.
 */
package app.counsellor.payment;

import android.app.Activity;
import android.view.View;

import app.util.AppUtils;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardNameActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardNameCancelListener implements View.OnClickListener{

	public final CounsellorPaymentCardNameActivity activity;

	public CardNameCancelListener(CounsellorPaymentCardNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardNameActivity$1",
				"onClick");
		
		// The keyboard is hidden before finish() while this activity's window still holds it.
		AppUtils.hideKeyboard(activity);
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
		
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardNameActivity$1",
				"onClick");
	}
	
}
