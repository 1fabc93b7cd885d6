/*
 * Handles a tap on an option's plus button. It tells the adapter's listener, then asks the hosting
 * MarketOptionActivity whether one more is allowed. On approval it increments optCnt, updates the
 * row's count text and reports the adapter's new total count and price. The work is wrapped in a
 * start and end event on the IMQAMpmAgent singleton under a fixed label.
 */
package app.market.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

public class OptionPlusClickListener implements View.OnClickListener {

    public final MarketOptionAdapter adapter;
    public final int position;
    public final ProductOptionDTO option;
    public final MarketOptionAdapter.OptionViewHolder holder;

    public OptionPlusClickListener(MarketOptionAdapter adapter, int position, ProductOptionDTO option, MarketOptionAdapter.OptionViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.option = option;
        this.holder = holder;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketOptionAdapter$2", "onClick");
        // The listener hears of the increase before the check, so it is called even when
        // checkOrderQty rejects the new count.
        MarketOptionAdapter.getListener(adapter).onOptionIncreased(position);
        MarketOptionActivity activity = (MarketOptionActivity) MarketOptionAdapter.getContext(adapter);
        // The adapter's context must be a MarketOptionActivity or the cast fails. checkOrderQty
        // receives the proposed count, such as 3 when optCnt is 2, and nothing changes unless it
        // returns true.
        if (activity.checkOrderQty(option.optCnt + 1, option)) {
            option.optCnt++;
            holder.countText.setText("" + option.optCnt);
            MarketOptionAdapter.getListener(adapter).onTotalChanged(adapter.getTotalCount(), adapter.getTotalPrice());
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketOptionAdapter$2", "onClick");
    }
}
