/*
 * Handles the confirm button on the card nickname screen. Text is accepted only if it has at least
 * one non-whitespace character. Accepted text is stored on the activity and returned to the caller
 * as the "ascdNm" extra with RESULT_OK before the screen closes. Blank input does nothing, so the
 * screen stays open.
 */
package app.counsellor.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardNameActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardNameConfirmListener implements View.OnClickListener {

    public final CounsellorPaymentCardNameActivity activity;

    public CardNameConfirmListener(CounsellorPaymentCardNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardNameActivity$2",
                "onClick");
        // Trimming is used only for this check. For example, "  " trims to length 0 and is
        // rejected, while " A " passes and is stored untrimmed.
        if (CounsellorPaymentCardNameActivity.getBinding(activity).inputField.getText().toString().trim().length() > 0) {

            CounsellorPaymentCardNameActivity.setNickname(activity, CounsellorPaymentCardNameActivity.getBinding(activity).inputField.getText().toString());

            AppUtils.hideKeyboard(activity);

            Intent intent = new Intent();
            intent.putExtra("ascdNm", CounsellorPaymentCardNameActivity.getNickname(activity));

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        // The monitoring event ends on both paths, so every startEvent above has a matching
        // endEvent.
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardNameActivity$2",
                "onClick");
    }
}
