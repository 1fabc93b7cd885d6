/*
 * Records the reason chosen in the radio group on the activity, then rechecks the submit button
 * and refreshes the return state.
 */
package app.market.basket.listener;

import android.widget.RadioGroup;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

public class ReturnReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final MarketBasketReturn activity;
    public final MarketBasketReturnViewRes response;

    public ReturnReasonListener(MarketBasketReturn activity, MarketBasketReturnViewRes response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is used directly as a list index, so each radio button id must equal its
        // reason's position; cd becomes the reason code and uppCd the return type.
        this.activity.changeReasonCode = this.response.odrPrdChgRsnCdList.get(checkedId).cd;
        this.activity.returnType = this.response.odrPrdChgRsnCdList.get(checkedId).uppCd;

        this.activity.updateSubmitButton();
        // Both fields are set before the two refresh calls, so those calls see the new reason.
        this.activity.refreshReturnState(this.response.stlmMthCd);
    }
}
