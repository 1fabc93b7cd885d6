/*
 * Lists order products as checkable rows, each showing a name with a greyed option part, a price,
 * a quantity and an image. The selection state is each product's mIsAllCheck flag. A row tap flips
 * the checkbox through CheckboxRowClickListener, and a checkbox change writes the flag and calls
 * the CheckChangeCallback through CheckChangeListener. setAllChecked rewrites every flag and then
 * rebinds the rows, and getCheckedProducts and isAllChecked read the flags back.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailProduct;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MarketConfirmationAdapter extends RecyclerView.Adapter<MarketConfirmationAdapter.ProductHolder> {

    private List<MarketDetailProduct> products;
    private CheckChangeCallback callback;

    public MarketConfirmationAdapter(List<MarketDetailProduct> products, CheckChangeCallback callback) {
        this.products = products;
        this.callback = callback;
    }

    public CheckChangeCallback getCallback() {
        return callback;
    }

    /**
     * This callback is invoked after the product flag has been updated, and it receives the
     * checkbox view, the new state and the row position from bind time.
     */
    public interface CheckChangeCallback {
        void onItemChecked(CompoundButton buttonView, boolean isChecked, int position);
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_market_confirmation, parent, false);


        return new ProductHolder(itemView);
    }

    /**
     * notifyDataSetChanged rebinds the visible rows. Binding calls setChecked, which fires
     * CheckChangeListener, and therefore the callback, for each row whose checkbox state actually
     * changes.
     */
    public void setAllChecked(boolean isChecked) {
        for (MarketDetailProduct product : products) {
            product.mIsAllCheck = isChecked;
        }
        notifyDataSetChanged();

    }

    /**
     * Returns a new list in product order, which is empty when nothing is checked or when the
     * product list is empty.
     */
    public List<MarketDetailProduct> getCheckedProducts() {
        List<MarketDetailProduct> checkedProducts = new ArrayList<>();
        for (MarketDetailProduct product : products) {
            if (product.mIsAllCheck) {
                checkedProducts.add(product);
            }
        }
        return checkedProducts;
    }

    /**
     * Returns true for an empty product list, because no product fails the check.
     */
    public boolean isAllChecked() {
        for (MarketDetailProduct product : products) {
            if (!product.mIsAllCheck) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        Context context = holder.itemView.getContext();
        MarketDetailProduct marketDetailProduct = products.get(position);

        String brandName = marketDetailProduct.brndNm;
        String productName = marketDetailProduct.prdNm;
        String optionName = marketDetailProduct.optnPrdNm;

        // The brand, product and option names must be non-null. A null name would print as "null"
        // in this concatenation but would throw at length() below.
        String text = brandName + " " + productName + " " + optionName;

        // Grey out the option name part of the text
        int startIndex = brandName.length() + productName.length() + 1;
        // The span runs from the space before the option name to the end of the text. For example,
        // "AB", "Tea" and "Red" give the text "AB Tea Red" of length 10, with startIndex 6 and
        // endIndex 10.
        int endIndex = startIndex + optionName.length() + 1;
        
        // setText runs first so that the span is applied to the new string, and the cast needs
        // nameText to hold spannable text.
        holder.nameText.setText(text);
        ((Spannable) holder.nameText.getText()).setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        holder.priceText.setText(AppUtils.formatNumber(marketDetailProduct.odrPrdAmt));
        holder.countText.setText(AppUtils.formatNumber(marketDetailProduct.odrQty) + "개");

        // Glide shows the placeholder drawable until the URL loads, and loading into the same
        // ImageView replaces any earlier request made for a recycled row.
        Glide.with(context)
                .load(marketDetailProduct.rprsImgUrl)
                .apply(new RequestOptions().placeholder(R.drawable.img_big_01))
                .into(holder.imageView);

        holder.container.setOnClickListener(new CheckboxRowClickListener(this, holder));
        // The listener is attached before setChecked so that a recycled holder's old listener
        // cannot write the previous product's flag. The new listener still fires for this product
        // if the stored state differs from the checkbox state.
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, marketDetailProduct, position));
        holder.checkBox.setChecked(marketDetailProduct.mIsAllCheck);

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        ConstraintLayout container;
        CheckBox checkBox;
        TextView nameText;
        TextView priceText;
        TextView countText;
        ImageView imageView;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.cl_return);
            checkBox = itemView.findViewById(R.id.cb_item_row);
            nameText = itemView.findViewById(R.id.product_name);
            priceText = itemView.findViewById(R.id.product_price);
            countText = itemView.findViewById(R.id.product_count);
            imageView = itemView.findViewById(R.id.product_img);
        }
    }
}
