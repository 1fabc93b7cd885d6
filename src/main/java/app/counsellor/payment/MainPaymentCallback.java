/*
 * Handles the outstanding-balance response for the main payment screen, then starts the next load.
 * onSuccess stores the response on the activity and shows the request count and total amount. When
 * the count is above zero, it builds a PaymentCardAdapter whose buttons share one
 * CardButtonClickListener. It then calls loadPayHistory, so the history request runs after this
 * one. The error paths do nothing, so history is not loaded when this request fails.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentMainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceMain;

import app.util.AppUtils;

public class MainPaymentCallback implements AsyncCallback<OstdBalanceMain> {
    public final CounsellorPaymentMainActivity activity;

    public MainPaymentCallback(CounsellorPaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OstdBalanceMain body) {
        // The balance is stored first, because the lines below read it back through getBalance
        // rather than from body.
        activity.balance = body.getResponse();
        CounsellorPaymentMainActivity.getBinding(activity).nameText.setText("결제요청 " + CounsellorPaymentMainActivity.getBalance(activity).totalStlmRqCnt + "건");
        CounsellorPaymentMainActivity.getBinding(activity).amountText.setText(AppUtils.formatNumberString(CounsellorPaymentMainActivity.getBalance(activity).totalStlmRqAmt));
        // With a count of zero the card list is only hidden and no adapter is built, so an earlier
        // adapter can stay attached but invisible.
        if (CounsellorPaymentMainActivity.getBalance(activity).totalStlmRqCnt > 0) {
            // Passing this lets the click listener reach the activity through the callback's
            // activity field.
            PaymentCardAdapter paymentCardAdapter = new PaymentCardAdapter(CounsellorPaymentMainActivity.getBalance(activity).ostdReqList, new CardButtonClickListener(this));
            CounsellorPaymentMainActivity.getBinding(activity).paymentRecyclerView.setAdapter(paymentCardAdapter);
            CounsellorPaymentMainActivity.getBinding(activity).paymentRecyclerView.setVisibility(View.VISIBLE);
        } else {
            CounsellorPaymentMainActivity.getBinding(activity).paymentRecyclerView.setVisibility(View.GONE);
        }
        // Runs on every success, whatever the count, so the history is always reloaded for the
        // activity's selectedDate.
        activity.loadPayHistory(activity.selectedDate);
    }

    @Override
    public void onError(OstdBalanceMain body) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
