/*
 * Shows an order's products for cancellation, one checkable row each, and keeps the check state on
 * each product's mIsAllCheck so it survives view recycling. The constructor sets each product's
 * selQty to its remaining quantity, odrQty minus chgOdrQty. When statusCode is 02 and returnFlag
 * is N, the checkbox is disabled and the quantity greyed. Otherwise row taps, checkbox changes and
 * quantity taps go through CancelItemClickListener, CancelItemCheckListener and
 * CancelQtyClickListener, which report to the CancelSelectListener and restyle the row through
 * applyCheckStyle. getCheckedProducts, isAllChecked and setAllChecked read and write the same
 * flags.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailProduct;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 취소 RecyclerView Adapter
 */
public class MarketOrderCancelAdapter extends RecyclerView.Adapter<MarketOrderCancelAdapter.CancelItemViewHolder> {

    /**
     * Shared with the caller; the constructor and the listeners write selQty and mIsAllCheck
     * straight into these objects.
     */
    public List<MarketDetailProduct> products;
    /**
     * Replaced by CancelQtyClickListener on every quantity tap and read by index in
     * QtySelectCallback.
     */
    public ArrayList<String> qtyList;
    public CancelSelectListener listener;

    public String statusCode;
    public String returnFlag;

    public MarketOrderCancelAdapter(List<MarketDetailProduct> products, CancelSelectListener listener, String statusCode, String returnFlag) {
        this.products = products;

        // Starts each product at its full remaining quantity, e.g. odrQty 5 and chgOdrQty 2 give
        // selQty 3; the products passed in are changed in place.
        if (this.products.size() > 0) {
            for (MarketDetailProduct product : this.products) {
                product.selQty = product.odrQty - product.chgOdrQty;
            }
        }

        this.listener = listener;
        this.statusCode = statusCode;
        this.returnFlag = returnFlag;
    }

    @Override
    public CancelItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_market_cancel, viewGroup, false);
        return new CancelItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CancelItemViewHolder holder, int pos) {
        Context context = holder.itemView.getContext();
        //상품
        MarketDetailProduct product = products.get(pos);

        // Both comparisons ignore case; any other combination, including null values, takes the
        // interactive branch.
        if ("02".equalsIgnoreCase(statusCode) && ("N".equalsIgnoreCase(returnFlag))) {
            // CheckBox 비활성화.
            holder.checkBox.setEnabled(false);
            holder.qtyView.setTextColor(context.getColor(R.color.color_cccccc));
            holder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.btn_check_3));
        } else {
            //아이템 클릭
            holder.rowLayout.setOnClickListener(new CancelItemClickListener(this, holder));
            //아이템 체크
            holder.checkBox.setOnCheckedChangeListener(new CancelItemCheckListener(this, product, pos, holder, context));
            // 체크 상태 설정
            applyCheckStyle(product, holder, context);

            // 수량변경
            if (product.odrQty - product.chgOdrQty > 1) {
                // Only rows with more than one remaining unit get a quantity picker, which lists 1
                // through the remaining count.
                holder.qtyView.setOnClickListener(new CancelQtyClickListener(this, product, context, holder, pos));
            }
        }

        //상품금액
        holder.priceView.setText(AppUtils.formatNumber(product.odrPrdAmt));

        //수량
        holder.qtyView.setText(AppUtils.formatNumber(product.selQty));

        //상품이름
        String makeBoldItemName = product.brndNm + " " + product.prdNm + " <font color=\"#999999\">" + product.optnPrdNm + "</font>";
        holder.nameView.setText(Html.fromHtml(makeBoldItemName));

        //상품 이미지
        Glide.with(context).load(product.rprsImgUrl)
                .apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(holder.imageView);

        // In the interactive branch this runs after the new CancelItemCheckListener is attached,
        // so if the recycled box's state differs, the change reports this row's position and
        // restyles this row.
        holder.checkBox.setChecked(product.mIsAllCheck);
    }

    /**
     * Caches the row views found once per inflated item_market_cancel layout.
     */
    class CancelItemViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rowLayout;
        public CheckBox checkBox;
        public TextView nameView;
        public TextView priceView;
        public TextView qtyView;
        public ImageView imageView;

        public CancelItemViewHolder(View itemView) {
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
        return products.size();
    }

    public interface CancelSelectListener {
        /**
         * orgQty is the chosen list entry as text, while selQty receives the list index from
         * QtySelectCallback, so choosing "3" passes 2.
         */
        void onQtySelected(int pos, String orgQty, int selQty);

        void onItemChecked(CompoundButton checkBox, boolean isChecked, int pos);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public List<MarketDetailProduct> getProducts() {
        return products;
    }

    /**
     * Returns a new list of the flagged products in list order; it is empty when none are checked.
     */
    public List<MarketDetailProduct> getCheckedProducts() {
        List<MarketDetailProduct> checkedProducts = new ArrayList<>();

        for (MarketDetailProduct product : this.products) {
            if (product.mIsAllCheck) {
                checkedProducts.add(product);
            }
        }

        return checkedProducts;
    }

    /**
     * Returns true for an empty product list, since no product fails the check.
     */
    public boolean isAllChecked() {

        for (MarketDetailProduct product : this.products) {
            if (!product.mIsAllCheck)
                return false;
        }

        return true;
    }

    /**
     * Sets every flag, then redraws; on each rebind, setChecked fires the row's check listener
     * wherever the box state changes.
     */
    public void setAllChecked(boolean allCheck) {
        for (MarketDetailProduct product : this.products) {
            product.mIsAllCheck = allCheck;
        }

        this.notifyDataSetChanged();
    }

    /**
     * The quantity view is enabled only when the product is checked and more than one unit
     * remains; e.g. odrQty 3 and chgOdrQty 2 leave 1, so it stays grey even when checked.
     */
    public final void applyCheckStyle(MarketDetailProduct product, CancelItemViewHolder holder, Context context) {
        // 전체 체크 상태
        if (product.mIsAllCheck) {
            // 남은 수량이 2개 이상일 때만 수량변경 가능
            if (product.odrQty - product.chgOdrQty > 1) {
                // 수량변경 기능 활성화
                holder.qtyView.setEnabled(true);
                holder.qtyView.setTextColor(context.getColor(R.color.color_000000));
            } else {
                holder.qtyView.setEnabled(false);
                holder.qtyView.setTextColor(context.getColor(R.color.color_cccccc));
            }
        } else {
            holder.qtyView.setEnabled(false);
            holder.qtyView.setTextColor(context.getColor(R.color.color_cccccc));
        }
    }
}
