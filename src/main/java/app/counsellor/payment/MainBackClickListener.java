/*
 * Closes the main payment screen when its back control is tapped, recording the tap between the
 * monitoring agent's start and end events.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MainBackClickListener implements View.OnClickListener {
    public final CounsellorPaymentMainActivity activity;

    public MainBackClickListener(CounsellorPaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentMainActivity$1","onClick");
        // The end event follows the finish request at once, since finish returns without waiting
        // for the screen to close.
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentMainActivity$1","onClick");
    }
}
