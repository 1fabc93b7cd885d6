/*
 * Opens the comments screen for a product from the detail screen's review pager. On click it
 * replaces the activity's own intent with one for PriviNiaCommentsActivity, fills it with the
 * product's title, serial and order number, and starts it for a result. All of this runs between
 * the start and end events of a monitoring agent.
 */
package app.market.listeners;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import io.ralvotro.mpm.IMQAMpmAgent;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewPagerClickListener implements View.OnClickListener {
    public final MarketDetailActivity activity;
    public final ProductDTO product;

    public ReviewPagerClickListener(MarketDetailActivity activity, ProductDTO product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setReViewPager$4",
                "onClick");
        // The new intent is stored with setIntent, so later getIntent calls on the activity return
        // this intent rather than the one that opened the activity.
        activity.setIntent(new Intent(activity, PriviNiaCommentsActivity.class));
        // A null product throws here, after the activity's intent has already been replaced.
        if (product == null) Intrinsics.throwNpe();
        activity.getIntent().putExtra("goodsTitle", product.brndNm + " " + product.prdNm);
        activity.getIntent().putExtra("prdSn", product.prdSn);
        activity.getIntent().putExtra("caOdrNo", product.caOdrNo);
        // Request code 1000 matches the code used when a review action opens the same screen.
        activity.startActivityForResult(activity.getIntent(), 1000);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setReViewPager$4",
                "onClick");
    }

}
