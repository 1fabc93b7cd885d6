/*
 * Handles the payment history response for the main payment screen. When totalPayCnt is positive,
 * onSuccess shows the history list with a new PaymentHistoryAdapter; otherwise it shows the
 * empty-history view. Both branches end by calling refreshDateLabels on the activity. The error
 * paths do nothing.
 */
package app.counsellor.payment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentMainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestRes;

public class PaymentRequestCallback implements AsyncCallback<OstdBalanceRequestRes> {

    public final CounsellorPaymentMainActivity activity;

    public PaymentRequestCallback(CounsellorPaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OstdBalanceRequestRes body) {
        OstdBalanceRequestRes res = body.getResponse();
        // The choice rests on totalPayCnt, not on the list size, while the adapter sizes itself
        // from ostdBalanceRequestList.
        if (res.totalPayCnt > 0) {
            CounsellorPaymentMainActivity.getBinding(activity).historyRecyclerView.setVisibility(View.VISIBLE);
            CounsellorPaymentMainActivity.getBinding(activity).noneHistoryView.setVisibility(View.GONE);
            // A fresh adapter is built for each response and replaces whatever the previous
            // response showed.
            PaymentHistoryAdapter paymentHistoryAdapter = new PaymentHistoryAdapter(res);
            CounsellorPaymentMainActivity.getBinding(activity).historyRecyclerView.setAdapter(paymentHistoryAdapter);
        } else {
            CounsellorPaymentMainActivity.getBinding(activity).historyRecyclerView.setVisibility(View.GONE);
            CounsellorPaymentMainActivity.getBinding(activity).noneHistoryView.setVisibility(View.VISIBLE);
        }

        // Runs after either branch, so the date labels update even when there is no history.
        activity.refreshDateLabels();
    }

    @Override
    public void onError(OstdBalanceRequestRes body) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
