/*
 * Handles the request that loads return view data into MarketBasketOrderChange. On success it
 * binds the inner payload, and on a server error it shows the message in a confirm dialog.
 */
package app.market.basket.listener;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

/**
 * Loads the return view data. The loading indicator is hidden on every outcome.
 */
public class OrderChangeViewCallback implements AsyncCallback<MarketBasketReturnViewRes> {
    public final MarketBasketOrderChange change;

    public OrderChangeViewCallback(MarketBasketOrderChange change) {
        this.change = change;
    }

    @Override
    public void onSuccess(MarketBasketReturnViewRes data) {
        // The view is bound before hideLoading, so the indicator stays up until the screen is
        // filled.
        change.bindReturnView(data.getResponse());
        change.hideLoading();
    }

    @Override
    public void onError(MarketBasketReturnViewRes data) {
        // Errors open the confirm dialog tagged "ERROR" with no change number.
        change.showConfirmDialog(data.getMessage(), "ERROR", null);
        change.hideLoading();
    }

    @Override
    public void onHttpError(int statusCode) { change.hideLoading(); }

    @Override
    public void onFailure(Throwable throwable) { change.hideLoading(); }
}
