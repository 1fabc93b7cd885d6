/*
 * Shows the returnable products of an order, one row per product with a checkbox, price, name,
 * image and a quantity box. The quantity box is enabled only for checked rows whose remaining
 * quantity is not exactly 1; ReturnQtyClickListener fills qtyList and opens a picker for it. A
 * single allChecked flag, changed through setAllChecked and applied on every bind by updateRow,
 * sets each row's check state. Redraws are posted through a Handler as a NotifyRunnable. Listener
 * classes reach the adapter's fields directly or through the static getters.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.util.AppUtils;

import java.util.ArrayList;

/**
 * 반품 상품 RecyclerView Adapter
 */
public class MarketBasketReturnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each item's remaining quantity is odrQty minus chgOdrQty; when tempSelQty is positive, it is
     * shown instead.
     */
    public ArrayList<MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes> returnProducts;
    public String orderNo;
    /**
     * Stored here and handed to listener classes through getListener; this file itself never calls
     * it.
     */
    public ReturnSelectListener listener;
    /**
     * Rebuilt by ReturnQtyClickListener on each quantity click, so it holds only the entries for
     * the last row clicked.
     */
    public ArrayList<String> qtyList;
    /**
     * Applied to every row on each bind by updateRow, so after rebinding a row's check state
     * follows this flag alone.
     */
    public boolean allChecked;
    /**
     * Set in onCreateViewHolder, so it is null until the first holder is created; Glide and the
     * quantity dialog both use it.
     */
    public Context context;

    /**
     * 생성자
     */
    public MarketBasketReturnAdapter(ArrayList<MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes> returnProducts, String orderNo, ReturnSelectListener listener) {
        this.returnProducts = returnProducts;
        this.orderNo = orderNo;
        this.listener = listener;
        this.allChecked = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_basket_return_add, viewGroup, false);
        return new ReturnItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int pos) {

        // Always true, since onCreateViewHolder creates only ReturnItemViewHolder.
        if (recyclerHolder instanceof ReturnItemViewHolder) {
            ReturnItemViewHolder itemViewHolder = (ReturnItemViewHolder) recyclerHolder;

            // 환불가능한 수량
            int qty = returnProducts.get(pos).odrQty - returnProducts.get(pos).chgOdrQty;
            // 환불 가능 상품 중 체크 상태 설정
            // The id is set before the check state changes, so the holder's old listener, which
            // looks the item up by this id, reports this row and not the previous one.
            itemViewHolder.checkBox.setId(pos);
            // 전체 선택 상태 적용
            updateRow(itemViewHolder, qty);

            itemViewHolder.checkBox.setOnCheckedChangeListener(null);

            // Attached only after updateRow has reset the box, so this listener receives later
            // changes and not that programmatic reset.
            itemViewHolder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, itemViewHolder, qty));

            //상품금액
            itemViewHolder.priceView.setText(AppUtils.formatNumber(returnProducts.get(pos).odrPrdAmt));

            //상품이름
            String makeBoldItemName = returnProducts.get(pos).brndNm + " " + returnProducts.get(pos).prdNm + " <font color=\"#999999\">" + returnProducts.get(pos).optnPrdNm + "</font>";
            // Html.fromHtml turns the font tag into a span, so only the option name appears grey
            // after the brand and product names.
            itemViewHolder.nameView.setText(Html.fromHtml(makeBoldItemName));
            itemViewHolder.nameView.setOnClickListener(new ItemClickListener(this, itemViewHolder));

            // 선택 수량 표시
            if (returnProducts.get(pos).tempSelQty > 0) {
                // A positive tempSelQty is shown as is; its style was already set by updateRow.
                itemViewHolder.qtyView.setText(String.valueOf(returnProducts.get(pos).tempSelQty));
            } else {
                // Both branches apply the same style; the style itself depends on whether qty is
                // 1 and on the row's check state.
                if (qty == 1) {
                    // Otherwise the full remaining quantity is shown and styled from it, e.g.
                    // odrQty 4 and chgOdrQty 1 show 3.
                    setRowState(itemViewHolder, qty, itemViewHolder.checkBox.isChecked());
                } else {
                    setRowState(itemViewHolder, qty, itemViewHolder.checkBox.isChecked());
                }

                itemViewHolder.qtyView.setText(String.valueOf(qty));
            }

            // The view id carries the row position, as the checkbox id does.
            itemViewHolder.qtyView.setId(pos);
            // The listener captures pos at bind time; rebinding the holder replaces it with the
            // new row's position.
            itemViewHolder.qtyView.setOnClickListener(new ReturnQtyClickListener(this, pos, itemViewHolder));

            //상품 이미지
            Glide.with(context).load(returnProducts.get(pos).rprsImgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(itemViewHolder.imageView);
        }
    }

    /**
     * Caches the row views found once per inflated item_market_basket_return_add layout.
     */
    class ReturnItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rowLayout;
        public CheckBox checkBox;
        public TextView nameView;
        public TextView priceView;
        public TextView qtyView;
        public ImageView imageView;

        public ReturnItemViewHolder(View itemView) {
            super(itemView);

            this.rowLayout = itemView.findViewById(R.id.cl_return);
            this.checkBox = itemView.findViewById(R.id.cb_item_row);
            this.nameView = itemView.findViewById(R.id.tv_item_name);
            this.priceView = itemView.findViewById(R.id.tv_prd_price);
            this.qtyView = itemView.findViewById(R.id.tv_select_item_count);
            this.imageView = itemView.findViewById(R.id.iv_image);
        }
    }

    @Override
    public int getItemCount() {
        return returnProducts.size();
    }

    /**
     * Callbacks to the hosting screen about quantity and check changes; the code in this file only
     * stores and exposes the listener.
     */
    public interface ReturnSelectListener {
        void onQtyChanged(int pos, int selectedQty, int selIndex, boolean objChecked);

        void onItemChecked(boolean isCheck, MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes returnItem);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type 0, so every row uses one holder type.
        return super.getItemViewType(position);
    }

    /**
     * Only records the flag; rows pick it up in updateRow when the posted redraw rebinds them.
     */
    public void setAllChecked(boolean isAllChecked) {
        this.allChecked = isAllChecked;

        notifyLater();
    }

    // Handler 를 통해 갱신을 나중에 실행
    public final void notifyLater() {
        NotifyRunnable runnable = new NotifyRunnable(this);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        Handler handler = new Handler();

        // Posting defers notifyDataSetChanged until the current message finishes, which keeps it
        // out of a layout pass that RecyclerView would reject, for example when called from a
        // check callback fired during binding.
        handler.post(runnable);
    }

    /**
     * 수량 타입에 따른 스타일을 변경한다...
     */
    public final void setRowState(ReturnItemViewHolder holder, int qty, boolean isChecked) {
        // Enabled only when checked and qty is not 1. Checked with qty 3 gives black, enabled
        // text; checked with qty 1, or unchecked at any qty, gives grey, disabled text.
        if (isChecked) {
            if (qty == 1) {
                holder.qtyView.setEnabled(false);
                holder.qtyView.setTextColor(Color.parseColor("#cccccc"));
                holder.qtyView.setBackgroundResource(R.drawable.bg_radius_op80_border_e5e5e5);
            } else {
                holder.qtyView.setEnabled(true);
                holder.qtyView.setTextColor(Color.parseColor("#000000"));
                holder.qtyView.setBackgroundResource(R.drawable.bg_radius_4_border_e5e5e5);
            }
        } else {
            holder.qtyView.setEnabled(false);
            holder.qtyView.setTextColor(Color.parseColor("#cccccc"));
            holder.qtyView.setBackgroundResource(R.drawable.bg_radius_op80_border_e5e5e5);
        }
    }

    /**
     * 아이템을 클릭(터치) 하면, check 상태를 토글.
     */
    public final void toggleRow(ReturnItemViewHolder holder) {
        // setChecked fires the bound check listener, so toggling here goes through the same path
        // as tapping the box.
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
    }

    /**
     * 새로고침 적용
     */
    public final void updateRow(ReturnItemViewHolder holder, int qty) {
        // Called at the start of each bind. It checks or clears the box from allChecked, and it
        // always greys out the quantity box of an unchecked row.
        if (allChecked) {
            holder.checkBox.setChecked(true);
            applyQtyStyle(holder,qty);
        } else {
            holder.checkBox.setChecked(false);
            holder.qtyView.setEnabled(false);
            holder.qtyView.setTextColor(Color.parseColor("#cccccc"));
            holder.qtyView.setBackgroundResource(R.drawable.bg_radius_op80_border_e5e5e5);
        }

        // Re-enabled on every bind so a recycled holder starts enabled, whatever its previous row
        // did.
        holder.checkBox.setEnabled(true);
        holder.checkBox.setButtonDrawable(R.drawable.btn_check);
        holder.nameView.setEnabled(true);
    }

    /**
     * Same styling as the checked branch of setRowState: qty 1 greys and disables the box, and any
     * other qty enables it with black text.
     */
    public final void applyQtyStyle(ReturnItemViewHolder holder, int qty) {
        if (qty == 1) {
            holder.qtyView.setEnabled(false);
            holder.qtyView.setTextColor(Color.parseColor("#cccccc"));
            holder.qtyView.setBackgroundResource(R.drawable.bg_radius_op80_border_e5e5e5);
        } else {
            holder.qtyView.setEnabled(true);
            holder.qtyView.setTextColor(Color.parseColor("#000000"));
            holder.qtyView.setBackgroundResource(R.drawable.bg_radius_4_border_e5e5e5);
        }
    }

    /**
     * Static accessors that give listener classes the adapter's listener, qtyList and product
     * list.
     */
    public static ReturnSelectListener getListener(MarketBasketReturnAdapter marketBasketReturnAdapter) {
        return marketBasketReturnAdapter.listener;
    }

    public static ArrayList<String> getQtyList(MarketBasketReturnAdapter marketBasketReturnAdapter) {
        return marketBasketReturnAdapter.qtyList;
    }

    public static ArrayList<MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes> getReturnProducts(MarketBasketReturnAdapter marketBasketReturnAdapter) {
        return marketBasketReturnAdapter.returnProducts;
    }
}
