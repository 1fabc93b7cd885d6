/*
 * Receives the basket list response. The flag given at construction is handed back, together with
 * the data, to applyBasketList. Every one of the four outcomes ends with hideLoading. Only a
 * server error also shows its message in an alert.
 */
package app.market.basket.listener;

import android.util.Log;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketList;

public class BasketListCallback implements AsyncCallback<MarketBasketList> {
    public final MarketBasketActivity activity;
    public final String flag;

    public BasketListCallback(MarketBasketActivity activity, String flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onSuccess(MarketBasketList data) {
        Log.i("result", "onSuccess = " + data);
        // The list is applied before the loading indicator is hidden.
        activity.applyBasketList(data, flag);
        activity.hideLoading();
    }

    @Override
    public void onError(MarketBasketList resultData) {
        Log.i("result", "onError = " + resultData);
        activity.showAlert(resultData.getMessage());
        activity.hideLoading();
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.i("result", "onFailure = " + throwable);
        activity.hideLoading();
    }

    @Override
    public void onHttpError(int statusCode) {
        Log.i("result", "onHttpError = " + statusCode);
        activity.hideLoading();
    }
}
