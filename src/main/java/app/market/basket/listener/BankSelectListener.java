/*
 * Applies the bank picked in the list dialog to the return form, then lets the activity recheck
 * the submit button.
 */
package app.market.basket.listener;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;

import app.dialog.ListSelectDialog;

public class BankSelectListener implements ListSelectDialog.OnItemSelectListener {
    public final BankListClickListener holder;

    public BankSelectListener(BankListClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelect(String cdNm, int position) {
        this.holder.activity.binding.bankInfoBinding.descText.setText(this.holder.response.bankCdList.get(position).cdNm);
        // The text shows cdNm while the tag keeps cd; position indexes the same bankCdList the
        // titles came from, so both must keep one order.
        this.holder.activity.binding.bankInfoBinding.descText.setTag(this.holder.response.bankCdList.get(position).cd);

        this.holder.activity.updateSubmitButton();
    }
}
