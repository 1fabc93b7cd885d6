/*
 * Review button handler on the product detail screen. When the product allows writing a review, it
 * opens the comment screen. Otherwise, when reviews exist, it logs a click and opens the review
 * list, and when neither holds it does nothing. Each path is wrapped in a measured start and end
 * event.
 */
package app.market.listeners;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import app.util.TrackerHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

public final class ReviewClickListener implements View.OnClickListener {
    public final MarketDetailActivity activity;
    public final ProductDTO product;

    public ReviewClickListener(final MarketDetailActivity activity, final ProductDTO product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void onClick(final View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setReViewPager$2", "onClick");
        if ("Y".equals(product.reviewWouPsbYn)) {
            // setIntent replaces the detail activity's own intent. Later getIntent() calls
            // therefore return this launch intent instead of the one that started the screen.
            activity.setIntent(new Intent(activity, PriviNiaCommentsActivity.class));
            Intent intent = activity.getIntent();
            StringBuilder sb = new StringBuilder();
            // The title is the brand and product name joined by one space, so brndNm "A" and prdNm
            // "B" give "A B".
            StringBuilder append = sb.append(product.brndNm).append(" ");
            intent.putExtra("goodsTitle", append.append(product.prdNm).toString());
            activity.getIntent().putExtra("prdSn", product.prdSn);
            activity.getIntent().putExtra("caOdrNo", product.caOdrNo);
            // Request codes 1000 here and 2000 below let the activity tell the two results apart
            // in onActivityResult.
            activity.startActivityForResult(activity.getIntent(), 1000);
        } else if (this.product.reviewTotalCount > 0) {
            final StringBuilder sb2 = new StringBuilder().append("마켓메인_마켓상품상세_");
            final String sb3 = sb2.append(product.prdNm).toString();
            TrackerHelper.sendClickEvent(sb3, "prd", "마켓", "구매후기", product.prdNm);
            activity.setIntent(new Intent(activity, MarketReviewActivity.class));
            // The product serial is stored under the review activity's simple class name as the
            // extra key.
            activity.getIntent().putExtra(MarketReviewActivity.class.getSimpleName(), product.prdSn);
            activity.startActivityForResult(activity.getIntent(), 2000);
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setReViewPager$2", "onClick");
    }
}
