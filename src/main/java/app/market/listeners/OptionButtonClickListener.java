/*
 * Handles a tap on the option body area by opening a selection dialog built from the loaded
 * product options. It reads optionList from the product option that OptionLoadCallback stored on
 * the activity. Each option becomes a row model carrying sold-out and sale-stopped flags. The
 * cancelable dialog sends its choices to OptionItemClickListener along with the same list, so
 * dialog positions line up with list indexes.
 */
package app.market.listeners;

import android.view.View;

import app.dialog.DialogHelper;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 옵션 선택 버튼 클릭 리스너
 */
public class OptionButtonClickListener implements View.OnClickListener {
    /**
     * The load callback that created this listener; the option screen is reached through its
     * activity field.
     */
    public final OptionLoadCallback optionCallback;

    public OptionButtonClickListener(OptionLoadCallback optionCallback) {
        this.optionCallback = optionCallback;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOptionActivity$2$1", "onClick");
        // Repeat taps are blocked for 500 ms so a quick double tap does not open the dialog twice.
        AppUtils.disableClickTemporarily(view, 500);
        List<ProductOptionDTO> optionList = MarketOptionActivity.getProductOption(this.optionCallback.activity).getResponse().optionList;
        ArrayList dialogList = new ArrayList();

        int optionCount = optionList.size();
        for (int i = 0; i < optionCount; ++i) {
            // Stock of zero or less marks the row sold out; for example, invnQty 0 gives true and
            // invnQty 3 gives false.
            boolean isSoldout = optionList.get(i).invnQty <= 0;
            boolean isSaleStop = "Y".equals(optionList.get(i).salSspnYn);
            dialogList.add(new SelectOptionModel(optionList.get(i).optnPrdNm, false, isSoldout, isSaleStop));
        }

        // The option list is passed along with the listener so that a selected index can be turned
        // back into its DTO.
        DialogHelper.showOptionSelectDialogCancelable(this.optionCallback.activity.getSupportFragmentManager(), dialogList, new OptionItemClickListener(this, optionList), true);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOptionActivity$2$1", "onClick");
    }
}
