package app.market.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductDetail;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.TrackerHelper;

import java.util.Objects;

/**
 * Loads the product detail into the activity and sets up payment and consult request views.
 */
public final class ProductDetailCallback implements AsyncCallback<ProductDetail> {
    public final MarketDetailActivity activity;

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onSuccess(ProductDetail productDetail) {
        ProductDTO product;
        ProductDTO product2;
        ProductDTO product3;
        ProductDTO product4;
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        // The product is stored and tracked before the lifecycle check, so tracking runs even if
        // the screen is closing.
        MarketDetailActivity.setProduct(this.activity, productDetail.getResponse());
        StringBuilder sb = new StringBuilder();
        sb.append("마켓메인_마켓상품상세_");
        product = MarketDetailActivity.getProduct(this.activity);
        sb.append(product.prdNm);
        TrackerHelper.sendPageView(sb.toString(), "prd");
        StringBuilder sb3 = new StringBuilder();
        sb3.append("마켓메인_마켓상품상세_");
        product2 = MarketDetailActivity.getProduct(this.activity);
        sb3.append(product2.prdNm);
        String sb4 = sb3.toString();
        product3 = MarketDetailActivity.getProduct(this.activity);
        TrackerHelper.sendClickEvent(sb4, "prd", "마켓", "상품 스크린뷰", product3.prdNm);
        // Views are touched only while the activity is alive.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            MarketDetailActivity.applyProductDetailFor(this.activity, productDetail);
            TextView textView = MarketDetailActivity.getBinding(this.activity).deliveryText;
            // The consult and payment handlers are wired only when the payment button shows the
            // market_payment text.
            if (Objects.equals(textView.getText(), this.activity.getString(R.string.market_payment))) {
                MarketDetailActivity.getBinding(this.activity).deliveryText.setOnClickListener(this.activity);
                product4 = MarketDetailActivity.getProduct(this.activity);
                if ("Y".equals(product4.prdCnslRqPsblYn)) {
                    LinearLayout linearLayout3 = MarketDetailActivity.getBinding(this.activity).deliveryLayout;
                    linearLayout3.setVisibility(0);
                    int requestCount = 0;
                    // A missing or non-numeric count fails parsing, stays 0 and hides the count
                    // view.
                    try {
                        ProductDTO product5 = MarketDetailActivity.getProduct(this.activity);
                        requestCount = Integer.parseInt(product5.prdCnslRqCnt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The request count is shown only from 10 requests on
                    if (requestCount >= 10) {
                        String str4 = AppUtils.formatNumber(requestCount) + "명이 관심을 가졌습니다";
                        TextView textView2 = MarketDetailActivity.getBinding(this.activity).priceText;
                        textView2.setText(str4);
                        // Shows the count view after 2 seconds. The 1000 ms tick interval has no
                        // effect because onTick does nothing.
                        new ConsultCountdownTimer(this, 2000L, 1000L).start();
                    } else {
                        linearLayout2 = MarketDetailActivity.getBinding(this.activity).prdCnslRqCntView;
                        linearLayout2.setVisibility(8);
                    }
                    MarketDetailActivity.getBinding(this.activity).deliveryLayout.setOnClickListener(new ConsultClickListener(this));
                } else {
                    linearLayout = MarketDetailActivity.getBinding(this.activity).deliveryLayout;
                    linearLayout.setVisibility(8);
                }
            }
        }
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onError(ProductDetail productDetail) {
        // These two codes show a dialog that closes the screen when confirmed. Other codes, or a
        // null code, only show a toast.
        String code = productDetail.getCode();
        if (code != null) {
            switch (code) {
                case "BQR_SHOP_0018":
                case "BQR_SHOP_0027":
                    DialogHelper.showRedBtnDialog(this.activity.getSupportFragmentManager(),
                            productDetail.getMessage(), new DialogFinishListener(this));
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
        // Shows only the HTTP status number, for example "404".
        AppUtils.showStyledToast(this.activity, "" + code);
    }

    public ProductDetailCallback(MarketDetailActivity marketDetailActivity) {
        this.activity = marketDetailActivity;
    }
}
