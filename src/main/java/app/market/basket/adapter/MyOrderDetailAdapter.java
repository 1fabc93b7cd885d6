/*
 * Shows one order's detail as a single row. Bind flattens every unit's product list into one
 * nested MarketOrderHistorySubAdapter. It then sets each action button from its status flag: "X"
 * hides the button, "N" shows it disabled in grey, and any other value, null included, shows it
 * enabled in the helper's colour. Bind also shows an optional guidance toast and attaches a fresh
 * listener to each button, carrying the order and the holder's context.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerBsenMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailAdapter extends RecyclerView.Adapter<MyOrderDetailAdapter.OrderDetailHolder> {
    /**
     * Every bind reads this one order, and getItemCount stays 1 whatever the order contains.
     */
    private MyOrderDetailRes order;

    public MyOrderDetailAdapter(MyOrderDetailRes order) {
        this.order = order;
    }

    @NonNull
    @Override
    public OrderDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_market_order_history, parent, false);
        // Same layout as MarketOrderChangeHistoryAdapter, so ids like orderView and bottomLayout exist in
        // both holders.
        return new OrderDetailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailHolder holder, int position) {
        Context context = holder.itemView.getContext();
        MyOrderDetailRes orderDetailRes = order;


        holder.productView.setVisibility(View.GONE);

        // Products are concatenated in odrBsenList order, so units with 2 and 3 products give one
        // list of 5. A null odrBsenList or a null product list throws here.
        List<OrderDetailMultiResInnerOdrPrdList> orderDetailMultiResInnerOdrPrdLists = new ArrayList<>();
        for (MyOrderListInnerBsenMultiRes myOrderListInnerBsenMultiRes :
                order.odrBsenList) {
            orderDetailMultiResInnerOdrPrdLists.addAll(myOrderListInnerBsenMultiRes.orderProductList);
        }

        // A new sub-adapter is built on each bind, so rebinding after the order's lists change
        // shows the new products.
        MarketOrderHistorySubAdapter productAdapter = new MarketOrderHistorySubAdapter(orderDetailMultiResInnerOdrPrdLists);
        holder.productRecyclerView.setAdapter(productAdapter);

        //기본
        applyBlackStatusStyle(context, holder.cancelPsbText, orderDetailRes.canclPsbYnx); //전체 취소
        applyBlackStatusStyle(context, holder.exchangePsbText, orderDetailRes.exchPsbYnx); //주문변경
        applyBlackStatusStyle(context, holder.returnPsbText, orderDetailRes.rtnPsbYnx);  //전체반품
        // Only dcnPsbYnx goes through the red helper, so its enabled colour is color_ff555f while
        // the other buttons use color_000000.
        applyRedStatusStyle(context, holder.declinePsbText, orderDetailRes.dcnPsbYnx);   //배송완료
        applyBlackStatusStyle(context, holder.reviewPsbText, orderDetailRes.revwPsbYnx); //후기작성

        // The toast is hidden first so that a guidTxtTp other than "01" or "02", or a null value,
        // leaves no toast from an earlier bind.
        holder.toastView.setVisibility(View.GONE);
        if("01".equals(orderDetailRes.guidTxtTp)) {
            holder.toastText.setText("교환/반품신청은 배송완료 후 가능합니다");
            holder.toastView.setVisibility(View.VISIBLE);
        } else if("02".equals(orderDetailRes.guidTxtTp)) {
            holder.toastText.setText("구매후기를 작성하시면 클로버를 지급해드려요");
            holder.toastView.setVisibility(View.VISIBLE);
        }

        //clickevent
        holder.cancelPsbText.setOnClickListener(new CancelOrderClickListener(this, order, context));
        // Each bind replaces the previous listeners with ones that carry the current order and
        // context. A tap on the confirmation button needs that context to be an Activity, and the
        // cancel dialog needs it to be a FragmentActivity.
        holder.exchangePsbText.setOnClickListener(new BasketOrderChangeClickListener(this, context, order));
        holder.returnPsbText.setOnClickListener(new BasketReturnClickListener(this, context, order));
        holder.declinePsbText.setOnClickListener(new OrderConfirmClickListener(this, context, order));
        // The review listener takes no order and opens the review screen without extras.
        holder.reviewPsbText.setOnClickListener(new ReviewClickListener(this, context));

    }

    /**
     * Red 스타일 적용
     */
    private void applyRedStatusStyle(Context context, TextView textView, String status) {
        // "X" is tested first and ignores case. A hidden view keeps the enabled state and colour
        // from its last visible bind, because only its visibility changes here.
        if ("X".equalsIgnoreCase(status)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);

            // A null status reaches this else branch and leaves the button enabled.
            if ("N".equalsIgnoreCase(status)) {
                textView.setEnabled(false);
                textView.setTextColor(context.getColor(R.color.color_cccccc));
            } else {
                textView.setEnabled(true);
                textView.setTextColor(context.getColor(R.color.color_ff555f));
            }
        }
    }
    /**
     * Black 스타일 적용
     */
    private void applyBlackStatusStyle(Context context, TextView textView, String status) {
        // This helper follows the same rules as applyRedStatusStyle, and only the enabled text
        // colour differs.
        if ("X".equalsIgnoreCase(status)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);

            if ("N".equalsIgnoreCase(status)) {
                textView.setEnabled(false);
                textView.setTextColor(context.getColor(R.color.color_cccccc));
            } else {
                textView.setEnabled(true);
                textView.setTextColor(context.getColor(R.color.color_000000));
            }
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, because the adapter displays a single order.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The holder gives the nested product list a vertical LinearLayoutManager once, at creation,
     * so each rebind only swaps the list's adapter.
     */
    static class OrderDetailHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView orderNoText;
        TextView cancelPsbText;
        TextView exchangePsbText;
        TextView returnPsbText;
        TextView declinePsbText;
        TextView reviewPsbText;
        View toastView;
        TextView toastText;

        View productView;
        View bottomLayout;
        View moreView;
        RecyclerView productRecyclerView;

        public OrderDetailHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.odrAcpDttm);
            orderNoText = itemView.findViewById(R.id.odrNo);
            cancelPsbText = itemView.findViewById(R.id.canclPsbYnx);
            exchangePsbText = itemView.findViewById(R.id.exchPsbYnx);
            returnPsbText = itemView.findViewById(R.id.rtnPsbYnx);
            declinePsbText = itemView.findViewById(R.id.dcnPsbYnx);
            reviewPsbText = itemView.findViewById(R.id.revwPsbYnx);
            toastView = itemView.findViewById(R.id.content_toast_view);
            toastText = itemView.findViewById(R.id.content_toast_text);
            productView = itemView.findViewById(R.id.orderView);
            moreView = itemView.findViewById(R.id.orderMore);

            bottomLayout = itemView.findViewById(R.id.bottomLayout);

            productRecyclerView = itemView.findViewById(R.id.recyclerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            productRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }
}
