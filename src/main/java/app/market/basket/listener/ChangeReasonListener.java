/*
 * When an exchange reason is picked, stores that reason's cd as the change reason code and its
 * uppCd as the return type, then re-evaluates the submit button.
 */
package app.market.basket.listener;

import android.widget.RadioGroup;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

public class ChangeReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final MarketBasketOrderChange change;
    public final MarketBasketReturnViewRes res;

    public ChangeReasonListener(MarketBasketOrderChange change, MarketBasketReturnViewRes res) {
        this.change = change;
        this.res = res;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int position) {
        final String cancelCode = res.odrPrdChgRsnCdList.get(position).cd;
        final String type = res.odrPrdChgRsnCdList.get(position).uppCd;
        MarketBasketOrderChange.setChangeReasonCode(change, cancelCode);
        MarketBasketOrderChange.setReturnType(change, type);
        change.updateSubmitButton();
    }
}
