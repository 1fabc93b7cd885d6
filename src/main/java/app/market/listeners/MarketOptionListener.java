/*
 * Reacts to changes in a MarketOptionActivity's selected options by resizing its scroll view,
 * updating the footer price text and refreshing its buttons. Every handler ends by calling
 * refreshButtons with whether the option adapter still holds any items, so the buttons always
 * follow the current count.
 */
package app.market.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;

import app.market.adapter.MarketOptionAdapter;
import app.util.AppUtils;

/**
 * 옵션 변동 콜백입니다.
 */
public class MarketOptionListener implements MarketOptionAdapter.OptionChangeListener {

    public final MarketOptionActivity activity;

    public MarketOptionListener(MarketOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionRemoved(int position) {
        // Removal only refreshes the buttons; the price text is left as it is here.
        MarketOptionActivity.refreshButtons(activity, MarketOptionActivity.getOptionAdapter(activity).getItemCount() > 0);
    }

    @Override
    public void onOptionIncreased(int position) {
        // The width fills the parent and the height wraps the content, so the layout resizes to
        // fit the options now selected.
        MarketOptionActivity.getBinding(activity).scrollView.measure(0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        MarketOptionActivity.getBinding(activity).scrollView.setLayoutParams(params);
        // With no options left the footer is hidden instead of showing a price. Otherwise the
        // adapter's total is formatted with AppUtils.formatNumber and suffixed with 원.
        if (MarketOptionActivity.getOptionAdapter(activity).getItemCount() <= 0) {
            MarketOptionActivity.getBinding(activity).footerLayout.setVisibility(View.GONE);
        } else {
            MarketOptionActivity.getBinding(activity).noticeText.setText(
                    AppUtils.formatNumber( MarketOptionActivity.getOptionAdapter(activity).getTotalPrice()) + "원");
        }
        MarketOptionActivity.refreshButtons(activity, MarketOptionActivity.getOptionAdapter(activity).getItemCount() > 0);
    }

    @Override
    public void onOptionDecreased(int position) {
        MarketOptionActivity.refreshButtons(activity, MarketOptionActivity.getOptionAdapter(activity).getItemCount() > 0);
    }

    @Override
    public void onTotalChanged(int count, int totalPrice) {
        // Uses the totalPrice passed in rather than asking the adapter. When the list is empty,
        // the text keeps whatever it showed before.
        if (MarketOptionActivity.getOptionAdapter(activity).getItemCount() > 0) {
            MarketOptionActivity.getBinding(activity).noticeText.setText(
                    AppUtils.formatNumber(totalPrice) + "원");
        }
        MarketOptionActivity.refreshButtons(activity, MarketOptionActivity.getOptionAdapter(activity).getItemCount() > 0);
    }

}
