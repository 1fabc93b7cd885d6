/*
 * Handles a tap on an option's minus button. It tells the adapter's listener, then asks the
 * hosting MarketOptionActivity whether one fewer is allowed. If so, it decrements optCnt, updates
 * the row's count text and reports the adapter's new total count and price. The work is wrapped in
 * a start and end event on the IMQAMpmAgent singleton under a fixed label.
 */
package app.market.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

public class OptionMinusClickListener implements View.OnClickListener {

    public final MarketOptionAdapter adapter;
    public final int position;
    public final ProductOptionDTO option;
    public final MarketOptionAdapter.OptionViewHolder holder;

    public OptionMinusClickListener(MarketOptionAdapter adapter, int position, ProductOptionDTO option, MarketOptionAdapter.OptionViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketOptionAdapter$1", "onClick");
        // The listener hears of the decrease before any check, so it is called even when the count
        // ends up unchanged.
        MarketOptionAdapter.getListener(adapter).onOptionDecreased(position);

        // The count never goes below 1 here: at optCnt 1 the tap changes nothing and no total is
        // reported, while at 3 checkOrderQty is asked about 2.
        if (option.optCnt > 1) {
            MarketOptionActivity activity = (MarketOptionActivity) MarketOptionAdapter.getContext(adapter);
            if (activity.checkOrderQty(option.optCnt - 1, option)) {
                option.optCnt--;
                holder.countText.setText("" + option.optCnt);
                MarketOptionAdapter.getListener(adapter).onTotalChanged(adapter.getTotalCount(), adapter.getTotalPrice());
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketOptionAdapter$1", "onClick");
    }
}
