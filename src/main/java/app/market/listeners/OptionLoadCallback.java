/*
 * Handles the product option lookup for the option screen. On success the response is stored on
 * the activity, where the click listeners later read it. With several options the buttons are
 * disabled, the chosen-option list is hidden, and a tap on the body area opens the option dialog.
 * With exactly one option that option is added directly, and the buttons stay enabled unless
 * checkOrderQty rejects a quantity of 1. Failures and errors do nothing.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductOption;

/**
 * 옵션 조회 콜백
 */
public class OptionLoadCallback implements AsyncCallback<ProductOption> {
    /**
     * The screen whose option adapter and binding are shared with the listeners created here.
     */
    public final MarketOptionActivity activity;

    public OptionLoadCallback(MarketOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }

    @Override
    public void onError(ProductOption productOption) {
    }

    @Override
    public void onSuccess(ProductOption productOption) {
        // The response is stored first because the branches below and OptionButtonClickListener
        // read it back through getProductOption.
        MarketOptionActivity.setProductOption(this.activity, productOption);

        // A null or empty option list leaves every view as it was, including the footer.
        if (MarketOptionActivity.getProductOption(this.activity).getResponse().optionList != null && MarketOptionActivity.getProductOption(this.activity).getResponse().optionList.size() > 0) {
            MarketOptionActivity.getOptionAdapter(this.activity).setLayoutMode(MarketOptionActivity.getProductOption(this.activity).getResponse().optionList.size());
            MarketOptionActivity.getOptionAdapter(this.activity).setOptionList(MarketOptionActivity.getProductOption(this.activity).getResponse());
            int showOptionLayout;
            if (MarketOptionActivity.getProductOption(this.activity).getResponse().optionList.size() > 1) {
                MarketOptionActivity.refreshButtons(this.activity, false);
                MarketOptionActivity.getBinding(this.activity).scrollView.setVisibility(View.GONE);
                MarketOptionActivity.getBinding(this.activity).bodyLayout.setVisibility(View.VISIBLE);
                // Passing this lets the click listener reach the activity through its
                // optionCallback field.
                MarketOptionActivity.getBinding(this.activity).bodyLayout.setOnClickListener(new OptionButtonClickListener(this));
            } else {
                MarketOptionActivity.refreshButtons(this.activity, true);
                MarketOptionActivity.getBinding(this.activity).scrollView.setVisibility(View.VISIBLE);
                MarketOptionActivity.getBinding(this.activity).bodyLayout.setVisibility(View.GONE);
                showOptionLayout = MarketOptionActivity.getProductOption(this.activity).getResponse().optionList.get(0).salPrc;
                MarketOptionActivity.getOptionAdapter(this.activity).addOption(MarketOptionActivity.getProductOption(this.activity).getResponse().optionList.get(0));
                // The single option is added before the quantity check, so a failing check leaves
                // it listed but turns the buttons off.
                if (!this.activity.checkOrderQty(1, MarketOptionActivity.getProductOption(this.activity).getResponse().optionList.get(0))) {
                    MarketOptionActivity.refreshButtons(this.activity, false);
                }
            }

            // The footer is shown for both the single-option and multi-option cases.
            MarketOptionActivity.getBinding(this.activity).footerLayout.setVisibility(View.VISIBLE);
        }
    }
}
