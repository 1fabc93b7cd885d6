/*
 * Writes the chosen bank into the cancel form, with the shown name as the view's text and the bank
 * code as its tag. It then asks the activity to recheck whether the form can be submitted.
 */
package app.market.listeners;

import app.dialog.ListSelectDialog;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

public class BankSelectAdapterListener implements ListSelectDialog.OnItemSelectListener {
    public final BankPickClickListener listener;

    public BankSelectAdapterListener(BankPickClickListener bankPickClickListener) {
        this.listener = bankPickClickListener;
    }

    @Override // app.dialog.ListSelectDialog.OnItemSelectListener
    public void onItemSelect(String name, int position) {
        MarketOrderCancelActivity.getBinding(this.listener.callback.activity).productList.descText.setText(name);
        MarketOrderCancelActivity.getBinding(this.listener.callback.activity).productList.descText
                .setTag(MarketOrderCancelActivity.getOrderDetail(this.listener.callback.activity).bankCdList.get(position).getCd());
        MarketOrderCancelActivity.refreshSubmitState(this.listener.callback.activity);
    }
}
