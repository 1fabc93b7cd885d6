/*
 * Opens the target of the current product's banner when the banner view is tapped. It passes the
 * product's banner data to AppUtils.openBannerTarget with true as the last argument. The handler
 * is bracketed by paired startEvent and endEvent calls on the agent.
 */
package app.market.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public final class ProductBannerClickListener implements View.OnClickListener {

    public final MarketDetailActivity activity;

    public ProductBannerClickListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setProductDetail$2",
                "onClick");
        ProductDTO product = MarketDetailActivity.getProduct(activity);
        // The product is stored by MarketDetailCallback.onSuccess. If getProduct still returns
        // null, Intrinsics throws and endEvent is never reached.
        if (product != null) {
            PrdBannerDTO prdBannerDTO = product.prdBannerDTO;
            // prdBannerDTO is passed on without its own null check.
            AppUtils.openBannerTarget(activity, prdBannerDTO, true);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setProductDetail$2",
                "onClick");
    }
}
