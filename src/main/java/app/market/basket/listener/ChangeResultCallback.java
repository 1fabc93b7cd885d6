/*
 * Handles the exchange submission result. Success opens the confirm dialog with the fixed
 * completion message, the "SUCCESS" type and the returned ordChgNo. A server error shows its
 * message as a styled toast. Failures and HTTP errors are ignored.
 */
package app.market.basket.listener;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketChangeRes;

import app.util.AppUtils;

public class ChangeResultCallback implements AsyncCallback<MarketBasketChangeRes> {
    public final MarketBasketOrderChange change;

    public ChangeResultCallback(MarketBasketOrderChange change) {
        this.change = change;
    }

    @Override
    public void onError(MarketBasketChangeRes data) {
        AppUtils.showStyledToast(change, data.getMessage());
    }

    @Override
    public void onSuccess(MarketBasketChangeRes data) {
        change.showConfirmDialog("교환신청이 완료되었습니다.", "SUCCESS", data.getResponse().ordChgNo);
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
