/*
 * Shows one order's detail as a single RecyclerView row that reuses the order-history item layout.
 * On bind it merges the product lists of every entry in detail.odrBsenList into one list. It
 * copies each product's change-request status, status code and quantity into the fields the
 * history sub-adapter displays, and nests a MarketOrderHistorySubAdapter over that list. The row's
 * order header and bottom area are hidden, so only the products show.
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

public class MyOrderDetailAdapter2 extends RecyclerView.Adapter<MyOrderDetailAdapter2.OrderDetailViewHolder> {

    /**
     * Read afresh on every bind, so replacing it and notifying the adapter makes the row show the
     * new order.
     */
    public MyOrderDetailRes detail;

    public MyOrderDetailAdapter2(MyOrderDetailRes detail) {
        this.detail = detail;
    }

    @NonNull
    @Override
    public OrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_order_history, parent, false);

        return new OrderDetailViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull OrderDetailViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // A new list is built on each bind, so rebinding the row does not duplicate products. For
        // example, two entries with 2 and 3 products give a list of 5.
        List<OrderDetailMultiResInnerOdrPrdList> productList = new ArrayList<>();
        for(MyOrderListInnerBsenMultiRes bsen : detail.odrBsenList) {
            productList.addAll(bsen.orderProductList);
        }

        // 변경 요청 상태와 수량을 표시용 필드로 옮긴다
        for(OrderDetailMultiResInnerOdrPrdList product : productList) {
            // These assignments change the response objects themselves, so after binding, detail
            // holds the change-request values in these fields and the earlier odrQty is gone.
            product.caOrdPrdStNm = product.chgSt;
            product.caOrdPrdStCd = product.chgStCd;
            product.odrQty = product.ordPrdChgReqQty;
        }
        // A new sub-adapter is created on every bind rather than the previous one being updated.
        MarketOrderHistorySubAdapter productadapter = new MarketOrderHistorySubAdapter(productList);
        holder.productList.setAdapter(productadapter);
        // Hiding both areas leaves the product list as the only visible content of the reused
        // history layout.
        holder.bottomLayout.setVisibility(View.GONE);
        holder.orderView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, however many products the detail has; the products are
        // listed inside that row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holder for item_market_order_history. It looks up every view the layout offers, but this
     * adapter only uses productList, orderView and bottomLayout.
     */
    public static class OrderDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView acceptedDateText;
        public TextView orderNoText;

        public TextView cancelText;
        public TextView exchangeText;
        public TextView returnText;
        public TextView refundText;
        public TextView reviewText;
        public RecyclerView productList;
        public View toastView;
        public TextView toastText;
        public View orderView;
        public View bottomLayout;

        public OrderDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            acceptedDateText = itemView.findViewById(R.id.odrAcpDttm);
            orderNoText = itemView.findViewById(R.id.odrNo);
            cancelText = itemView.findViewById(R.id.canclPsbYnx);
            exchangeText = itemView.findViewById(R.id.exchPsbYnx);
            returnText = itemView.findViewById(R.id.rtnPsbYnx);
            refundText = itemView.findViewById(R.id.dcnPsbYnx);
            reviewText = itemView.findViewById(R.id.revwPsbYnx);
            toastView = itemView.findViewById(R.id.content_toast_view);
            toastText = itemView.findViewById(R.id.content_toast_text);
            orderView = itemView.findViewById(R.id.orderView);
            bottomLayout = itemView.findViewById(R.id.bottomLayout);

            productList = itemView.findViewById(R.id.recyclerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            // The nested RecyclerView needs its own layout manager; LinearLayoutManager's default
            // vertical orientation stacks the products.
            productList.setLayoutManager(linearLayoutManager);

        }

    }

}
