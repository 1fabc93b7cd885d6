/*
 * Passes the response body of a successful seller-info request to SellerInfoFragment for display.
 * Errors, failures and HTTP errors are ignored, so the fields keep whatever the layout inflated
 * them with.
 */
package app.market.fragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.SellerInfo;

class SellerInfoCallback implements AsyncCallback<SellerInfo> {

    private final SellerInfoFragment fragment;

    SellerInfoCallback(SellerInfoFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(SellerInfo dto) {
        SellerInfoFragment.showSellerInfoOf(fragment, dto.response);
    }

    @Override
    public void onError(SellerInfo dto) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
