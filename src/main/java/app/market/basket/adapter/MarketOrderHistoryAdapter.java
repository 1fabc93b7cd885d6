/*
 * Binds one row per purchase order into a RecyclerView: the accept date, the order number, a
 * nested product list drawn by MarketOrderHistorySubAdapter, and a bar of five actions. Each
 * action's visibility, enabled state and color come from the order's possibility flags. Every
 * action view gets a fresh listener object holding this adapter, the order and the row's context,
 * so the click handling lives in those listener classes rather than here. A guide banner is chosen
 * by the order's guide type, and the whole action bar collapses when all five actions are hidden.
 * More orders are appended through addOrders, which changes the very list passed to the
 * constructor.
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

import app.util.RemainingTime;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerBsenMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerOrdMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import java.util.ArrayList;
import java.util.List;

/**
 * 구매내역 목록
 */
public class MarketOrderHistoryAdapter extends RecyclerView.Adapter<MarketOrderHistoryAdapter.OrderListViewHolder> {
    /**
     * The list is kept as given, not copied, so addOrders changes the caller's list and must be a
     * mutable list.
     */
    public List<MyOrderListInnerOrdMultiRes> orders;

    /**
     * Stores the reference as is; a null list would throw at the first getItemCount or addOrders
     * call.
     */
    public MarketOrderHistoryAdapter(List<MyOrderListInnerOrdMultiRes> orders) {
        this.orders = orders;
    }
    /**
     * 구매목록을 추가한 후 리스트를 갱신한다.
     * @param orders 구매목록
     */
    public void addOrders(List<MyOrderListInnerOrdMultiRes> orders) {
        // Appends at the end, so rows already shown keep their positions; a null argument throws
        // from addAll.
        this.orders.addAll(orders);
        // Redraws every row, even those already shown.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MarketOrderHistoryAdapter.OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's own width and height parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_order_history, parent, false);

        return new MarketOrderHistoryAdapter.OrderListViewHolder(view);
    }


    /**
     * 구매목록에 교환, 취소 등 메뉴를 생성하고 클릭 이벤트 처리
     * @param holder ViewHolder
     * @param position 목록내 현재 아이템 위치
     */
    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder holder, int position) {
        // The row's context supplies the colors and is handed to every listener, so they can start
        // activities from it.
        Context context = holder.itemView.getContext();

        // position indexes orders directly, so the list must not change without a notify call, or
        // position and getItemCount would disagree.
        MyOrderListInnerOrdMultiRes order = orders.get(position);
        // Shows the accept date as year, month and day, for example 2021년 03월 05일.
        holder.acceptedDateText.setText(new RemainingTime(order.odrAcpDttm).formatTarget("yyyy년 MM월 dd일"));
        holder.orderNoText.setText(order.odrNo);

        // Products of all entries are flattened into one list for the inner product list.
        List<OrderDetailMultiResInnerOdrPrdList> productList = new ArrayList<>();
        // Entries are walked in order, so the products of one entry stay next to each other; this
        // matters because the sub adapter shows a seller header only where prdMgntBsenSn differs
        // from the row before. A null odrBsenList throws here.
        for(MyOrderListInnerBsenMultiRes bsen : order.odrBsenList) {
            productList.addAll(bsen.orderProductList);
        }
        // A new sub adapter is built on every bind, so the inner list never shows products of the
        // order a reused holder bound before.
        MarketOrderHistorySubAdapter productadapter = new MarketOrderHistorySubAdapter(productList);
        holder.productList.setAdapter(productadapter);
        // 메뉴 체크 색깔변경
        applyActionState(context, holder.cancelText, order.canclPsbYnx);

        applyActionState(context, holder.exchangeText, order.exchPsbYnx);

        applyActionState(context, holder.returnText, order.rtnPsbYnx);

        // Purchase confirm uses the red enabled color; the other actions use black.
        applyHighlightedActionState(context, holder.refundText, order.dcnPsbYnx);

        applyActionState(context, holder.reviewText, order.revwPsbYnx);
        // Hidden first because holders are reused; otherwise a guide from an earlier row would
        // stay on a row with another guide type.
        holder.toastView.setVisibility(View.GONE);

        // The constant is on the left, so a null guide type matches neither branch and the banner
        // stays hidden.
        if("01".equals(order.guidTxtTp))
        {
            holder.toastView.setVisibility(View.VISIBLE);
            holder.toastText.setText("교환/반품신청은 배송완료 후 가능합니다");
        }
        else if("02".equals(order.guidTxtTp))
        {
            holder.toastView.setVisibility(View.VISIBLE);
            holder.toastText.setText("구매후기를 작성하시면 클로버를 지급해드려요");
        }

        // Listeners are replaced on every bind so a reused holder always acts on the current
        // order.
        holder.cancelText.setOnClickListener(new CancelClickListener(this, order, context));

        holder.exchangeText.setOnClickListener(
                new ExchangeClickListener( this, context, order)
        );

        holder.returnText.setOnClickListener(new ReturnClickListener(this, context, order));

        holder.refundText.setOnClickListener(new OrderHistoryConfirmClickListener(this, order, context));

        holder.reviewText.setOnClickListener(new OrderHistoryReviewClickListener(this, context));


        // A tap anywhere on the order area opens that order's detail through
        // OrderDetailClickListener.
        holder.orderView.setOnClickListener(new OrderDetailClickListener(this, context, order));
       // Must run after the apply calls set visibility; the action bar hides only when all five
       // actions are "X".
       if(holder.cancelText.getVisibility() == View.GONE && holder.exchangeText.getVisibility() == View.GONE  && holder.returnText.getVisibility() == View.GONE  && holder.refundText.getVisibility() == View.GONE  && holder.reviewText.getVisibility() == View.GONE) {
            holder.bottomLayout.setVisibility(View.GONE);
        }
       else
            holder.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 메뉴가 붉은색상을 가진 구매확정인 경우 컬러 지정
     * @param context 아답터 컨텍스트
     * @param view 메뉴내 텍스트 뷰
     * @param action 버튼 색상을 위한 데이타
     */
    public final void applyHighlightedActionState(Context context, TextView view, String action) {
        // "X" hides the action, "N" shows it greyed and disabled, and any other value, null
        // included, shows it enabled. Case is ignored.
        if ("X".equalsIgnoreCase(action)) view.setVisibility(View.GONE);
        else {
            // VISIBLE is set again on every value other than "X" because a reused holder may still
            // have this view hidden from an earlier order.
            view.setVisibility(View.VISIBLE);
            // Enabled state and color are set in both branches for the same reason. For example,
            // cancel "N" with the other four "X" shows only cancel, greyed and disabled, and the
            // action bar stays visible.
            if ("N".equalsIgnoreCase(action)) {
                view.setEnabled(false);
                view.setTextColor(context.getColor(R.color.color_cccccc));
            } else {
                view.setEnabled(true);
                view.setTextColor(context.getColor(R.color.color_ff555f));
            }
        }
    }

    /**
     * 목록에 표시할 아이템 사이즈
     * @return 목록 아이템 사이즈
     */
    @Override
    public int getItemCount() {
        // Read on every layout pass, so it reflects appends made by addOrders once the change is
        // notified.
        return orders.size();
    }

    /**
     * 목록내 아이템 처리시 컬러 처리
     * @param context 아답터 컨텍스트
     * @param view 아이템 텍스트뷰
     * @param action 버튼 색상을 위한 데이타
     */
    public final void applyActionState(Context context, TextView view, String action) {
        // Same rules as applyHighlightedActionState: "X" hides, "N" greys and disables, anything
        // else enables, but the enabled color is black.
        if ("X".equalsIgnoreCase(action)) view.setVisibility(View.GONE);
        else {
            view.setVisibility(View.VISIBLE);
            if ("N".equalsIgnoreCase(action)) {
                view.setEnabled(false);
                view.setTextColor(context.getColor(R.color.color_cccccc));
            } else {
                view.setEnabled(true);
                view.setTextColor(context.getColor(R.color.color_000000));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so onCreateViewHolder always receives viewType 0.
        return 0;
    }

    /**
     * 리스트의 아이템 처리를 위한 뷰 홀더
     */
    public static class OrderListViewHolder extends RecyclerView.ViewHolder {

        public TextView acceptedDateText;
        public TextView orderNoText;

        /**
         * The five action views are TextViews because binding sets their text color per state;
         * each id matches the flag that drives it.
         */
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

        /**
         * Each view is looked up once per holder. findViewById returns null for an id the layout
         * lacks, which would then throw at the first bind.
         */
        public OrderListViewHolder(@NonNull View itemView) {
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
            // Each row gets its own vertical layout manager, since a layout manager cannot be
            // shared between lists.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            productList.setLayoutManager(linearLayoutManager);

        }

    }

}
