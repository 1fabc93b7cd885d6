/*
 * Handles the reply to an add-to-cart request made from the option screen. On success it shows a
 * confirmation toast and closes that screen. On a server error it shows the server's message, and
 * transport or HTTP failures are ignored.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

/**
 * 장바구니 담기 조회 콜백
 */
public class CartAddCallback implements AsyncCallback<CommonResponse> {

    public final MarketOptionActivity activity;

    public CartAddCallback(MarketOptionActivity activity) {
        this.activity = activity;
    }

    /**
     * Network failures and HTTP errors leave the option screen open and show the user nothing.
     */
    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }

    @Override
    public void onError(CommonResponse commonResponse) {
        AppUtils.showStyledToast(activity, commonResponse.getMessage());
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        AppUtils.showStyledToast(activity, "장바구니에 상품이 담겼습니다.");
        this.activity.finish();
    }
}
