/*
 * Shows the product groups of an order from a JSON string passed in the intent. onCreate parses
 * the extra with Gson into MarketOrderProductData, then sets the title and an OrderGroupAdapter
 * over odrBsenList when that list is present. The adapter is always attached, even when it is
 * null.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketOrderProductData;

import com.google.gson.Gson;
import app.market.basket.adapter.OrderGroupAdapter;
import app.ui.databinding.MarketInfoBase;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class MarketOrderProductActivity extends AppCompatActivity implements View.OnClickListener {

    private OrderGroupAdapter adapter;
    private MarketInfoBase binding;

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderProductActivity",
                "onClick");
        if (v.getId() == R.id.btn_market_info_back) {
            finish();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderProductActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_order_product);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.listView.setLayoutManager(layoutManager);
        TrackerHelper.sendPageView("\ub9c8\ucf13\uba54\uc778_\uc8fc\ubb38\ud558\uae30_\uc8fc\ubb38\uc0c1\ud488\uc0c1\uc138", "prd");

        // The extra is keyed by this class's fully qualified name, so the caller must use that
        // exact key.
        String odrBundleList = getIntent().getStringExtra(MarketOrderProductActivity.class.getName());
        // When the extra is missing, Gson returns null for the null JSON string, and the check
        // below skips all setup.
        MarketOrderProductData productData = new Gson().fromJson(odrBundleList, MarketOrderProductData.class);

        if (productData != null && productData.odrBsenList != null) {
            // The title count comes from odrPrdCnt, not from the size of odrBsenList, so an
            // odrPrdCnt of 3 shows "3개 상품".
            binding.titleView.setText(productData.odrPrdCnt + "개 상품");
            adapter = new OrderGroupAdapter(productData.odrBsenList);
        }
        // When the data or odrBsenList is missing, adapter is still null here, and the list shows
        // no rows.
        binding.listView.setAdapter(adapter);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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

}
