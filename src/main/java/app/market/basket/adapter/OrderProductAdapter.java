/*
 * Binds order product rows, one per entry of the given list, showing the image, brand and product
 * name, option name, price and quantity. The image source and the price each fall back to a second
 * field when the first one is unusable.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.OrderProductHolder> {

	public List<OrderDetailMultiResInnerOdrPrdList> products;

	public OrderProductAdapter(List<OrderDetailMultiResInnerOdrPrdList> products) {
		this.products = products;
	}

	public static class OrderProductHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public TextView nameView, optionView, priceView, countView;

		public OrderProductHolder(View view) {
			super(view);
			imageView = (ImageView) view.findViewById(R.id.product_img);
			nameView = (TextView) view.findViewById(R.id.product_name);
			optionView = (TextView) view.findViewById(R.id.product_option_name);
			priceView = (TextView) view.findViewById(R.id.product_price);
			countView = (TextView) view.findViewById(R.id.product_count);
		}
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public OrderProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_market_product_item, parent, false);

		return new OrderProductHolder(view);
	}

	@Override
	public void onBindViewHolder(OrderProductHolder holder, final int pos) {
		final Context context = holder.itemView.getContext();

		final OrderDetailMultiResInnerOdrPrdList olOrderProduct = products.get(pos);
		// rprsImgUrl is preferred, and when it is null or empty rprsImg is loaded instead; both
		// paths show img_big_01 while loading.
		if (TextUtils.isEmpty(olOrderProduct.rprsImgUrl)) {
			Glide.with(context).load(olOrderProduct.rprsImg)
					.apply(new RequestOptions().placeholder(R.drawable.img_big_01))
					.into(holder.imageView);
		} else {
			Glide.with(context).load(olOrderProduct.rprsImgUrl)
					.apply(new RequestOptions().placeholder(R.drawable.img_big_01))
					.into(holder.imageView);
		}
		// Brand and product name are joined with one space, e.g. "A" and "B" give "A B", and a
		// null part prints as the text null.
		holder.nameView.setText(olOrderProduct.brndNm + " " + olOrderProduct.prdNm);
		holder.optionView.setText(olOrderProduct.optnPrdNm);

		// A positive order amount is shown; zero or below falls back to the sale price, e.g.
		// odrPrdAmt 0 with salPrc 12000 shows formatNumber(12000).
		if (olOrderProduct.odrPrdAmt > 0) {
			holder.priceView.setText(AppUtils.formatNumber(olOrderProduct.odrPrdAmt));
		} else {
			holder.priceView.setText(AppUtils.formatNumber(olOrderProduct.salPrc));
		}
		// Adding an empty string turns the int quantity into text; passing the int itself to
		// setText would make Android read it as a string resource id.
		holder.countView.setText(olOrderProduct.odrQty + "");
	}

	@Override
	public int getItemCount() {
		return products.size();
	}

}
