package app.market.listeners;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;

/**
 * 마켓 주문<br/>
 * 체크 상태 변경 시 주문 가능 여부를 다시 확인<br/>
 *
 * @category listeners
 */
public class MarketOrderRefreshCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MarketOrderActivity activity;

    public MarketOrderRefreshCheckListener(MarketOrderActivity host) {
        this.activity = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Both the new check state and the button are ignored. Order validity is recomputed from
        // the activity's current state.
        activity.validateOrder();
    }
}
