/*
 * Makes a click on another view act as a tap on the bank-info "select all" checkbox of the
 * order-cancel screen.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 체크박스 클릭리스너
 *
 * @category listener
 */
public class MarketOrderCancelCheckClickListener implements View.OnClickListener {

    /**
     * The screen is reached through the CancelOrderCallback's activity field rather than held
     * directly.
     */
    public final CancelOrderCallback host;

    public MarketOrderCancelCheckClickListener(CancelOrderCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity$2$3", "onClick");
        // performClick, not setChecked, so the checkbox toggles and also runs its own click
        // listeners as if tapped.
        MarketOrderCancelActivity.getBinding(host.activity).bankInfo.allCheckBox.performClick();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity$2$3", "onClick");
    }
}
