/*
 * Alert confirm handler whose click does nothing. It holds the basket activity but never uses it.
 */
package app.market.basket.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;

import app.dialog2.AlertDialogFragment;

public class NoOpClickListener implements AlertDialogFragment.AlertConfirmListener {
    public final MarketBasketActivity activity;

    public NoOpClickListener(MarketBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {}
}
