/*
 * Alert confirm handler that closes the basket activity by calling finish when the dialog button
 * is clicked.
 */
package app.market.basket.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;

import app.dialog2.AlertDialogFragment;

public class FinishClickListener implements AlertDialogFragment.AlertConfirmListener {
    public final MarketBasketActivity activity;

    public FinishClickListener(MarketBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) { activity.finish(); }
}
