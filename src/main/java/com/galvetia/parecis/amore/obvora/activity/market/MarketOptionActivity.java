/*
 * Shows purchase options for a product passed in the launching intent, lists them through
 * MarketOptionAdapter and fetches the option list from the server asynchronously. onCreate must
 * read the product before it builds the adapter and sends the option request, since both use it;
 * if the extra is missing the screen shows an error toast and finishes. The two bottom texts start
 * disabled through updateButtons(false) and stay so until something calls refreshButtons or
 * updateButtons with true. A click on the basket view turns the adapter's options into a cart
 * request, while a click on the payment view sends the options themselves as an order request.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductOption;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import app.market.listeners.MarketOptionListener;
import app.market.listeners.OptionLoadCallback;
import app.market.listeners.CartAddCallback;
import app.market.listeners.PurchaseCallback;
import app.market.adapter.MarketOptionAdapter;
import app.ui.databinding.AbstractRecyclerBinding;
import app.util.TrackerHelper;
import app.util.DebugLog;
import app.util.AppUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketOptionActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Only assigned through setProductOption and only read through getProductOption; nothing else
     * in this class uses it.
     */
    public ProductOption              productOption;
    /**
     * Set once in onCreate from the intent extra; every later use assumes it is non-null, which
     * the early finish guarantees.
     */
    public ProductDTO                 product;
    public MarketOptionAdapter        optionAdapter;
    public AbstractRecyclerBinding    binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_option);

        Window wd = getWindow();
        wd.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        wd.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        wd.setStatusBarColor(getColor(android.R.color.transparent));

        // Called before the product is read so both buttons are grey and disabled even on the
        // error path.
        updateButtons(false);
        binding.countText.setOnClickListener(this);
        binding.totalText.setOnClickListener(this);

        // The extra key is MarketDetailActivity's class name, so the launching screen must store
        // the serialized ProductDTO under exactly that key.
        product = (ProductDTO)getIntent().getSerializableExtra(MarketDetailActivity.class.getName());
        if (product == null) {
            AppUtils.showStyledToast(this, "예상치 못한 시스템 에러가 발생했습니다.");
            finish();
            return;
        }

        TrackerHelper.sendPageView("마켓메인_마켓상품상세_" + product.prdNm + "_구매하기", "prd");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and its listener get the activity itself, so they can call back into
        // checkOrderQty, refreshButtons and the static accessors.
        optionAdapter = new MarketOptionAdapter(this, product, new MarketOptionListener(this));
        binding.recyclerView.setAdapter(optionAdapter);

        // Result handling happens in OptionLoadCallback, which receives this activity; the list is
        // empty until that response arrives.
        loadOptionList(product.prdSn, product.prdSplTyCd);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public void finishView(View view) {
        this.finish();
    }

    public final void loadOptionList(String prdSn, String prdSplTyCd) {
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().optionList(prdSn, prdSplTyCd), new OptionLoadCallback(this));
    }

    /**
     * Rejects only quantities strictly above stock: with invnQty 5, orderQty 5 returns true and
     * orderQty 6 shows the maximum-quantity toast and returns false.
     */
    public boolean checkOrderQty(int orderQty, ProductOptionDTO optionDTO) {
        DebugLog.log("xxxxxxxxxxxx  setOptionInvnQty  productOptionCount  " + orderQty + "  invnQty  " + optionDTO.invnQty);
        if (orderQty > optionDTO.invnQty) {
            AppUtils.showStyledToast(this, "구매 가능한 최대 수량입니다.");
            return false;
        }

        return true;
    }

    /**
     * 장바구니 담기
     */
    public final void addToCart() {
        // The adapter is null when onCreate finished early, so this returns without sending
        // anything.
        if (optionAdapter == null) return;

        Map<String, List> reqMap = new HashMap<>();
        List<Map<String, String>> productList = new ArrayList<>();

        // Each option becomes one map of strings; numeric fields are converted by concatenating
        // with an empty string, so optCnt 2 is sent as "2".
        for(ProductOptionDTO item : optionAdapter.getOptions()) {
            Map<String, String> map = new HashMap<>();
            map.put("caPrdNo", item.prdSn);
            map.put("prdSplTyCd", item.prdSplTyCd);
            map.put("rltnPrdSn", item.optnPrdNo + "");
            map.put("scrtPrdQty", item.optCnt + "");
            productList.add(map);
        }

        reqMap.put("cartProductReqList", productList);

        new AsyncCall<>().enqueue(
                        NetworkModule.encryptBeautyQAPI().insertCartProduct(reqMap),
                        new CartAddCallback(this),
                        getSupportFragmentManager()
        );
    }

    /**
     * With show true the count text gets a bordered background and dark text and the total text a
     * red background; with false both get the grey background and the count text turns white.
     * Enabled state always follows the argument.
     */
    public final void updateButtons(boolean show) {
        DebugLog.log("xxxxxxxxxxx  setBtnOn  " + show);
        if (show) {
            binding.countText.setBackgroundResource(R.drawable.bg_border_radius_cccccc);
            binding.countText.setTextColor(getColor(R.color.color_333333));
            binding.totalText.setBackgroundResource(R.drawable.bg_radius_ff555f);
        } else {
            binding.countText.setBackgroundResource(R.drawable.bg_radius_cccccc);
            binding.countText.setTextColor(getColor(R.color.color_ffffff));
            binding.totalText.setBackgroundResource(R.drawable.bg_radius_cccccc);
        }

        binding.countText.setEnabled(show);
        binding.totalText.setEnabled(show);
    }

    public void containerClick(View view) { }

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

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOptionActivity", "onClick");
        // Dispatch is by view ID; the basket branch sends a click event before adding to the cart.
        if (view.getId() == R.id.text_market_basket) {
            TrackerHelper.sendClickEvent("마켓메인_마켓상품상세_" + product.prdNm, "prd", "장바구니", "장바구니 담기", product.prdNm);
            addToCart();
        } else if (view.getId() == R.id.text_market_payment) {
            // 구매하기
            Map<String, List> reqMap = new HashMap<>();
            // Unlike addToCart, the option DTOs are sent as they are, and PurchaseCallback
            // receives the same request map.
            reqMap.put("odrPrdList", optionAdapter.getOptions());
            new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().shoppingOrderDetailMulti(reqMap), new PurchaseCallback(this, reqMap));
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOptionActivity", "onClick");
    }

    /**
     * These static accessors give code outside the activity read and write access to its fields;
     * each setter returns the value it stored.
     */
    public static MarketOptionAdapter getOptionAdapter(MarketOptionActivity activity) {
        return activity.optionAdapter;
    }

    public static AbstractRecyclerBinding getBinding(MarketOptionActivity activity) {
        return activity.binding;
    }

    public static ProductOption getProductOption(MarketOptionActivity activity) {
        return activity.productOption;
    }

    public static ProductDTO getProduct(MarketOptionActivity activity) {
        return activity.product;
    }

    public static ProductOption setProductOption(MarketOptionActivity activity, ProductOption productOption) {
        activity.productOption = productOption;
        return productOption;
    }
    public static void refreshButtons(MarketOptionActivity activity, boolean show) {
        activity.updateButtons(show);
    }

}
