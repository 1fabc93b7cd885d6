/*
 * Handles the reply to a purchase request from the option screen. On success it sends one checkout
 * tracking event listing each option in the option adapter. It then opens the order screen with
 * the request parameters serialized to JSON. Server errors show the server's message, and
 * transport and HTTP failures do nothing.
 */
package app.market.listeners;

import android.content.Intent;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.builder.CheckoutStep2PrdPurchaseBtnClickBuilder;
import com.google.gson.Gson;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import app.util.AppUtils;
import app.util.DebugLog;

import java.util.List;
import java.util.Map;

/**
 * 상품 구매 콜백
 */
public class PurchaseCallback implements AsyncCallback<MyOrderDetailRes> {

    public final MarketOptionActivity activity;
    /**
     * The request parameters of the purchase call, passed on to the order screen as JSON.
     */
    public final Map params;

    public PurchaseCallback(MarketOptionActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }

    @Override
    public void onError(MyOrderDetailRes myOrderDetailRes) {
        AppUtils.showStyledToast(activity, myOrderDetailRes.getMessage());
    }

    @Override
    public void onSuccess(MyOrderDetailRes myOrderDetailRes) {
        // Title, breadcrumb and page type are fixed for this screen, and amounts are reported in
        // KRW.
        CheckoutStep2PrdPurchaseBtnClickBuilder checkoutStep2PrdPurchaseBtnClickBuilder = new CheckoutStep2PrdPurchaseBtnClickBuilder();
        ((CheckoutStep2PrdPurchaseBtnClickBuilder) checkoutStep2PrdPurchaseBtnClickBuilder.setTitle("마켓상세")
                .setBreadCrumbTrail("마켓상세>구매하기")
                .setPageType("prd"))
                .setCurrencyCode("KRW");

        // One product entry is added per selected option, with its own price, list price, name and
        // count. Product name, brand and category come from the activity's product. The category
        // joins the upper and lower category names with "_", so "Skin" and "Toner" give
        // "Skin_Toner".
        List<ProductOptionDTO> options = MarketOptionActivity.getOptionAdapter(this.activity).getOptions();
        for (ProductOptionDTO option : options) {
            checkoutStep2PrdPurchaseBtnClickBuilder.addProduct(option.prdSn,
                                                               MarketOptionActivity.getProduct(this.activity).prdNm,
                                                               MarketOptionActivity.getProduct(this.activity).brndNm,
                                                               MarketOptionActivity.getProduct(this.activity).uppPrdCtgNm + "_" +
                                                               MarketOptionActivity.getProduct(this.activity).prdCtgNm,
                                                               option.salPrc,
                                                               option.lprcAmt, option.optnPrdNm, "", option.optCnt);
        }

        DebugLog.logWithValue("CheckoutStep2PrdPurchaseBtnClickBuilder", checkoutStep2PrdPurchaseBtnClickBuilder, CheckoutStep2PrdPurchaseBtnClickBuilder.class);
        // The builder is logged before build() is sent, so debug output shows the event's
        // contents.
        AmoreTracker.getInstance().sendTrackingData(checkoutStep2PrdPurchaseBtnClickBuilder.build());

        Intent intent = new Intent(this.activity, MarketOrderActivity.class);
        // Marks which caller opened the order screen. The value is this class's toString(), which
        // is "class " followed by its fully qualified name.
        intent.putExtra("REQUEST_CLASS_NAME", PurchaseCallback.class.toString());
        // Gson writes the map as a JSON string, which is stored under the option activity's fully
        // qualified class name.
        String s = new Gson().toJson(params, Map.class);
        intent.putExtra(MarketOptionActivity.class.getName(), s);
        this.activity.startActivity(intent);
    }
}
