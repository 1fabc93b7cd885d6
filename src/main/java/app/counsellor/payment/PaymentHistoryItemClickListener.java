/*
 * Opens the detail screen for one payment history row. On a click it builds an intent for
 * CounsellorPaymentHistoryDetailActivity that carries the row's OstdBalanceRequestListRes, then
 * starts it from the stored context. IMQAMpmAgent start and end events that share one key wrap the
 * handler.
 */
package app.counsellor.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentHistoryDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestListRes;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PaymentHistoryItemClickListener implements View.OnClickListener {
    public final PaymentHistoryAdapter adapter;
    public final Context context;
    public final OstdBalanceRequestListRes payment;

    public PaymentHistoryItemClickListener(PaymentHistoryAdapter adapter, Context context, OstdBalanceRequestListRes payment) {
        this.adapter = adapter;
        this.context = context;
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentHistoryAdapter$1",
                "onClick");
        Intent detailIntent = new Intent(context, CounsellorPaymentHistoryDetailActivity.class);
        // The extra key is the detail class's toString(), which is "class " followed by its full
        // name, so the detail screen must read the payment back with the same expression.
        detailIntent.putExtra(CounsellorPaymentHistoryDetailActivity.class.toString(), payment);
        // Each listener holds the payment for its own row, so the row that was clicked decides
        // which record the detail screen shows.
        context.startActivity(detailIntent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentHistoryAdapter$1",
                "onClick");
    }
}
