/*
 * Handles a tap on a related product in a market list with the same steps as the category-list
 * listener: it logs the click with the fragment's title, then opens the market detail screen for
 * the id.
 */
package app.contents.ui;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.market.adapter.MarketListAdapter;
import app.util.TrackerHelper;

public class ProductItemClickListener implements MarketListAdapter.MarketItemListener {

    public final ContentDetailVideoFragment fragment;

    public ProductItemClickListener(ContentDetailVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String id, String str, int position) {
        TrackerHelper.sendClickEvent("라운지메인_라운지상세_" + fragment.titleText.getText().toString(), "etc", "라운지", "관련상품", fragment.titleText.getText().toString());

        Intent intent = new Intent(fragment.requireContext(), MarketDetailActivity.class);
        // The extra key is MarketDetailActivity's simple class name. The str and position
        // arguments are ignored.
        intent.putExtra(MarketDetailActivity.class.getSimpleName(), id);
        fragment.startActivity(intent);
    }
}
