/*
 * Shows a whole order detail as one RecyclerView row, whose nested list holds every product from
 * every business group of the order. Binding flattens detail.odrBsenList into one product list,
 * writes each product's change status, status code and change-request quantity over its display
 * fields, and passes the list to a MarketOrderHistorySubAdapter. The header and bottom sections of
 * the row are hidden.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerBsenMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailHolder> {

	/**
	 * Response read on each bind; getItemCount always returns 1, so only position 0 is ever bound.
	 */
	public MyOrderDetailRes detail;

	public OrderDetailAdapter(MyOrderDetailRes detail) {
		this.detail = detail;
	}

	/**
	 * View holder for item_market_order_history that looks up the row's views once, so rebinding
	 * does not repeat the findViewById calls.
	 */
	public static class OrderDetailHolder extends RecyclerView.ViewHolder {
		public TextView acceptDateView, orderNoView, cancelView, exchangeView, returnView, declineView, reviewView;
		public View toastView, orderView, bottomLayout;
		public TextView toastText;
		public RecyclerView recyclerView;

		public OrderDetailHolder(View view) {
			super(view);
			acceptDateView = (TextView) view.findViewById(R.id.odrAcpDttm);
			orderNoView = (TextView) view.findViewById(R.id.odrNo);
			cancelView = (TextView) view.findViewById(R.id.canclPsbYnx);
			exchangeView = (TextView) view.findViewById(R.id.exchPsbYnx);
			returnView = (TextView) view.findViewById(R.id.rtnPsbYnx);
			declineView = (TextView) view.findViewById(R.id.dcnPsbYnx);
			reviewView = (TextView) view.findViewById(R.id.revwPsbYnx);
			toastView = view.findViewById(R.id.content_toast_view);
			toastText = (TextView) view.findViewById(R.id.content_toast_text);
			orderView = view.findViewById(R.id.orderView);
			bottomLayout = view.findViewById(R.id.bottomLayout);

			// A RecyclerView lays out no items until it has a layout manager, and
			// LinearLayoutManager gives a vertical list by default.
			recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

			// RecyclerView 의 LayoutManager 생성
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());

			// LayoutManager 를 recyclerView 에 설정
			recyclerView.setLayoutManager(linearLayoutManager);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// There is a single view type, so every row is inflated from the same layout.
		return 0;
	}

	@Override
	public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_market_order_history, parent, false);

		return new OrderDetailHolder(view);
	}

	@Override
	public void onBindViewHolder(final OrderDetailHolder holder, final int position) {
		final Context context = holder.itemView.getContext();

		List<OrderDetailMultiResInnerOdrPrdList> orderProductList = new ArrayList<>();
		// Products of all groups are joined in group order, e.g. groups holding 2 and 3 products
		// yield one list of 5.
		for (MyOrderListInnerBsenMultiRes olMaster : detail.odrBsenList) {
			orderProductList.addAll(olMaster.orderProductList);
		}

		// The list holds the response's own product objects, so these assignments replace their
		// status and quantity fields with the change-request values for any later reader as well.
		for (OrderDetailMultiResInnerOdrPrdList prd : orderProductList) {
			prd.caOrdPrdStNm = prd.chgSt;
			prd.caOrdPrdStCd = prd.chgStCd;
			prd.odrQty = prd.ordPrdChgReqQty;
		}

		// A new sub-adapter is built on every bind from the freshly flattened list.
		MarketOrderHistorySubAdapter orderHistoryAdapter = new MarketOrderHistorySubAdapter(orderProductList);
		holder.recyclerView.setAdapter(orderHistoryAdapter);

		// Both sections are hidden on every bind, because a detail row shows only the product
		// list.
		holder.bottomLayout.setVisibility(View.GONE);
		holder.orderView.setVisibility(View.GONE);
	}

	@Override
	public int getItemCount() {
		return 1;
	}

}
