/*
 * Binds the products of one order into a nested list, one row per product. A row shows the seller
 * header only when its prdMgntBsenSn differs from the row before, so the list has to keep each
 * seller's products adjacent. Each row builds a product name whose option part is gray, colors the
 * status text by its status code and shows a tracking link for two codes. Taps on the name, seller
 * image, tracking link and rebuy button go to listener classes that receive this adapter and the
 * row's product. A reorder comes back through the static reorder method, which calls
 * requestReorder, and ReorderCallback reports the result.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import app.util.AppUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Lists the products of one order, one row each, and shows the seller header only where the seller
 * changes.
 */
public class MarketOrderHistorySubAdapter extends RecyclerView.Adapter<MarketOrderHistorySubAdapter.OrderHistoryViewHolder> {
    /**
     * Held by reference and indexed by position; the header logic also reads position - 1, so the
     * order of items decides where headers appear.
     */
    public List<OrderDetailMultiResInnerOdrPrdList> items;

    public MarketOrderHistorySubAdapter(List<OrderDetailMultiResInnerOdrPrdList> items) {
        this.items = items;
    }

    /**
     * Static entry point used by ReorderClickListener to send a reorder through a given adapter.
     */
    public static void reorder(MarketOrderHistorySubAdapter adapter, Context context, Map map) {
        // Only forwards to the instance method, so a listener holding the adapter can send the
        // request without calling requestReorder itself.
        adapter.requestReorder(context, map);
    }

    @Override
    public int getItemViewType(int position) {

        // All rows share a single layout.
        return 0;
    }

    @Override
    public OrderHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Inflated without attaching, since RecyclerView attaches rows itself.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_market_order_history_sub, parent, false);

        return new OrderHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderHistoryViewHolder holder, int position) {
        // ctx is used for colors, the image load and every listener of this row.
        final Context ctx = holder.itemView.getContext();
        OrderDetailMultiResInnerOdrPrdList item = items.get(position);

        // Rows of the same seller must sit next to each other. The header appears on the first row
        // of each run and is hidden on the rest.
        if (position > 0) {
            // Only the row just before is compared. For sellers 7, 7, 9 the header shows on rows 0
            // and 2 only; for 7, 9, 7 it shows on all three.
            OrderDetailMultiResInnerOdrPrdList before = items.get(position - 1);
            if (item.prdMgntBsenSn != before.prdMgntBsenSn) {
                ///@@프로덕트key값이 다를때
                holder.bottomLine.setVisibility(View.VISIBLE);
                holder.nameLayout.setVisibility(View.VISIBLE);

            } else {
                holder.nameLayout.setVisibility(View.GONE);


            }
        } else {
            // The first row always shows the header, but not the bottom line.
            holder.bottomLine.setVisibility(View.GONE);
            holder.nameLayout.setVisibility(View.VISIBLE);


        }


        //### 제조사정보
        holder.sellerName.setText(item.prdMgntBsenNm);

        String brandName = item.brndNm;
        String productName = item.prdNm;
        String productOptName = item.optnPrdNm;
        // Brand, product and option are joined with single spaces, and the span offsets below
        // assume exactly this layout.
        String longGrayName = brandName + " " + productName + " " + productOptName;

        // Start of the gray span, after brand, space and product name. For example, "AB", "Cream"
        // and "50ml" give "AB Cream 50ml" with start 8 and end 13, so " 50ml" is gray. Brand,
        // product and option names must be non-null, since their lengths are read.
        int brandNameLength = brandName.length() + productName.length() + 1;
        int total = brandNameLength + productOptName.length() + 1;
        holder.productName.setOnClickListener(new ProductClickListener(this,item,ctx));

        // The text is set before the span so the span lands on the new string. The cast below
        // needs the view to keep its text as a Spannable, so product_name must use a spannable or
        // editable buffer type.
        holder.productName.setText(longGrayName);
        ((Spannable) holder.productName.getText()).setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.color_999999)), brandNameLength, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //### 상품 가격, 개수
        holder.productPrice.setText(AppUtils.formatNumber(item.odrPrdAmt));
        holder.productCount.setText(AppUtils.formatNumber(item.odrQty) + "개");

        //##주문 진행 상태
        holder.deliveryCompany.setText(item.caOrdPrdStNm);

        // Hidden first because rows are recycled. Only status "03" and "04" show it again below.
        holder.deliveryButton.setVisibility(View.GONE);
        // The underline flag is ORed into the current flags so other paint flags stay; ORing it
        // again on a reused holder leaves the flags unchanged.
        holder.deliveryButton.setPaintFlags(holder.deliveryButton.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        // The listener is attached even while the button is hidden, since a GONE view receives no
        // taps.
        holder.deliveryButton.setOnClickListener(new DeliveryTrackClickListener(this, ctx, item));

        //## 제조사 상품 정보로가기
        holder.sellerImage.setOnClickListener(new SellerInfoClickListener(this, ctx, item));


        //##주문 진행 상태에 따른 상태 텍스트 컬러와 배송조회 버튼 노출
        switch (item.caOrdPrdStCd) {
            // Each case group sets only the status text color, except "03" and "04", which also
            // show the tracking button.
            case "01":
            case "2002":
            case "3002":
                holder.deliveryCompany.setTextColor(ctx.getColor(R.color.color_ff853c));
                break;

            case "02":
            case "2001":
            case "3001":
            case "07":
                holder.deliveryCompany.setTextColor(ctx.getColor(R.color.color_ff555f));

                break;
            // "03" and "04" are the only codes that reveal the tracking button hidden above; they
            // differ only in the text color.
            case "03": {
                holder.deliveryCompany.setTextColor(ctx.getColor(R.color.color_ff555f));
                holder.deliveryButton.setVisibility(View.VISIBLE);
                break;
            }
            case "04": {
                holder.deliveryCompany.setTextColor(ctx.getColor(R.color.color_559cf6));
                holder.deliveryButton.setVisibility(View.VISIBLE);
                break;
            }
            case "05":
            case "06":
            case "1000":
            case "2005":
            case "2006":
            case "2010":
            case "3003":
            case "3004":
            case "3010":
                holder.deliveryCompany.setTextColor(ctx.getColor(R.color.color_559cf6));

                break;
            // Any other code changes no color. A null code never reaches here, because a switch on
            // a null String throws a NullPointerException.
            default:
                break;
        }

        //##재구매 실행
        holder.rebuyButton.setOnClickListener(new ReorderClickListener(this, item, ctx));



        // The placeholder image shows while the product image loads.
        Glide.with(ctx)
                .load(item.rprsImgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_big_01)).into(holder.productImage);

    }


    @Override
    public int getItemCount() {

        // Sized from items on every call, so the count follows the list passed to the constructor.
        return items.size();


    }


    /**
     * Sends the given map to the reorder API, and ReorderCallback shows the outcome.
     */
    public final void requestReorder(Context context, Map<String, String> map) {
        // A new AsyncCall is made for each request, so every reorder gets its own call and
        // callback.
        AsyncCall<CommonResponse> async = new AsyncCall<CommonResponse>();
        Call<CommonResponse> call = NetworkModule.encryptBeautyQAPI().reOrderMulti(map);
        // ReorderCallback receives this adapter and the context, so the outcome is handled there
        // and this method returns right after queueing.
        async.enqueue(call, new ReorderCallback(this, context));
    }


        ///뷰만들기
    public static class OrderHistoryViewHolder extends RecyclerView.ViewHolder {

        //주문 제조사 정보
        public View nameLayout;
        public View bottomLine;
        public TextView sellerName;
        public View sellerImage;


        //주문 상품정보
        public TextView productName;
        public TextView productPrice;
        public TextView productCount;
        public TextView productWon;

        //주문 상태, 배송조회, 재구매
        public TextView deliveryCompany;
        public TextView deliveryButton;
        public TextView rebuyButton;
        public ImageView productImage;

        /**
         * Looks up every view once per holder so binding does not search the layout again.
         */
        public OrderHistoryViewHolder(View itemView) {
            super(itemView);

            nameLayout = itemView.findViewById(R.id.prdMgntBsenNmlayout);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            sellerName = itemView.findViewById(R.id.prdMgntBsenNm);
            sellerImage = itemView.findViewById(R.id.prdMgntBsenImg);

            productName = itemView.findViewById(R.id.product_name);
            productPrice = itemView.findViewById(R.id.product_price);
            productCount = itemView.findViewById(R.id.product_count);
            productWon = itemView.findViewById(R.id.product_won);

            deliveryCompany = itemView.findViewById(R.id.dlvCmpn);
            deliveryButton = itemView.findViewById(R.id.dlvCmpnBtn);

            rebuyButton = itemView.findViewById(R.id.rebuy);
            productImage = itemView.findViewById(R.id.product_img);

        }
    }
}
