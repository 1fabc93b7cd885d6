/*
 * Handles a DlvRtnXch reply for a MarketInfoActivity. On success it reveals the activity's
 * ingredientList and binds an IngredientAdapter built from the response body, so this reply shares
 * the ingredient list view. Error, failure and HTTP-error replies change nothing.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketInfoActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.DlvRtnXch;

import app.market.adapter.IngredientAdapter;

public class ReturnPolicyCallback implements AsyncCallback<DlvRtnXch> {

    public final MarketInfoActivity activity;

    public ReturnPolicyCallback(MarketInfoActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(DlvRtnXch response) {
        activity.ingredientList.setVisibility(View.VISIBLE);
        activity.ingredientList.setAdapter(new IngredientAdapter(response.getResponse()));
    }

    @Override public void onError(DlvRtnXch response) {

    }

    @Override public void onFailure(Throwable t) {

    }

    @Override public void onHttpError(int statusCode) {

    }
}
