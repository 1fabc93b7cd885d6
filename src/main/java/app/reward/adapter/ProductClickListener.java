/*
 * Click handler for a product page in ScrollerAdapter: it logs the click with the product name,
 * then starts MarketDetailActivity for that product, wrapped in a start/end monitoring event.
 */
package app.reward.adapter;

import android.content.Intent;
import android.view.View;

import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseProductDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductClickListener implements View.OnClickListener {
    public final ScrollerAdapter parent;
    public final ResponseProductDTO product;

    public ProductClickListener(ScrollerAdapter rewardScrollerAdapter, ResponseProductDTO responseProductDTO) {
        this.parent = rewardScrollerAdapter;
        this.product = responseProductDTO;
    }

    @Override
    public void onClick(View view) {
        // 스크롤러 리스너
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/RewardScrollerAdapter$1", "onClick");
        TrackerHelper.sendClickEvent("홈", "main", "홈", "추천상품", product.prdNm);

        Intent intent = new Intent(ScrollerAdapter.getContext(parent), MarketDetailActivity.class);
        // The extra key is the string "MarketDetailActivity", the activity's simple class name, so
        // the key follows the class name and changes if the class is renamed.
        intent.putExtra(MarketDetailActivity.class.getSimpleName(), product.prdSn);
        ScrollerAdapter.getContext(parent).startActivity(intent);

        // Uses the same key string as the start call above so the agent can pair the two.
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/RewardScrollerAdapter$1", "onClick");
    }
}
