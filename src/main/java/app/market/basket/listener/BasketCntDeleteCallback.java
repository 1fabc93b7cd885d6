/*
 * Handles the reply to a cart quantity-change or delete request by its procGubun code. "U"
 * refreshes the adapter from the activity's current sub-product list without a new request, and
 * "D" reloads the whole basket with an empty flag. Any other code does nothing. Errors, failures
 * and HTTP errors are only logged.
 */
package app.market.basket.listener;

import android.util.Log;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketCntAndDeleteList;

public class BasketCntDeleteCallback implements AsyncCallback<MarketBasketCntAndDeleteList> {
    public final MarketBasketActivity activity;

    public BasketCntDeleteCallback(MarketBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MarketBasketCntAndDeleteList data) {
        // equals is called on procGubun itself, so a null code throws NullPointerException.
        if(data.getResponse().procGubun.equals("U")) {
            MarketBasketActivity.getAdapter(activity).updateCartList(MarketBasketActivity.getSubProductList(activity));
        } else if(data.getResponse().procGubun.equals("D")) {
            activity.loadBasketList("");
        }
    }

    @Override
    public void onError(MarketBasketCntAndDeleteList data) {
        Log.i("result", "onError = " + data);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.i("result", "onFailure = " + throwable);
    }

    @Override
    public void onHttpError(int statusCode) {
        Log.i("result", "onHttpError = " + statusCode);
    }
}
