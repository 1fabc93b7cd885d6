/*
 * Receives a PrdIngredient reply for a MarketInfoActivity. On success it makes the activity's
 * ingredientList visible and attaches a fresh IngredientAdapter over the response body; the three
 * error callbacks have empty bodies, so the list stays as it was.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketInfoActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.PrdIngredient;

import app.market.adapter.IngredientAdapter;

public class ProductIngredientCallback implements AsyncCallback<PrdIngredient> {

    public final MarketInfoActivity activity;

    public ProductIngredientCallback(MarketInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * A new adapter replaces any adapter set earlier, so a repeated reply redraws the list rather
     * than appending to it.
     */
    @Override public void onSuccess(PrdIngredient response) {
        activity.ingredientList.setVisibility(View.VISIBLE);
        activity.ingredientList.setAdapter(new IngredientAdapter(response.getResponse()));
    }

    @Override public void onError(PrdIngredient response) {

    }

    @Override public void onFailure(Throwable t) {

    }

    @Override public void onHttpError(int statusCode) {

    }
}
