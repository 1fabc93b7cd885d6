/*
 * Opens MarketDetailActivity for a product tapped in a CategoryProductFragment list, after sending
 * a GA click event with the product name. The product serial number travels as an extra keyed by
 * the activity's simple class name.
 */
package app.market.fragment;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.market.adapter.CategoryProductListAdapter;
import app.util.TrackerHelper;

public class ProductClickListener implements CategoryProductListAdapter.ProductClickCallback {
    private final CategoryProductFragment fragment;

    public ProductClickListener(CategoryProductFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onProductClick(String prdSn, String prdNm,int parentPosition) {

		// GA 마켓 상품 클릭
		TrackerHelper.sendClickEvent("마켓메인", "prd", "마켓", "상품 클릭", prdNm);

		Intent intent = new Intent(fragment.requireContext(), MarketDetailActivity.class);
		intent.putExtra(MarketDetailActivity.class.getSimpleName(), prdSn);
		fragment.startActivity(intent);
	}

}
