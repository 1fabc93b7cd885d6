/*
 * Flips the given checkbox each time the bound view is clicked, so a tap on a larger area acts
 * like a tap on the box. The flip is timed as an IMQA event.
 */
package app.market.basket.adapter;

import android.view.View;
import android.widget.CheckBox;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CheckBoxToggleListener implements View.OnClickListener {
    private final MarketBasketAdapter adapter;
    private final CheckBox checkBox;

    public CheckBoxToggleListener(MarketBasketAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$7",
                "onClick");
        // Each branch changes the state, so setChecked always notifies the box's
        // OnCheckedChangeListener, if one is set.
        if (checkBox.isChecked()) { //체크 -> 해제
            checkBox.setChecked(false);
        } else { //해제 -> 체크
            checkBox.setChecked(true);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketAdapter$7",
                "onClick");
    }
}
