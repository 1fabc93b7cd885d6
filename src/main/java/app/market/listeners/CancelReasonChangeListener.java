/*
 * Records the picked cancel reason as the radio group's tag and rechecks whether the form can be
 * submitted. The whole reason entry is stored, not just its name.
 */
package app.market.listeners;

import android.widget.RadioGroup;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

public class CancelReasonChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CancelOrderCallback callback;

    public CancelReasonChangeListener(CancelOrderCallback cancelOrderCallback) {
        this.callback = cancelOrderCallback;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The radio button ids are the indexes of the reason list
        MarketOrderCancelActivity.getBinding(this.callback.activity).changeInfo.radioGroup
                .setTag(MarketOrderCancelActivity.getOrderDetail(this.callback.activity).odrPrdChgRsnCdList.get(checkedId));
        // Runs after the tag is set, so the submit check can see the new reason.
        MarketOrderCancelActivity.refreshSubmitState(this.callback.activity);
    }
}
