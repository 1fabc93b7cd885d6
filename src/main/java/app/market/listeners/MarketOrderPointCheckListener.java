/*
 * Passes the auto-use checkbox state straight to the order screen.
 */
package app.market.listeners;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;

/**
 * 마켓 주문<br/>
 * 체크 상태에 따라 포인트 자동 사용 설정<br/>
 *
 * @category listeners
 */
public class MarketOrderPointCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MarketOrderActivity activity;

    public MarketOrderPointCheckListener(MarketOrderActivity host) {
        this.activity = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // setAutoPoints receives the new checked state itself, not a toggle.
        activity.setAutoPoints(b);
    }
}
