package app.market.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import app.util.TrackerHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * When a review can be written, this opens the comment writer; otherwise it opens the review list
 * only if reviews exist.
 */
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
        // Writing takes precedence: while reviewWouPsbYn is "Y" the review list is never opened
        // from here, whatever the count.
        if ("Y".equals(product.reviewWouPsbYn)) {
            Activity marketDetailActivity = activity;
            // The activity's intent is overwritten, so getIntent afterwards returns this intent
            // and not the launch intent.
            marketDetailActivity.setIntent(new Intent(marketDetailActivity, PriviNiaCommentsActivity.class));
            Intent intent = activity.getIntent();
            StringBuilder sb = new StringBuilder();
            ProductDTO product = this.product;
            StringBuilder append = sb.append(product.brndNm).append(" ");
            ProductDTO product2 = this.product;
            // The title joins brand and product name with a space, for example "Brand Product".
            intent.putExtra("goodsTitle", append.append(product2.prdNm).toString());
            Intent intent2 = activity.getIntent();
            ProductDTO product3 = this.product;
            intent2.putExtra("prdSn", product3.prdSn);
            Intent intent3 = activity.getIntent();
            ProductDTO product4 = this.product;
            intent3.putExtra("caOdrNo", product4.caOdrNo);
            // Request code 1000 marks a return from writing, as opposed to 2000 for the list.
            activity.startActivityForResult(activity.getIntent(), 1000);
        } else if (this.product.reviewTotalCount > 0) {
            final StringBuilder sb2 = new StringBuilder().append("마켓메인_마켓상품상세_");
            final ProductDTO product5 = this.product;
            final String sb3 = sb2.append(product5.prdNm).toString();
            final ProductDTO product6 = this.product;
            TrackerHelper.sendClickEvent(sb3, "prd", "마켓", "구매후기", product6.prdNm);
            Activity marketDetailActivity = activity;
            marketDetailActivity.setIntent(new Intent(marketDetailActivity, MarketReviewActivity.class));
            Intent intent4 = activity.getIntent();
            String simpleName = MarketReviewActivity.class.getSimpleName();
            ProductDTO product7 = this.product;
            intent4.putExtra(simpleName, product7.prdSn);
            activity.startActivityForResult(activity.getIntent(), 2000);
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setReViewPager$2", "onClick");
    }
}
