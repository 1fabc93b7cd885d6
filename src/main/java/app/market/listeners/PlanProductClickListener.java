/*
 * Opens the product detail screen for a product tapped in the exhibition list. Only the product
 * serial is passed on; the name and position are not used.
 */
package app.market.listeners;

import android.content.Intent;

import app.market.adapter.MarketListAdapter;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.PlanExhibitionActivity;

/**
 * 기획전 상품 클릭처리 리스너
 */
public class PlanProductClickListener implements MarketListAdapter.MarketItemListener {
    public final PlanExhibitionActivity activity;

    public PlanProductClickListener(PlanExhibitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String productSn, String productName, int position) {
        Intent intent = new Intent(this.activity, MarketDetailActivity.class);
        // The extra key is the detail class's simple name rather than a fixed string, so renaming
        // that class changes the key.
        intent.putExtra(MarketDetailActivity.class.getSimpleName(), productSn);
        this.activity.startActivity(intent);
    }
}
