/*
 * Carries cart events from the basket adapter to the basket activity. Update and delete calls
 * become one CartPrdReq sent through the activity, and the select-all switch becomes a "Y" or "N"
 * state. Summary totals fill the footer texts and set the buy button. Seller and product taps open
 * other screens, and an empty cart swaps the product layout for the empty layout.
 */
package app.market.basket.listener;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.CartPrdReq;

import app.market.basket.adapter.MarketBasketAdapter;
import app.market.fragment.SellerInfoFragment;
import app.util.AppUtils;

import java.util.ArrayList;

public class BasketActionsListener implements MarketBasketAdapter.CartEventListener {
    public final MarketBasketActivity activity;

    public BasketActionsListener(MarketBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateCart(ArrayList<CartPrdReq.CartPrdReqDTO> data, String flag, int position, String code) {
        // The code is stored on the activity before the request is built; the position is passed
        // through unchanged to deleteCartProducts.
        MarketBasketActivity.setCurrentCode(activity, code);

        final CartPrdReq requestData = new CartPrdReq();
        requestData.flag = flag;
        requestData.setCartPrdReqDTOList(data);

        activity.deleteCartProducts(requestData, position);
    }

    @Override
    public void onCheckAllChanged(boolean checked) {
        if (checked) activity.updateCheckState("Y");
        else activity.updateCheckState("N");
    }

    @Override
    public void onSummaryChanged(int totalCount, int totalPayment, int totalMileage, boolean isEnabled) {
        activity.updateBuyButton(isEnabled);
        // Example: totalCount 3 gives "총 3개 ". The payment and the mileage go through
        // AppUtils.formatNumber, and the mileage is followed by "P ".
        MarketBasketActivity.getTotalPriceText(activity).setText("총 " + totalCount + "개 ");
        MarketBasketActivity.getTotalPrice1Text(activity).setText(AppUtils.formatNumber(totalPayment));
        MarketBasketActivity.getTotalWonText(activity).setText("원");
        MarketBasketActivity.getPointText(activity).setText(AppUtils.formatNumber(totalMileage) + "P ");
        MarketBasketActivity.getPointSaveText(activity).setText("적립 예정");
    }

    @Override
    public void onSellerInfoClick(int prdMgntBsenSn) {
        // The seller number is sent as the string extra prdMgntBsenSn.
        activity.startActivity(new Intent(activity, OrderActivity.class).putExtra(OrderActivity.fragmentTypeKey, SellerInfoFragment.class.toString())
                .putExtra("prdMgntBsenSn", String.valueOf(prdMgntBsenSn)));
    }

    @Override
    public void onCartEmpty() {
        MarketBasketActivity.getProductLayout(activity).setVisibility(View.GONE);
        MarketBasketActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductClick(String prdSn) {
        // The product number goes under an extra key equal to MarketDetailActivity's simple class
        // name.
        activity.startActivity(new Intent(activity, MarketDetailActivity.class).putExtra(MarketDetailActivity.class.getSimpleName(), prdSn));
    }
}
