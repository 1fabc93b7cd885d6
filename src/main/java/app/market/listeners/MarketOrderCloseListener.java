/*
 * Closes the order screen on a click, inside a monitoring start/end event.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 마켓 주문 화면을 닫는 클릭 리스너 클래스
 *
 * @category listeners
 */
public class MarketOrderCloseListener implements View.OnClickListener {

    public final MarketOrderActivity activity;

    public MarketOrderCloseListener(MarketOrderActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$1", "onClick");
        // finish() only asks the activity to close, so endEvent still runs right after it.
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$1", "onClick");
    }
}
