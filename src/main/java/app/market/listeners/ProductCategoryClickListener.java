/*
 * Navigates from the product detail screen to the category listing for the current product. It
 * builds a view URL from the "FSHP001" screen code plus the product's upper and lower category
 * codes, then opens the main activity on that URL. The handler is bracketed by paired startEvent
 * and endEvent calls on the agent.
 */
package app.market.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import app.util.ViewUrlMapper;
import io.ralvotro.mpm.IMQAMpmAgent;

public final class ProductCategoryClickListener implements View.OnClickListener {

    public final MarketDetailActivity activity;

    public ProductCategoryClickListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setProductDetail$3",
                "onClick");
        // The URL is the base view URL followed by "&uppCd=" and "&cd=". For example, uppPrdCtgCd
        // "A" and prdCtgCd "B" give base + "&uppCd=A&cd=B". The codes are appended without
        // encoding.
        StringBuilder sb = new StringBuilder();
        sb.append(ViewUrlMapper.buildViewUrl("FSHP001"));
        sb.append("&uppCd=");
        ProductDTO product = MarketDetailActivity.getProduct(activity);
        if (product != null) {
            sb.append(product.uppPrdCtgCd);
            sb.append("&cd=");
            // The product is fetched and null-checked a second time. A null at either check makes
            // Intrinsics throw before any navigation, and endEvent is then skipped.
            ProductDTO product2 = MarketDetailActivity.getProduct(activity);
            if (product2 != null) {
                sb.append(product2.prdCtgCd);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setData(Uri.parse(sb.toString()));
                // SINGLE_TOP with CLEAR_TOP brings back an existing MainActivity and clears the
                // screens above it, including this detail screen, rather than starting another
                // instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setProductDetail$3",
                "onClick");
    }
}
