/*
 * Keeps the market screen's cart badge in step with a cart-count response. The count string under
 * "cartPrdTotalCnt" decides whether the fragment's badge is hidden or shown with that text. Error,
 * failure and HTTP-error results leave the badge as it was.
 */
package app.market.fragment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

class CartCountCallback implements AsyncCallback<ResponseMap> {

    private final MarketFragment fragment;

    CartCountCallback(MarketFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(ResponseMap dto) {
        String countStr = (String) dto.getResponse().get("cartPrdTotalCnt");
        // Only the exact string "0" hides the badge; any other value, such as "3", makes it
        // visible and writes the string as-is.
        if ("0".equals(countStr)) {
            MarketFragment.getCartCount(fragment).setVisibility(View.GONE);
        } else {
            MarketFragment.getCartCount(fragment).setVisibility(View.VISIBLE);
            MarketFragment.getCartCount(fragment).setText(countStr);
        }
    }

    @Override
    public void onError(ResponseMap dto) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
