/*
 * Handles the return-view request for the return screen. Success binds the response body through
 * bindReturnView. A server error opens the confirm dialog with the message, type "ERROR" and a
 * null third argument. Failures and HTTP errors do nothing.
 */
package app.market.basket.listener;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

public class ReturnViewCallback implements AsyncCallback<MarketBasketReturnViewRes> {
    public final MarketBasketReturn activity;

    public ReturnViewCallback(MarketBasketReturn activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MarketBasketReturnViewRes res) {
        this.activity.showConfirmDialog(res.getMessage(), "ERROR", null);
    }

    @Override
    public void onSuccess(MarketBasketReturnViewRes res) {
        this.activity.bindReturnView(res.getResponse());
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onHttpError(int i) {

    }
}
