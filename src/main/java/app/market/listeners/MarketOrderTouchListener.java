/*
 * Hides the soft keyboard whenever the order screen's touched view gets a touch event.
 */
package app.market.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 마켓 주문 화면 터치 시 키보드 숨김
 *
 * @category listeners
 */
public class MarketOrderTouchListener implements View.OnTouchListener {

    public final MarketOrderActivity activity;

    public MarketOrderTouchListener(MarketOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$5", "onTouch");
        AppUtils.hideKeyboard(activity);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$5", "onTouch");
        // Returning false does not consume the touch, so scrolling and clicks still work after the
        // keyboard is hidden.
        return false;
    }
}
