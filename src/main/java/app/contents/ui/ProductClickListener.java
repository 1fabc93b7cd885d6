/*
 * Handles a tap on a related product in a category list. It logs a click event labelled with the
 * fragment's title, then opens the market detail screen for the tapped product id.
 */
package app.contents.ui;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.market.adapter.CategoryProductListAdapter;
import app.util.TrackerHelper;

public class ProductClickListener implements CategoryProductListAdapter.ProductClickCallback {

    public final ContentDetailVideoFragment fragment;

    public ProductClickListener(ContentDetailVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductClick(String id, String str, int position) {
        TrackerHelper.sendClickEvent("라운지메인_라운지상세_" + fragment.titleText.getText().toString(), "etc", "라운지", "관련상품", fragment.titleText.getText().toString());

        Intent intent = new Intent(fragment.requireContext(), MarketDetailActivity.class);
        // The id is stored under MarketDetailActivity's simple class name as the extra key. The
        // str and position arguments are not used.
        intent.putExtra(MarketDetailActivity.class.getSimpleName(), id);
        fragment.startActivity(intent);
    }
}
