/*
 * Reacts to a tap on the bank field of the return screen by listing each bank name from the loaded
 * response in a selection dialog. The pick is handled by BankSelectListener, which reads this
 * listener's activity and response fields back through its holder reference.
 */
package app.market.basket.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class BankListClickListener implements View.OnClickListener {
    public final MarketBasketReturn activity;
    public final MarketBasketReturnViewRes response;

    public BankListClickListener(MarketBasketReturn activity, MarketBasketReturnViewRes response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // The same label strings go to startEvent here and to endEvent below, so both calls must
        // change together.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketReturn$4",
                "onClick");
        ArrayList<String> titleList = new ArrayList<>();
        // Titles are added in list order, so a dialog position is also an index into bankCdList;
        // an empty list yields no titles.
        for (int i=0;i<this.response.bankCdList.size();i++) {
            titleList.add(this.response.bankCdList.get(i).cdNm);
        }

        DialogHelper.showListSelectDialog(this.activity.context, titleList, new BankSelectListener(this));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketReturn$4",
                "onClick");
    }
}
