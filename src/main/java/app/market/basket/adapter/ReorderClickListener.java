/*
 * Handles the reorder button for one ordered product. It builds a string map with the order
 * number, option product number, product serial and supply type code, and hands it to
 * MarketOrderHistorySubAdapter.reorder. It then sends a click analytics event carrying the product
 * name, and the work is timed as an IMQA event.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class ReorderClickListener implements View.OnClickListener {
    private final MarketOrderHistorySubAdapter adapter;
    private final OrderDetailMultiResInnerOdrPrdList product;
    private final Context context;

    public ReorderClickListener(MarketOrderHistorySubAdapter adapter, OrderDetailMultiResInnerOdrPrdList product, Context context) {
        this.adapter = adapter;
        this.product = product;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistorySubAdapter$4",
                "onClick");
        Map<String, String> map = new HashMap<>();

        // String concatenation converts each field to text, because the map holds only strings.
        map.put("odrNo", "" + product.odrNo);
        map.put("optnPrdNo", "" + product.optnPrdNo);
        map.put("prdSn", "" + product.prdSn);
        map.put("prdSplTyCd", "" + product.prdSplTyCd);

        // reorder is static, so the adapter and context are passed in explicitly along with the
        // parameters.
        MarketOrderHistorySubAdapter.reorder(adapter, context, map);

        // The analytics event is sent right after reorder is called, without waiting for its
        // result, so it is recorded even when the request later fails.
        TrackerHelper.sendClickEvent("주문내역", "prd", "재구매", "주문내역_재구매", product.prdNm);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketOrderHistorySubAdapter$4",
                "onClick");
    }
}
