/*
 * Applies the select-all checkbox to every product on the cancel screen, reaching the activity
 * through the host CancelOrderCallback.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 전체선택 체크박스 상태를 상품 목록 전체에 반영
 *
 * @category listener
 */
public class MarketOrderCancelSelectAllListener implements View.OnClickListener {

    /**
     * Only its activity field is used: to read the checkbox from the binding and to reach the
     * product adapter.
     */
    public final CancelOrderCallback host;

    public MarketOrderCancelSelectAllListener(CancelOrderCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The start and end events share keys, so the monitor agent can time this click.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity$2$2", "onClick");
        // Every item is set to the select-all box's state as it is after the click.
        MarketOrderCancelActivity.getProductAdapter(host.activity).setAllChecked(MarketOrderCancelActivity.getBinding(host.activity).bankInfo.allCheckBox.isChecked());
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity$2$2", "onClick");
    }
}
