/*
 * Click handler on the product detail review area. It sends a tracking click named after the
 * product, then opens MarketReviewActivity for a result, with the product serial as the only
 * extra. The product is captured at construction, so the product given when the listener was built
 * is the one opened.
 */
package app.market.listeners;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import app.util.TrackerHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Opens the review list for the product and records the click before navigating.
 */
public final class ReviewMoreClickListener implements View.OnClickListener {
    public final MarketDetailActivity activity;
    public final ProductDTO product;

    public ReviewMoreClickListener(final MarketDetailActivity activity, final ProductDTO product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void onClick(final View view) {
        // The start and end events share keys, so the monitor agent can time this click.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setReViewPager$1", "onClick");
        final StringBuilder sb = new StringBuilder().append("마켓메인_마켓상품상세_");
        // The label is the fixed prefix followed by the product name; StringBuilder appends a null
        // prdNm as the text "null".
        final String sb2 = sb.append(product.prdNm).toString();
        // The click is tracked before the intent is built, so the event is sent before the screen
        // changes.
        TrackerHelper.sendClickEvent(sb2, "prd", "마켓", "구매후기", product.prdNm);
        // The activity's own intent is replaced, so later getIntent calls on it return this
        // navigation intent and not the one that started it.
        activity.setIntent(new Intent(activity, MarketReviewActivity.class));
        // The extra key is the target class's simple name, and the receiver must read it under
        // that same key.
        activity.getIntent().putExtra(MarketReviewActivity.class.getSimpleName(), product.prdSn);
        // Request code 2000 lets the result handler tell review-list returns apart from the write
        // flow, which uses 1000.
        activity.startActivityForResult(activity.getIntent(), 2000);
        // No sortType extra is added on this path, unlike VideoReviewSelectCallback.
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setReViewPager$1", "onClick");
    }
}
