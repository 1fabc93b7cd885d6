/*
 * Reports the result of a reorder request to the user with a styled toast. Success shows a fixed
 * "items added to the basket" message, and a server-side error shows the response's own message.
 * onFailure and onHttpError have empty bodies, so those paths show nothing.
 */
package app.market.basket.adapter;

import android.content.Context;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

public class ReorderCallback implements AsyncCallback<CommonResponse> {
    private final MarketOrderHistorySubAdapter adapter;
    private final Context context;

    public ReorderCallback(MarketOrderHistorySubAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        AppUtils.showStyledToast(context, "장바구니에 상품이 담겼습니다.");
    }

    @Override
    public void onError(CommonResponse response) {
        // The text comes from the response, so its wording depends on the server.
        AppUtils.showStyledToast(context, response.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onHttpError(int code) {

    }
}
