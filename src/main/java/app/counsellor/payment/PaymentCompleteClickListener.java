/*
 * When the payment complete screen's button is clicked, opens the page keyed FPAY001 through
 * AppUtils.openMyPage and then finishes CounsellorPaymentCompleteActivity. IMQAMpmAgent start and
 * end events, both using the same key, wrap this work.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCompleteActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public class PaymentCompleteClickListener implements View.OnClickListener {
    public final CounsellorPaymentCompleteActivity activity;

    public PaymentCompleteClickListener(CounsellorPaymentCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCompleteActivity$1",
                "onClick");
        AppUtils.openMyPage(activity, "FPAY001");
        // Finishing after the new page opens takes the completed payment screen off the back
        // stack, so Back does not return to it.
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCompleteActivity$1",
                "onClick");
    }
}
