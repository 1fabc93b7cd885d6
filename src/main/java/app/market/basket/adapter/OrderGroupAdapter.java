/*
 * Lists order groups, one row per group, each with the group's business name as a header and a
 * nested list of its products through OrderProductAdapter. Tapping a row's info icon runs
 * OrderProductClickListener with this adapter, the context and that group.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerBsenMultiRes;

import java.util.List;

public class OrderGroupAdapter extends RecyclerView.Adapter<OrderGroupAdapter.OrderGroupHolder> {

	/**
	 * Backing list: its size gives the row count and its order the display order, and RecyclerView
	 * picks up changes to it only after a notify call.
	 */
	public List<MyOrderListInnerBsenMultiRes> groups;

	public OrderGroupAdapter(List<MyOrderListInnerBsenMultiRes> groups) {
		this.groups = groups;
	}

	public static class OrderGroupHolder extends RecyclerView.ViewHolder {
		public TextView titleView;
		public ImageView infoView;
		public RecyclerView listView;

		public OrderGroupHolder(View view) {
			super(view);
			titleView = (TextView) view.findViewById(R.id.header_title);
			infoView = (ImageView) view.findViewById(R.id.itemInfo);
			// Each nested list gets its own vertical LinearLayoutManager once per holder, so
			// rebinding only has to swap adapters.
			listView = (RecyclerView) view.findViewById(R.id.recyclerview);

			// RecyclerView 의 LayoutManager 생성
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());

			// LayoutManager 를 recyclerView 에 설정
			listView.setLayoutManager(linearLayoutManager);
		}
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public OrderGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_market_product_header, parent, false);

		return new OrderGroupHolder(view);
	}

	@Override
	public void onBindViewHolder(OrderGroupHolder holder, final int position) {
		final Context context = holder.itemView.getContext();
		MyOrderListInnerBsenMultiRes olOrderGroup = groups.get(position);
		holder.titleView.setText(olOrderGroup.prdMgntBsenNm);

		// A fresh OrderProductAdapter is attached on every bind, so a recycled holder drops the
		// products of the group it showed before.
		OrderProductAdapter adapter = new OrderProductAdapter(olOrderGroup.orderProductList);
		holder.listView.setAdapter(adapter);

		// The listener is replaced on every bind so it always refers to the group this holder now
		// shows.
		holder.infoView.setOnClickListener(new OrderProductClickListener(this, context, olOrderGroup));
	}

	@Override
	public int getItemCount() {
		return groups.size();
	}

}
