/*
 * Receives the cart product count response and shows it on ContentDetailGripMiniFragment's
 * getCartCnt view, which is hidden when the count is "0". The count is read from the response map
 * under "cartPrdTotalCnt" and compared as a string, not as a number, so "00" would still be shown.
 * Errors, HTTP errors and failures leave the view as it was.
 */
package app.content.list;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import java.util.Map;

/**
 * 장바구니 상품 수 응답 콜백
 */
public final class CartCountCallback implements AsyncCallback<ResponseMap> {

    /**
     * The fragment whose cart count view this callback updates.
     */
    public final ContentDetailGripMiniFragment owner;

    public CartCountCallback(ContentDetailGripMiniFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseMap response) {
        String cartPrdTotalCnt = null;
        if (response != null) {
            Map<String, String> map = response.getResponse();
            // A null response or null map leaves the count null, which falls into the visible
            // branch below.
            cartPrdTotalCnt = (map != null) ? map.get("cartPrdTotalCnt") : null;
        }

        // Only the exact string "0" hides the badge; a missing count shows the badge with null
        // text.
        if ("0".equals(cartPrdTotalCnt)) {
            owner.getCartCnt().setVisibility(View.GONE);
        } else {
            owner.getCartCnt().setVisibility(View.VISIBLE);
            owner.getCartCnt().setText(cartPrdTotalCnt);
        }
    }

    @Override
    public void onError(ResponseMap res) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
