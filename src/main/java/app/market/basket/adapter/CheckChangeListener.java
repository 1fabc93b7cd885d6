/*
 * Keeps one product's mIsAllCheck flag in step with its row checkbox and passes each change to the
 * adapter's callback, along with the position captured at bind time.
 */
package app.market.basket.adapter;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailProduct;

public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final MarketConfirmationAdapter adapter;
    private final MarketDetailProduct product;
    private final int position;

    public CheckChangeListener(MarketConfirmationAdapter adapter, MarketDetailProduct product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is written before the callback runs, so getCheckedProducts and isAllChecked
        // already see the new state from inside the callback.
        product.mIsAllCheck = isChecked;
        adapter.getCallback().onItemChecked(buttonView, isChecked, position);
    }
}
