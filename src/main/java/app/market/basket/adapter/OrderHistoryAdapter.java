/*
 * Shows one order's change history as a single outer row that hosts a nested product list. Each
 * bind gathers the products of every entry in odrBsenList into one list and copies each product's
 * change status, status code and requested quantity over its ordinary status and quantity fields.
 * It then hands that list to a new MarketOrderHistorySubAdapter. The outer row's order and bottom
 * sections are hidden.
 */
package app.market.basket.adapter;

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

/**
 *  주문 변경 내역 내의 상품 adapter
 *
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder> {
    /**
     * Held by reference; binding rewrites fields of the products inside it.
     */
    public MyOrderDetailRes orderDetail;

    public OrderHistoryAdapter(MyOrderDetailRes orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    public OrderHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_market_order_history, viewGroup, false);
        return new OrderHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHistoryViewHolder holder, int pos) {
        holder.itemView.getContext();

        // Rebuilt on every bind, so the nested list reflects orderDetail's current contents.
        List<OrderDetailMultiResInnerOdrPrdList> innerOrdPrdList = new ArrayList<>();

        // Products are appended in odrBsenList order, and within each entry in that entry's own
        // order.
        for (MyOrderListInnerBsenMultiRes bsen : orderDetail.odrBsenList) {
            innerOrdPrdList.addAll(bsen.orderProductList);
        }

        //주문 변경에서 쓰이는 상태 값과 이름값, 수량을 odr 값으로 통일 시켜줌
        for (OrderDetailMultiResInnerOdrPrdList innerOrdPrd : innerOrdPrdList) {
            innerOrdPrd.caOrdPrdStNm = innerOrdPrd.chgSt;
            innerOrdPrd.caOrdPrdStCd = innerOrdPrd.chgStCd;
            // The requested change quantity replaces odrQty on the response object itself.
            // Repeating the bind gives the same result, because the source fields are not changed.
            innerOrdPrd.odrQty = innerOrdPrd.ordPrdChgReqQty;
        }

        // A fresh sub-adapter is created on each bind; the layout manager set in the holder stays
        // in place.
        MarketOrderHistorySubAdapter orderAdapter = new MarketOrderHistorySubAdapter(innerOrdPrdList);
        holder.productList.setAdapter(orderAdapter);

        // 하단 영역과 주문 영역은 안보이게 해준다.
        holder.bottomLayout.setVisibility(View.GONE);
        holder.orderLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Always one row; the products are rendered by the nested list inside it.
        return 1;
    }

    /**
     * Finds the row's views once; onBindViewHolder touches only productList, orderLayout and
     * bottomLayout.
     */
    public static class OrderHistoryViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView productList;
        public TextView orderNoView;
        public TextView acceptDateView;
        public TextView cancelView;
        public TextView exchangeView;
        public TextView returnView;
        public TextView declineView;
        public TextView reviewView;
        public View toastView;
        public TextView toastText;
        public View orderLayout;
        public View bottomLayout;

        public OrderHistoryViewHolder(View itemView) {
            super(itemView);

            acceptDateView = itemView.findViewById(R.id.odrAcpDttm);
            orderNoView = itemView.findViewById(R.id.odrNo);
            cancelView = itemView.findViewById(R.id.canclPsbYnx);
            exchangeView = itemView.findViewById(R.id.exchPsbYnx);
            returnView = itemView.findViewById(R.id.rtnPsbYnx);
            declineView = itemView.findViewById(R.id.dcnPsbYnx);
            reviewView = itemView.findViewById(R.id.revwPsbYnx);

            //토스트 메세지
            toastView = itemView.findViewById(R.id.content_toast_view);
            toastText = itemView.findViewById(R.id.content_toast_text);

            orderLayout = itemView.findViewById(R.id.orderView);
            bottomLayout = itemView.findViewById(R.id.bottomLayout);

            productList = itemView.findViewById(R.id.recyclerview);
            // The nested list gets its vertical LinearLayoutManager here, once per holder, before
            // any adapter is attached.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            productList.setLayoutManager(linearLayoutManager);
        }
    }
}
