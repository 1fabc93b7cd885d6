/*
 * Opens the user's review screen when the review button is tapped, attaching no order data. The
 * launch sits between startEvent and endEvent calls on IMQAMpmAgent that use matching labels.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ReviewClickListener implements View.OnClickListener {

    private final MyOrderDetailAdapter adapter;
    private final Context context;

    public ReviewClickListener(MyOrderDetailAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onClick(View buttonView) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$5",
                "onClick");
        // No FLAG_ACTIVITY_NEW_TASK is added to the Intent, so the stored context needs to be an
        // Activity for startActivity to succeed.
        Intent intent = new Intent(context, MyReviewActivity.class);
        context.startActivity(intent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderDetailAdapter$5",
                "onClick");
    }
}
