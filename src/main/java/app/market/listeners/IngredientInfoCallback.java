/*
 * Handles the reply to an ingredient request made for a MarketInfoActivity. On success it shows
 * the activity's ingredientList and fills it through an IngredientAdapter built from the response
 * body. The error, failure and HTTP-error paths make no change to the view.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketInfoActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.PrdIngredient;

import app.market.adapter.IngredientAdapter;

public class IngredientInfoCallback implements AsyncCallback<PrdIngredient> {

    /**
     * The activity whose ingredientList this callback writes to; it is set once in the
     * constructor.
     */
    public final MarketInfoActivity activity;

    public IngredientInfoCallback(MarketInfoActivity activity) {
        this.activity = activity;
    }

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
