/*
 * Builds the list of return quantities for one row and opens a picker dialog whose choice goes to
 * OptionSelectListener.
 */
package app.market.basket.adapter;

import android.view.View;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * 반품 수량 선택 클릭 리스너
 *
 * - 환불 가능한 수량 만큼 리스트 보여 주기
 **/
public class ReturnQtyClickListener implements View.OnClickListener {
    public final MarketBasketReturnAdapter adapter;
    public final int position;
    public final MarketBasketReturnAdapter.ReturnItemViewHolder listener;

    public ReturnQtyClickListener(MarketBasketReturnAdapter adapter, int position, MarketBasketReturnAdapter.ReturnItemViewHolder listener) {
        this.adapter = adapter;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketReturnAdapter$3",
                "onClick");
        // Stored on the adapter, replacing the list from any earlier click; getQtyList exposes it.
        adapter.qtyList = new ArrayList<>();

        int qty = adapter.returnProducts.get(position).odrQty - adapter.returnProducts.get(position).chgOdrQty;

        // Entries run from "1" to the remaining quantity, e.g. odrQty 3 and chgOdrQty 1 give "1"
        // and "2"; zero or less gives an empty list.
        for (int i = 0; i < qty; i++) {
            adapter.qtyList.add(String.valueOf(i + 1));
        }

        // adapter.context is the one captured in onCreateViewHolder.
        DialogHelper.showListSelectDialog(adapter.context, adapter.qtyList, new OptionSelectListener(this));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketReturnAdapter$3",
                "onClick");
    }
}
