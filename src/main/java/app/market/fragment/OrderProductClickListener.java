/*
 * Opens the ordered-product list from the order-complete screen. It sends a click tracking event,
 * then fills a MarketOrderProductData with the product count from the fragment's parsed payment
 * result and the odrBsenList from the order request passed to newInstance. It serializes that
 * object to a Gson JSON string and hands it over as an intent extra.
 */
package app.market.fragment;

import com.google.gson.Gson;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderProductActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketOrderProductData;

import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

/** 주문 상품 목록 화면 이동 클릭 핸들러 */
public class OrderProductClickListener implements View.OnClickListener {

    public final OrderCompleteFragment fragment;

    public OrderProductClickListener(OrderCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCompleteFragment$1", "onClick");
        TrackerHelper.sendClickEvent("마켓메인_주문하기_주문완료", "prd", "마켓", "주문완료", "주문상품");

        Intent intent = new Intent(fragment.getActivity(), MarketOrderProductActivity.class);

        // 상품 목록 데이터를 JSON String으로 넘긴다
        MarketOrderProductData data = new MarketOrderProductData();

        // This throws, and no screen opens, if orderProductTotalCnt is missing or its text is not
        // a plain integer.
        data.odrPrdCnt = Integer.parseInt(OrderCompleteFragment.getOrderMap(fragment).get("orderProductTotalCnt").toString());
        data.odrBsenList = OrderCompleteFragment.getOrderRequest(fragment).odrBsenList;

        Gson jsonConverter = new Gson();

        String jsonStrSendData = jsonConverter.toJson(data, MarketOrderProductData.class);
        // The receiving activity must read this extra under the same key, its fully qualified
        // class name, and decode it as MarketOrderProductData.
        intent.putExtra(MarketOrderProductActivity.class.getName(), jsonStrSendData);

        fragment.startActivity(intent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCompleteFragment$1", "onClick");
    }
}
