/*
 * Click handler for a basket row's option selector: it collects the options that match the row's
 * order line and are in stock, stores them on the adapter as the selectable set, and opens a list
 * dialog of their names. OptionSelectHandler handles the choice and reads the adapter's
 * selected-options list by the picked index, so that list and the dialog's name list must stay in
 * the same order.
 */
package app.market.basket.adapter;

import android.view.View;

import app.dialog.DialogHelper;

import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class OptionChangeClickListener implements View.OnClickListener {
	public final MarketBasketChangeAdapter adapter;
	public final ArrayList options;
	public final int position;
	public final MarketBasketChangeAdapter.ItemViewHolder holder;
	public OptionChangeClickListener(MarketBasketChangeAdapter adapter, ArrayList options, int position, MarketBasketChangeAdapter.ItemViewHolder holder) {
		this.adapter = adapter;
		this.options = options;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketChangeAdapter$3",
				"onClick");

		ArrayList<String> itemList = new ArrayList<>();
		// The adapter's list is reset before it is filled so that its indexes line up with
		// itemList; leftover entries from an earlier click would shift every position.
		adapter.setSelectedOptions(new ArrayList<MarketBasketReturnViewRes.ProductOptionDTO>());
		for (int k = 0; k < options.size(); k++) {
			if (adapter.getOrders().get(position).odrPrdAmt == ((MarketBasketReturnViewRes.ProductOptionDTO) options.get(k)).salPrc &&
					adapter.getOrders().get(position).prdSn == ((MarketBasketReturnViewRes.ProductOptionDTO) options.get(k)).prdSn) {		// 상품 코드와 가격이 같으면

				// Options with invnQty below 1 are skipped, so sold-out options never show up in
				// the dialog or in the selectable set.
				if (((MarketBasketReturnViewRes.ProductOptionDTO) options.get(k)).invnQty >= 1) {
					itemList.add(((MarketBasketReturnViewRes.ProductOptionDTO) options.get(k)).optnPrdNm);	//리스트에 추가
					adapter.getSelectedOptions().add((MarketBasketReturnViewRes.ProductOptionDTO) options.get(k));
				}

			}
		}

		// When no option qualifies, no dialog opens and the selected-options list is left empty.
		if (itemList.size() > 0) {
			DialogHelper.showListSelectDialog(adapter.getContext(), itemList, new OptionSelectHandler(this));
		}

		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/market/adapter/MarketBasketChangeAdapter$3",
				"onClick");
	}
}
