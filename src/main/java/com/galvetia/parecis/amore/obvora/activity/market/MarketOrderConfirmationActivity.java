/*
 * Shows a purchase-confirmation screen for one order and submits the checked products. onCreate
 * sets the titles, leaves the submit view disabled and requests the order detail through
 * completeView, handing the response to OrderConfirmationCallback. Product check state lives in a
 * MarketConfirmationAdapter that other classes install through setProductSelection.
 * updateSubmitButton follows the checked count, and submitOrder sends the checked items to
 * complete with OrderConfirmCallback.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailProduct;

import app.market.listeners.OrderConfirmCallback;
import app.market.basket.adapter.MarketConfirmationAdapter;
import app.market.listeners.OrderConfirmTextWatcher;
import app.market.listeners.OrderConfirmationCallback;
import app.ui.databinding.MarketOrderConfirmationBinding;
import app.util.AppUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketOrderConfirmationActivity extends AppCompatActivity implements View.OnClickListener {

    private MarketOrderConfirmationBinding binding;
    /**
     * Holds product check state. It stays null until setProductSelection is called, and
     * submitOrder dereferences it without a check, so it must be set before a submit can run.
     */
    private MarketConfirmationAdapter productSelection;
    /**
     * Order detail response, written and read only through the static setDetail and getDetail.
     */
    private MarketDetailDTO detail;



    @Override
    public void onClick(final View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderConfirmationActivity",
                "onClick");

        if (v.getId() == R.id.tv_ord_cancel) {
            // Temporarily disables clicks on the tapped view for 1000 ms, the duration passed in,
            // before the confirm request is queued.
            AppUtils.disableClickTemporarily(v, 1000L);
            submitOrder();
        } else if (v.getId() == R.id.btn_basket_back) {
            finish();
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderConfirmationActivity",
                "onClick");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_order_confirmation);


        binding.basketHeader.titleTextView.setText("구매확정");
        binding.productList.titleText.setText("주문상품");

        // The extra key here is "odrNo". A caller that uses any other key leaves this null, and
        // null is what gets passed to completeView.
        final String orderNumber = getIntent().getStringExtra("odrNo");
        loadOrderDetail(orderNumber);


        // Starts disabled and stays that way until updateSubmitButton finds checked products.
        binding.cancelOrderView.setEnabled(false);
        binding.basketHeader.backButton.setOnClickListener(this);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    /**
     * Builds {"orderProductList": [{"odrNo", "odrPrdSn"}, ...]} with one map per checked product.
     * For example, two checked items with serials 1 and 2 give a list of two maps. With nothing
     * checked, an empty list is sent.
     */
    private void submitOrder() {

        Map<String, Object> apiParams = new HashMap<>();
        List<Map<String, Object>> orderList = new ArrayList<>();

        for (MarketDetailProduct product : productSelection.getCheckedProducts()) {

            Map<String, Object> mapOrder = new HashMap<>();
            mapOrder.put("odrNo", product.odrNo);
            mapOrder.put("odrPrdSn", product.odrPrdSn);
            orderList.add(mapOrder);

        }

        apiParams.put("orderProductList", orderList);
        // Passes the fragment manager to AsyncCall along with OrderConfirmCallback, which receives
        // this activity.
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().complete(apiParams), new OrderConfirmCallback(this), this.getSupportFragmentManager());
    }

    public void updateSubmitButton() {
        // Always resets to the disabled grey state first, so the button never stays enabled from
        // an earlier call. With 0 checked it returns there; with 1 or more it switches to enabled
        // with bg_radius_ff555f.
        binding.cancelOrderView.setEnabled(false);
        binding.cancelOrderView.setBackgroundResource(R.drawable.bg_radius_cccccc);

        if (productSelection != null && productSelection.getCheckedProducts().size() == 0) {
            return;
        }
        binding.cancelOrderView.setEnabled(true);
        binding.cancelOrderView.setBackgroundResource(R.drawable.bg_radius_ff555f);
    }

    private void loadOrderDetail(final String odrder) {

        // The detail response goes to OrderConfirmationCallback, which receives this activity.
        new AsyncCall<MarketDetailDTO>().enqueue(NetworkModule.encryptBeautyQAPI().completeView(odrder), new OrderConfirmationCallback(this), this.getSupportFragmentManager());


    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    private TextWatcher textWatcher = new OrderConfirmTextWatcher(this);

    /**
     * The static accessors below expose the private binding, detail and adapter fields to other
     * classes.
     */
    public static MarketOrderConfirmationBinding getBinding(MarketOrderConfirmationActivity marketOrderConfirmationActivity) {
        return marketOrderConfirmationActivity.binding;
    }

    public static MarketDetailDTO getDetail(MarketOrderConfirmationActivity marketOrderConfirmationActivity) {
        return marketOrderConfirmationActivity.detail;
    }

    public static MarketConfirmationAdapter getProductSelection(MarketOrderConfirmationActivity marketOrderConfirmationActivity) {
        return marketOrderConfirmationActivity.productSelection;
    }

    public static void setDetail(MarketOrderConfirmationActivity marketOrderConfirmationActivity, MarketDetailDTO value) {
        marketOrderConfirmationActivity.detail = value;
    }

    public static void setProductSelection(MarketOrderConfirmationActivity marketOrderConfirmationActivity, MarketConfirmationAdapter value) {
        marketOrderConfirmationActivity.productSelection = value;
    }
}
