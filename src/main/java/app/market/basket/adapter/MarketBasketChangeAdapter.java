/*
 * Drives the exchange-request screen's list of order lines. For each row, onBindViewHolder decides
 * whether the line can be exchanged by matching it against options, and restores the checkbox from
 * allChecked without firing listeners. It then wires the checkbox, name, option and count views to
 * small listener classes, which call back through getListener, toggleCheckBox and
 * updateSelectionViews. Row identity travels in view ids set to the position, and setAllChecked
 * redraws everything through a Handler post, so all of this runs on a thread with a Looper,
 * normally the main one.
 */
package app.market.basket.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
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

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;

import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Binds the order lines of an exchange request, one row each. A row's checkbox is enabled only
 * when some option in options has the same sale price and prdSn as that line.
 */
public class MarketBasketChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by onCreateViewHolder and shared with the listener classes through getContext.
     */
    public Context context;

    /**
     * The options a line may be exchanged to; a line is exchangeable only if at least one of these
     * matches it.
     */
    public ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> options;
    /**
     * Read and replaced by other classes through getSelectedOptions and setSelectedOptions.
     */
    public ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> selectedOptions;

    public ArrayList<MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes> orders;
    /**
     * When true, each bind checks every enabled row. It starts false and changes only through
     * setAllChecked.
     */
    public boolean allChecked;
    public SelectionListener listener;

    public MarketBasketChangeAdapter(ArrayList<MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes> orders,
                                      ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> options,
                                      SelectionListener listener) {
        // The lists are kept as given, so edits made by the caller show up on the next bind.
        this.orders = orders;
        this.options = options;
        this.listener = listener;
        this.allChecked = false;
    }

    public interface SelectionListener {
        /**
         * Reports a change to a row's checkbox together with the order line of that row.
         */
        void onItemChecked(final boolean isChecked, final MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes item);
        void onItemChangeRequested(final boolean isChecked, final MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes item ,final String keycode, final int count);
        /**
         * Told whether select-all should be on; this adapter itself calls it only with false, from
         * a row that cannot be exchanged.
         */
        void onCheckAll(final boolean isAll);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; the listener classes receive
     * the holder to update the row's views.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView nameText;
        public TextView priceText;
        public ImageView arrowUpIcon;
        public ImageView selectedNameIcon;
        public TextView selectedNameText;
        public ImageView imageView;
        public TextView countText;
        public TextView arrowText;

        public ItemViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.cb_item_row);
            nameText = itemView.findViewById(R.id.tv_item_name);
            priceText = itemView.findViewById(R.id.tv_prd_price);
            selectedNameText = itemView.findViewById(R.id.tv_select_item_name);
            countText = itemView.findViewById(R.id.tv_select_item_count);
            selectedNameIcon = itemView.findViewById(R.id.iv_select_item_name);
            imageView = itemView.findViewById(R.id.iv_image);
            arrowUpIcon = itemView.findViewById(R.id.iv_arrow_up);
            arrowText = itemView.findViewById(R.id.tv_arrow);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and used for image loading. getContext returns null before
        // the first row is created.
        context = parent.getContext();
        View item = LayoutInflater.from(context).inflate(R.layout.item_market_basket_change_add, parent, false);
        return new ItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // Every row is an ItemViewHolder, since onCreateViewHolder creates no other type.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder h = (ItemViewHolder) holder;
            final int i = pos;
            ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> ops = options;

            // Collects the optnPrdNm of every matching option. Only its size is used, to decide
            // whether the row can be exchanged.
            ArrayList<String> subPrdNm = new ArrayList<>();
            // This replaces selectedOptions with an empty list on every bind, so any list set
            // through setSelectedOptions is lost after the next row is drawn.
            selectedOptions = new ArrayList<>();

            // option names whose price and product match this order line
            for(int j= 0; j<ops.size(); j++){
                // Matches use ==, so with reference-typed fields this compares identity rather
                // than value. Price and product must both match.
                if(orders.get(i).odrPrdAmt == ops.get(j).salPrc
                        && orders.get(i).prdSn == ops.get(j).prdSn
                ) {
                    subPrdNm.add(ops.get(j).optnPrdNm);
                }
            }

            // With no matching option, the row cannot be selected and shows the arrow hint
            // instead.
            if(subPrdNm.size() == 0){
                h.arrowUpIcon.setVisibility(View.VISIBLE);
                h.arrowText.setVisibility(View.VISIBLE);

                h.checkBox.setEnabled(false);
                // The disabled drawable marks the row as not selectable. The enabled branch
                // restores the normal drawable, because recycled rows keep the last one set.
                h.checkBox.setButtonDrawable(R.drawable.btn_check_4);
                h.nameText.setEnabled(false);
                // When the only line cannot be exchanged, the listener is told that select-all is
                // off. This runs on every bind of that row.
                if(orders.size() == 1){
                    listener.onCheckAll(false);
                }
            } else {
                h.arrowUpIcon.setVisibility(View.GONE);
                h.arrowText.setVisibility(View.GONE);

                h.checkBox.setEnabled(true);
                h.checkBox.setButtonDrawable(R.drawable.btn_check);
                h.nameText.setEnabled(true);
            }

            // Remaining quantity is ordered minus already changed, for example 5 - 2 = 3.
            final int qty = orders.get(i).odrQty - orders.get(i).chgOdrQty;
            // detach the listener while the checked state is restored
            h.checkBox.setOnCheckedChangeListener(null);
            // Select-all checks only enabled rows, so rows that cannot be exchanged stay
            // unchecked.
            if(allChecked) {
                if(h.checkBox.isEnabled()) {
                    h.checkBox.setChecked(true);
                } else {
                    h.checkBox.setChecked(false);
                }
            } else {
                h.checkBox.setChecked(false);
            }
            // Recycled views carry the row index in their view id. The listeners read it back
            // through getId.
            h.checkBox.setId(i);
            // The listener is reattached only after setChecked, so restoring state does not send a
            // false onItemChecked.
            h.checkBox.setOnCheckedChangeListener(new ReturnCheckListener(this, h, qty));

            h.priceText.setText(AppUtils.formatNumber(orders.get(i).odrPrdAmt));

            final String brandName = orders.get(i).brndNm;
            final String productName = orders.get(i).prdNm;
            String subProductName = orders.get(i).optnPrdNm;
            // The option name is shown in grey HTML after the brand and product. A null option
            // prints as the text "null".
            String productNameAll = brandName + " " + productName + " <font color=\"#999999\">" + subProductName + "</font>";
            // Html.fromHtml renders the font tag, so only the option name appears in grey.
            h.nameText.setText(Html.fromHtml(productNameAll));
            // Taps on the name are handled by BasketChangeClickListener with this adapter and
            // holder.
            h.nameText.setOnClickListener(new BasketChangeClickListener(this, h));

            // The option selector starts hidden and disabled on every bind. setSelectionState
            // below re-enables the text for checked rows but never makes it visible again.
            h.selectedNameIcon.setVisibility(View.INVISIBLE);
            h.selectedNameText.setEnabled(false);
            h.selectedNameText.setVisibility(View.INVISIBLE);
            h.selectedNameText.setText(subProductName);
            // Like the checkbox, the option text carries the row index as its id for
            // OptionChangeClickListener.
            h.selectedNameText.setId(i);
            h.selectedNameText.setOnClickListener(new OptionChangeClickListener(this, ops,i, h) );

            // A quantity the user picked earlier overrides the remaining quantity.
            if(orders.get(i).tempSelQty > 0) {
                h.countText.setText(String.valueOf(orders.get(i).tempSelQty));
            } else {
                h.countText.setText(String.valueOf(qty));
            }
            h.countText.setId(i);
            // QuantityClickListener receives the remaining quantity qty and the position, not the
            // earlier pick stored in tempSelQty.
            h.countText.setOnClickListener(new QuantityClickListener(this, qty, h, pos));

            // This must run after the checked state is restored, since it styles the selection and
            // count views from it.
            setSelectionState(h, h.checkBox.isChecked(), qty);

            // Images load through the context captured in onCreateViewHolder, with img_big_01
            // shown until the image arrives.
            Glide.with(context)
                    .load(orders.get(i).rprsImgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.img_big_01))
                    .into(h.imageView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every position, so there is a single row layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // orders must be non-null once the adapter is attached, since its size is read here.
        return orders.size();
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        // The refresh is posted rather than run directly, so it happens after the current frame or
        // layout pass.
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        AdapterRefreshTask refreshTask = new AdapterRefreshTask(this);
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().post(refreshTask);
    }

    /**
     * Flips the checkbox. With ReturnCheckListener attached from the bind, this fires it just like
     * a user tap, because the state always changes.
     */
    public final void toggleChecked(ItemViewHolder h) {
        if (h.checkBox.isChecked()) {
            h.checkBox.setChecked(false);
        } else {
            h.checkBox.setChecked(true);
        }
    }

    /**
     * A remaining quantity of 1 leaves the count picker disabled even when the row is checked,
     * because there is nothing to choose.
     */
    public final void setSelectionState(ItemViewHolder h, boolean bChecked, int qty) {
        // The option text is enabled exactly when the row is checked, with black text on the
        // normal background; unchecked rows get grey text on the faded background.
        h.selectedNameText.setEnabled(bChecked);
        if (bChecked) {
            h.selectedNameText.setTextColor(Color.parseColor("#000000"));
            h.selectedNameText.setBackgroundResource(R.drawable.bg_radius_4_border_e5e5e5);
        } else {
            h.selectedNameText.setTextColor(Color.parseColor("#cccccc"));
            h.selectedNameText.setBackgroundResource(R.drawable.bg_radius_op80_border_e5e5e5);
        }
        // For example, with 1 left the count stays disabled even when the row is checked; with 3
        // left it follows bChecked.
        if(qty == 1) {
            this.setCountState(h, false);
        } else {
            this.setCountState(h, bChecked);
        }
    }

    /**
     * Styles only the count view, the same way setSelectionState styles the option text.
     */
    public final void setCountState(ItemViewHolder h, boolean bChecked) {
        h.countText.setEnabled(bChecked);
        if (bChecked) {
            h.countText.setTextColor(Color.parseColor("#000000"));
            h.countText.setBackgroundResource(R.drawable.bg_radius_4_border_e5e5e5);
        } else {
            h.countText.setTextColor(Color.parseColor("#cccccc"));
            h.countText.setBackgroundResource(R.drawable.bg_radius_op80_border_e5e5e5);
        }
    }

    /**
     * Static entry point for the listener classes, which hold the adapter and holder; same as
     * calling setSelectionState.
     */
    public static void updateSelectionViews(MarketBasketChangeAdapter instance, ItemViewHolder viewHolder, boolean isChked, int qty) {
        instance.setSelectionState(viewHolder, isChked, qty);
    }

    public SelectionListener getListener() {
        return listener;
    }

    /**
     * Stores the given list by reference and returns that same list.
     */
    public ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> setSelectedOptions(ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> data) {
        selectedOptions = data;
        return data;
    }

    public ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> getSelectedOptions() {
        return selectedOptions;
    }

    public ArrayList<MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes> getOrders() {
        return orders;
    }

    /**
     * Static entry point used by the listener classes; same as calling toggleChecked.
     */
    public static void toggleCheckBox(MarketBasketChangeAdapter instance, ItemViewHolder holder) {
        instance.toggleChecked(holder);
    }

    public Context getContext() {
        return context;
    }
}
