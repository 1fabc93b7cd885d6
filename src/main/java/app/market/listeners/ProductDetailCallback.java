/*
 * Handles the product detail response for the market detail screen. On success it stores the
 * product on the activity and sends a page view and a click event. If the activity is still alive,
 * it then applies the detail and sets up the consult area with its request count and delayed
 * pop-in. Two specific error codes show a dialog that closes the screen, and other errors,
 * failures and HTTP codes show a toast.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductDetail;

import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.TrackerHelper;

import java.util.Objects;

public final class ProductDetailCallback implements AsyncCallback<ProductDetail> {
    public final MarketDetailActivity activity;

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onSuccess(ProductDetail productDetail) {
        // Stored first, because the tracking calls here, ConsultClickListener and
        // ConsultRequestCallback all read the product back through getProduct.
        MarketDetailActivity.setProduct(this.activity, productDetail.getResponse());
        StringBuilder sb = new StringBuilder();
        sb.append("마켓메인_마켓상품상세_");
        sb.append(MarketDetailActivity.getProduct(this.activity).prdNm);
        TrackerHelper.sendPageView(sb.toString(), "prd");
        StringBuilder sb3 = new StringBuilder();
        sb3.append("마켓메인_마켓상품상세_");
        sb3.append(MarketDetailActivity.getProduct(this.activity).prdNm);
        TrackerHelper.sendClickEvent(sb3.toString(), "prd", "마켓", "상품 스크린뷰", MarketDetailActivity.getProduct(this.activity).prdNm);
        // The tracking above is sent even if the screen is already closing; only the view work
        // below waits on this check.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            MarketDetailActivity.applyProductDetailFor(this.activity, productDetail);
            // The consult area is wired only when deliveryText already shows the market_payment
            // string, so this check depends on the text set by the detail applied just above.
            if (Objects.equals(MarketDetailActivity.getBinding(this.activity).deliveryText.getText(), this.activity.getString(R.string.market_payment))) {
                MarketDetailActivity.getBinding(this.activity).deliveryText.setOnClickListener(this.activity);
                if ("Y".equals(MarketDetailActivity.getProduct(this.activity).prdCnslRqPsblYn)) {
                    MarketDetailActivity.getBinding(this.activity).deliveryLayout.setVisibility(View.VISIBLE);
                    int requestCount = 0;
                    try {
                        // prdCnslRqCnt is text; a null or non-numeric value makes parseInt throw,
                        // the stack trace is printed and the count stays 0, which hides the count
                        // view.
                        requestCount = Integer.parseInt(MarketDetailActivity.getProduct(this.activity).prdCnslRqCnt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The request count is shown only from 10 requests on
                    if (requestCount >= 10) {
                        // For example, a count of 1234 becomes the formatted number followed by
                        // the fixed suffix, and the timer pops the count view in after 2 seconds.
                        MarketDetailActivity.getBinding(this.activity).priceText.setText(AppUtils.formatNumber(requestCount) + "명이 관심을 가졌습니다");
                        new ConsultCountdownTimer(this, 2000L, 1000L).start();
                    } else {
                        MarketDetailActivity.getBinding(this.activity).prdCnslRqCntView.setVisibility(View.GONE);
                    }
                    MarketDetailActivity.getBinding(this.activity).deliveryLayout.setOnClickListener(new ConsultClickListener(this));
                } else {
                    MarketDetailActivity.getBinding(this.activity).deliveryLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onError(ProductDetail productDetail) {
        String code = productDetail.getCode();
        // A null code skips the switch, since switching on a null String would throw, and falls
        // straight to the toast.
        if (code != null) {
            switch (code) {
                case "BQR_SHOP_0018":
                case "BQR_SHOP_0027":
                    DialogHelper.showRedBtnDialog(this.activity.getSupportFragmentManager(),
                            productDetail.getMessage(), new DialogFinishListener(this));
                    // The return skips the toast, so these codes show only the dialog, whose
                    // confirm closes the screen through DialogFinishListener.
                    return;
                default:
                    break;
            }
        }
        AppUtils.showStyledToast(this.activity, productDetail.getMessage());
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onFailure(Throwable t) {
        AppUtils.showStyledToast(this.activity, t.getMessage());
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onHttpError(int code) {
        // Concatenating with the empty string turns the numeric HTTP status into the toast text;
        // for example, 404 shows "404".
        AppUtils.showStyledToast(this.activity, "" + code);
    }

    public ProductDetailCallback(MarketDetailActivity marketDetailActivity) {
        this.activity = marketDetailActivity;
    }
}
