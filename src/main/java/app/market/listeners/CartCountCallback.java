/*
 * Keeps the cart-count badge on the product detail screen in step with the server's cart total. On
 * success it reads "cartPrdTotalCnt" from the response map and either hides the badge or shows it
 * with that number; the error and failure callbacks do nothing.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.DebugLog;

/**
 * 장바구니 수량 조회
 *
 * @category listeners
 */
public final class CartCountCallback implements AsyncCallback<ResponseMap> {

    public final MarketDetailActivity activity;

    public CartCountCallback(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap response) {

        // A null response fails at once with a NullPointerException instead of failing later on
        // getResponse().
        if (response == null) {
            throw new NullPointerException();
        }
        String cartGdCnt = (String) response.getResponse().get("cartPrdTotalCnt");
        DebugLog.log("xxxxxxxxxxxxx cartProductCntByCaCustNo " + cartGdCnt);
        // Only the exact string "0" hides the badge. Any other value, including a missing key,
        // takes the else branch and shows the badge with that raw string.
        if ("0".equals(cartGdCnt)) {
            MarketDetailActivity.getBinding(activity).layoutDetail.cartCnt.setVisibility(View.GONE);
        } else {
            MarketDetailActivity.getBinding(activity).layoutDetail.cartCnt.setVisibility(View.VISIBLE);
            MarketDetailActivity.getBinding(activity).layoutDetail.cartCnt.setText(cartGdCnt);
        }
    }

    /**
     * HTTP errors, server errors and failures leave the badge exactly as it was.
     */
    @Override
    public void onHttpError(int i) {
    }

    @Override
    public void onError(ResponseMap response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
