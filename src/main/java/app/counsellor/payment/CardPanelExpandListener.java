/*
 * Expands the sliding panel of the payment card screen when the bound view is clicked, using the
 * slidingLayout from the activity's binding. The MPM agent start and end events wrap the handler
 * either way.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardPanelExpandListener implements View.OnClickListener {

    public final CounsellorPaymentCardActivity activity;

    public CardPanelExpandListener(CounsellorPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity$4", "onClick");
        // A disabled view leaves the panel in its current state; only the agent events are
        // recorded.
        if (v.isEnabled()) {
            CounsellorPaymentCardActivity.getBinding(activity).slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity$4", "onClick");
    }
}
