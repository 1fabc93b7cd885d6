/*
 * Adapter for a grid of product cards. setItems replaces the list with a fresh copy, while
 * addItems appends and ignores null or empty input, and both rebind everything with
 * notifyDataSetChanged. Each row is drawn by ProductViewHolder.bind. A tap sends the product's
 * prdSn, prdNm and current adapter position to the listener. totalCount and currentPage are only
 * stored here, for callers that page through results.
 */
package app.market.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Grid of products (exhibition, market search, related products): image, brand, name and price;
 * a tap passes the product to the item listener. Paging callers keep the total and the page here.
 */
public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.ProductViewHolder> {

    public interface MarketItemListener {
        void onItemClick(String productSn, String productName, int position);
    }

    public interface SubCategoryListener {
        int getPosition();
    }

    public final MarketItemListener listener;
    /**
     * Replaced, not cleared, by setItems. getProducts returns this live list, so callers that
     * change it must notify the adapter themselves.
     */
    public ArrayList<ProductSearchDTO> products = new ArrayList<>();
    public int totalCount;
    public int currentPage;

    public MarketListAdapter(MarketItemListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the item listener passed to the constructor.
     */
    public MarketItemListener getSearchAdapter() {
        return listener;
    }

    public ArrayList<ProductSearchDTO> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductSearchDTO> products) {
        setItems(products);
    }

    public void setItems(List<ProductSearchDTO> items) {
        // A new list is made so the caller's list is never shared, and null gives an empty grid.
        products = new ArrayList<>();
        if (items != null) {
            products.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<ProductSearchDTO> items) {
        // Null or empty input returns without notifying, so nothing rebinds.
        if (items != null && !items.isEmpty()) {
            products.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_market_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final ProductSearchDTO dto = products.get(position);
        holder.bind(dto);
        // getAdapterPosition is read at tap time, so the reported position follows rows that
        // shifted after binding. dto is the item captured at bind time.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(dto.prdSn, dto.prdNm, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * One product row of item_search_market_result: image, brand, "brand name" and price (points
     * for point products).
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView brandText;
        public final TextView nameText;
        public final TextView priceText;
        public final TextView priceLabel;

        public ProductViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_market_result);
            brandText = itemView.findViewById(R.id.text_market_result_item_brand);
            nameText = itemView.findViewById(R.id.text_market_result_item_name);
            priceText = itemView.findViewById(R.id.text_market_result_item_price);
            priceLabel = itemView.findViewById(R.id.text_market_result_item_price_text);
        }

        public void bind(ProductSearchDTO dto) {
            brandText.setText(dto.prdMgntBsenNm);
            // Brand and name are joined by one space, so brndNm "A" and prdNm "Cream" give "A
            // Cream".
            nameText.setText(String.format("%s %s", dto.brndNm, dto.prdNm));
            // Point products show pntUseSalAmt with the label P, and all others show salPrc with
            // the label 원.
            if ("Y".equals(dto.pntXchPrusPrdYn)) {
                priceText.setText(AppUtils.formatNumber(dto.pntUseSalAmt));
                priceLabel.setText("P");
            } else {
                // Commas are stripped before parseInt, so "12,000" becomes 12000 and is then
                // formatted again. A null price gives empty text, and any other non-digit text
                // makes parseInt throw.
                priceText.setText(dto.salPrc == null ? "" : AppUtils.formatNumber(Integer.parseInt(dto.salPrc.replace(",", ""))));
                priceLabel.setText("원");
            }
            // Loaded with the row's own context, with the placeholder shown until the image
            // arrives.
            Glide.with(itemView.getContext()).load(dto.rprsImg)
                    .apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(imageView);
        }
    }
}
