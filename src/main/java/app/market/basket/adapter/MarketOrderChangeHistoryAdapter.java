/*
 * Builds one card per change-request entry. onBindViewHolder shows the request date and change
 * number, gathers the products of all seller groups of that entry, and rewrites each product's
 * status and quantity with its change values. It then hands those products to a fresh
 * MarketOrderHistorySubAdapter in the card's nested RecyclerView. The nested list's layout manager
 * and divider are set once per holder, while its adapter is replaced on every bind; a tap on the
 * card goes to ChangeHistoryClickListener with the entry and context.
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
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerBsenMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerOrdMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import java.util.ArrayList;
import java.util.List;

import app.decor.DividerFactory;
import app.util.RemainingTime;

/**
 * Lists change-request entries of the order history, one card per entry, each with a nested list
 * of its products drawn by MarketOrderHistorySubAdapter.
 */
public class MarketOrderChangeHistoryAdapter extends RecyclerView.Adapter<MarketOrderChangeHistoryAdapter.OrderHistoryHolder> {
    /**
     * Shared with the caller, not copied. It must be non-null, since getItemCount reads its size.
     */
    private List<MyOrderListInnerOrdMultiRes> items;
    
    /**
     * The list is kept by reference, not copied, so addItems appends to the caller's list and it
     * must be mutable.
     */
    public MarketOrderChangeHistoryAdapter(List<MyOrderListInnerOrdMultiRes> items) {
        this.items = items;
    }
    
    /**
     * Appends a further page and redraws the whole list; an empty page still triggers a full
     * redraw.
     */
    public void addItems(List<MyOrderListInnerOrdMultiRes> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    
    @NonNull
    @Override
    public OrderHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_market_order_history, parent, false);
        return new OrderHistoryHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull OrderHistoryHolder holder, int position) {
        // The context comes from the row's view, so the adapter keeps none of its own.
        Context context = holder.itemView.getContext();
        MyOrderListInnerOrdMultiRes itemAtPosition = items.get(position);

        // The date shown is the change request time, not the order acceptance time, even though it
        // fills the odrAcpDttm view.
        RemainingTime remainingTime = new RemainingTime(itemAtPosition.ordPrdChgReqDttm);
        // The pattern prints year, month and day with Korean unit suffixes, zero-padded to four,
        // two and two digits.
        holder.dateText.setText(remainingTime.formatTarget("yyyy년 MM월 dd일"));
        
        // The card shows the change number odrChgNo in the odrNo view, not the order number.
        holder.orderNoText.setText(itemAtPosition.odrChgNo);
        
        // Flattens the products of every seller group into one list, keeping group order; an order
        // with no groups shows an empty product list.
        List<OrderDetailMultiResInnerOdrPrdList> orderDetailMultiResInnerOdrPrdLists = new ArrayList<>();
        for (MyOrderListInnerBsenMultiRes myOrderListInnerBsenMultiRes :
                itemAtPosition.odrBsenList) {
            // odrBsenList and each group's orderProductList must be non-null; a null one throws
            // NullPointerException during this loop.
            orderDetailMultiResInnerOdrPrdLists.addAll(myOrderListInnerBsenMultiRes.orderProductList);
        }
        
        // Show the change request's status and quantity in the product rows
        for (OrderDetailMultiResInnerOdrPrdList orderDetailMultiResInnerOdrPrdList :
                orderDetailMultiResInnerOdrPrdLists) {
            // This overwrites the shared response objects in place, so any other screen holding
            // the same products sees the change values afterwards.
            orderDetailMultiResInnerOdrPrdList.caOrdPrdStNm = orderDetailMultiResInnerOdrPrdList.chgSt;
            // Running this again on a later bind gives the same values, since the source fields
            // chgSt, chgStCd and ordPrdChgReqQty are never written.
            orderDetailMultiResInnerOdrPrdList.caOrdPrdStCd = orderDetailMultiResInnerOdrPrdList.chgStCd;
            // The quantity shown becomes the requested change quantity; the ordered quantity is
            // lost from this object.
            orderDetailMultiResInnerOdrPrdList.odrQty = orderDetailMultiResInnerOdrPrdList.ordPrdChgReqQty;
        }
        // A new sub-adapter is created on every bind and replaces the previous one on this
        // holder's nested list.
        MarketOrderHistorySubAdapter productAdapter = new MarketOrderHistorySubAdapter(orderDetailMultiResInnerOdrPrdLists);
        holder.productRecyclerView.setAdapter(productAdapter);
        
        // Change history cards never show the bottom action buttons.
        holder.bottomLayout.setVisibility(View.GONE);
        // A new listener on each bind carries this entry and the row's context, so a recycled card
        // opens the entry it now shows.
        holder.orderView.setOnClickListener(new ChangeHistoryClickListener(this, itemAtPosition, context));
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * Every card uses the same view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    
    /**
     * Holder fields mirror MyOrderDetailAdapter's holder because both inflate the same
     * item_market_order_history layout.
     */
    static class OrderHistoryHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView orderNoText;
        TextView cancelPsbText;
        TextView exchangePsbText;
        TextView returnPsbText;
        TextView declinePsbText;
        TextView reviewPsbText;
        View toastView;
        TextView toastText;
        View orderView;
        View bottomLayout;
        RecyclerView productRecyclerView;
        
        public OrderHistoryHolder(@NonNull View itemView) {
            super(itemView);
            
            dateText = itemView.findViewById(R.id.odrAcpDttm);
            orderNoText = itemView.findViewById(R.id.odrNo);
            cancelPsbText  = itemView.findViewById(R.id.canclPsbYnx);
            exchangePsbText  = itemView.findViewById(R.id.exchPsbYnx);
            returnPsbText  = itemView.findViewById(R.id.rtnPsbYnx);
            declinePsbText  = itemView.findViewById(R.id.dcnPsbYnx);
            reviewPsbText  = itemView.findViewById(R.id.revwPsbYnx);
            toastView = itemView.findViewById(R.id.content_toast_view);
            toastText = itemView.findViewById(R.id.content_toast_text);
            orderView = itemView.findViewById(R.id.orderView);
            
            bottomLayout = itemView.findViewById(R.id.bottomLayout);
            
            productRecyclerView = itemView.findViewById(R.id.recyclerview);
            // The nested list gets its vertical LinearLayoutManager once per holder, because the
            // holder is reused across binds.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            productRecyclerView.setLayoutManager(linearLayoutManager);
            // The divider is added once here; adding it in onBindViewHolder would stack a new
            // divider on every rebind.
            productRecyclerView.addItemDecoration(DividerFactory.createDivider(itemView.getContext()));
        }
    }
}
