/*
 * Opens the card-payment screen for the payment request tied to a tapped pay button.
 * MainPaymentCallback creates one instance per adapter, and PaymentCardAdapter stores each request
 * as its button's tag. onClick reads that tag back and starts CounsellorPaymentCardActivity with
 * the request as an extra. The work is wrapped in the monitoring agent's start and end events.
 */
package app.counsellor.payment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestListRes;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CardButtonClickListener implements View.OnClickListener {
    /**
     * Only its activity field is used here, both as the launch context and as the caller of
     * startActivityForResult.
     */
    public final MainPaymentCallback mainCallbackOwner;

    public CardButtonClickListener(final MainPaymentCallback mainCallbackOwner) {
        super();
        this.mainCallbackOwner = mainCallbackOwner;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentMainActivity$2$1",
                "onClick");
        OstdBalanceRequestListRes balanceRequest = (OstdBalanceRequestListRes) v.getTag();
        // A button with no tag launches nothing, but the end event is still recorded.
        if (balanceRequest != null) {
            Intent cardIntent = new Intent(mainCallbackOwner.activity, CounsellorPaymentCardActivity.class);
            // The extra key is the class's toString text, so the receiving screen must read it
            // with that same key.
            cardIntent.putExtra(OstdBalanceRequestListRes.class.toString(), balanceRequest);
            // The result comes back to the main activity's onActivityResult with request code
            // 9017, so that handler must check for the same number.
            mainCallbackOwner.activity.startActivityForResult(cardIntent, 9017);
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentMainActivity$2$1",
                "onClick");
    }
}
