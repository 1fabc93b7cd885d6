/*
 * Opens the detail screen for one order-change history entry. The entry's type code picks which
 * detail fragment OrderActivity should show, and the change number goes along as the order number.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerOrdMultiRes;

import app.market.fragment.ExchangeDetailFragment;
import app.market.fragment.OrderCancelDetailFragment;
import app.market.fragment.ReturnDetailFragment;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ChangeHistoryClickListener implements View.OnClickListener {
    public final MarketOrderChangeHistoryAdapter adapter;
    public final MyOrderListInnerOrdMultiRes res;
    public final Context context;

    public ChangeHistoryClickListener(MarketOrderChangeHistoryAdapter adapter, MyOrderListInnerOrdMultiRes res, Context context) {
        this.adapter = adapter;
        this.res = res;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderChangeHistoryAdapter$1",
                "onClick");
        // Default used when the code matches none of the three cases, so an unknown or null code
        // opens the cancel detail.
        String tagType = OrderCancelDetailFragment.class.toString();

        // Codes compare case-insensitively: 1000 selects the cancel detail, 2000 the exchange
        // detail and 3000 the return detail.
        if ("1000".equalsIgnoreCase(res.caOrdPrdChgTpCd)) {
            tagType = OrderCancelDetailFragment.class.toString();
        } else if ("2000".equalsIgnoreCase(res.caOrdPrdChgTpCd)) {
            tagType = ExchangeDetailFragment.class.toString();
        } else if ("3000".equalsIgnoreCase(res.caOrdPrdChgTpCd)) {
            tagType = ReturnDetailFragment.class.toString();
        }

        Intent pageIntent = new Intent(context, OrderActivity.class);
        // The extra carries Class.toString(), which is "class " followed by the fully qualified
        // name, so it matches only values built the same way.
        pageIntent.putExtra(OrderActivity.fragmentTypeKey, tagType);
        // The "ordNo" extra holds odrChgNo, the change number, rather than any order number field.
        pageIntent.putExtra("ordNo", res.odrChgNo);
        context.startActivity(pageIntent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderChangeHistoryAdapter$1",
                "onClick");
    }
}
