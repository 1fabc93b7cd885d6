/*
 * Opens the product detail screen when a market search item is tapped.
 */
package app.search;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.market.adapter.MarketListAdapter;

public class MarketItemClickListener implements MarketListAdapter.MarketItemListener {

    public final MarketSearchFragment fragment;

    public MarketItemClickListener(MarketSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String productSn, String headMerchMsg, int merchSalePrice) {
        Intent intent = new Intent(fragment.requireContext(), MarketDetailActivity.class);
        // The product serial is stored under the detail activity's simple class name as the extra
        // key; the headline and price arguments are not passed on.
        intent.putExtra(MarketDetailActivity.class.getSimpleName(), productSn);
        fragment.startActivity(intent);
    }
}
