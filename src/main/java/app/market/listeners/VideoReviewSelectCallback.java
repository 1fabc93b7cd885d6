/*
 * Runs when a review is chosen from the product's video list. It checks that the review is
 * non-null, sends the same click event as the review-more button, and opens MarketReviewActivity
 * for a result. The intent carries the product serial and a sort type derived from the chosen
 * review. Only the review's best flag is used; which review was picked is not passed on.
 */
package app.market.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import app.market.adapter.MarketVideoListAdapter;
import app.util.TrackerHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a review chosen from the video list by logging a click and opening the full review list
 * for this product.
 */
public final class VideoReviewSelectCallback implements MarketVideoListAdapter.ReviewSelectCallback {

    public final MarketDetailActivity activity;
    public final ProductDTO product;

    public VideoReviewSelectCallback(MarketDetailActivity activity, ProductDTO product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onReviewSelected(ProductReviewDTO mProductReviewDTO) {
        // Throws if the review is null, before any tracking event is sent.
        Intrinsics.checkParameterIsNotNull(mProductReviewDTO, "mProductReviewDTO");
        // The label is the fixed prefix plus the product name, matching ReviewMoreClickListener,
        // so both entry points report under the same label.
        String cationLabel = "마켓메인_마켓상품상세_" + product.prdNm;
        TrackerHelper.sendClickEvent(cationLabel, "prd",  "마켓", "구매후기", product.prdNm);

        // A fresh intent is built here, so unlike ReviewMoreClickListener, the activity's own
        // intent is left unchanged.
        Intent i = new Intent(activity, MarketReviewActivity.class);
        // The product serial is keyed by the review screen's simple class name, so that screen
        // must read the same key.
        i.putExtra(MarketReviewActivity.class.getSimpleName(), product.prdSn);
        // Sort type 1 is used only when the chosen review is marked best with "Y"; any other
        // value, null included, gives 0.
        i.putExtra("sortType",
                (Intrinsics.areEqual("Y", mProductReviewDTO.bestRevwYn)) ? 1 : 0);
        // Request code 2000 identifies the return from the review screen.
        activity.startActivityForResult(i, 2000);
    }
}
