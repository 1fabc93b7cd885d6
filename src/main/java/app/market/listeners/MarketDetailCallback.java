/*
 * Handles the product-detail request for the detail screen. On success it stores the response on
 * the activity and refreshes reviews for that product. On error, two result codes get a red-button
 * dialog and every other code gets a toast. Transport failures and HTTP errors also become toasts.
 * A null data object in onError or onSuccess makes Intrinsics throw.
 */
package app.market.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductDetail;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public final class MarketDetailCallback implements AsyncCallback<ProductDetail> {

    public final MarketDetailActivity activity;

    public MarketDetailCallback(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final ProductDetail data) {
        if (data == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String code = data.getCode();
        if (code != null) {
            // The hash test is only a pre-filter: each branch still confirms the exact string with
            // equals, so a hash collision cannot select the wrong branch.
            int hashCode = code.hashCode();
            if (hashCode != 1877284980) {
                if (hashCode == 1877285010 && code.equals("BQR_SHOP_0027")) {
                    // The dialog's dismissal goes to DialogDismissListener, which receives this
                    // callback rather than the activity.
                    DialogHelper.showRedBtnDialog(activity.getSupportFragmentManager(), data.getMessage(), new DialogDismissListener(this));
                    return;
                }
            } else if (code.equals("BQR_SHOP_0018")) {
                DialogHelper.showRedBtnDialog(activity.getSupportFragmentManager(), data.getMessage(), new DialogDismissListener(this));
                return;
            }
        }
        // Reached when the code is null, when it matches neither branch, and when a hash matches
        // but equals fails.
        AppUtils.showStyledToast(activity, data.getMessage());
    }

    @Override
    public void onSuccess(ProductDetail productDetail) {
        if (productDetail == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The stored product is read back through getProduct. If that returns null, Intrinsics
        // throws before updateReviewsFor runs.
        MarketDetailActivity.setProduct(activity, productDetail.getResponse());
        ProductDTO product = MarketDetailActivity.getProduct(activity);
        if (product == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        MarketDetailActivity.updateReviewsFor(activity, product);
    }

    @Override
    public void onFailure(Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        AppUtils.showStyledToast(activity, t.getMessage());
    }

    @Override
    public void onHttpError(int code) {
        // The status is shown as bare digits; for example, 500 becomes the toast text "500".
        AppUtils.showStyledToast(activity, "" + code);
    }
}
