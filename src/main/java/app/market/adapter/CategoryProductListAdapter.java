/*
 * Extends SearchResultAdapter to put a rolling banner header above its product rows. Product lists
 * come in through setItems or addItems, which copy the list before handing it to the superclass.
 * The header view type is created and bound here, and every other view type is left to the
 * superclass. The header reads bannerList from the product at its own position and passes gripMini
 * as it stands at bind time, so a later setGripMini shows only on the next bind.
 */
package app.market.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import java.util.ArrayList;
import java.util.List;

import app.market.viewholder.RollingBannerViewHolder;

/**
 * Product list of a market category page (and of a content's related products): the search result
 * rows under a rolling banner header, which carries the banners of the first row.
 */
public class CategoryProductListAdapter extends SearchResultAdapter {

    public interface ProductClickCallback {
        void onProductClick(String prdSn, String prdNm, int parentPosition);
    }

    public ResponseGripMini gripMini;
    public int totalCount;
    public boolean showMore = true;

    public CategoryProductListAdapter(ProductClickCallback callback) {
        // The product click is forwarded to the callback as a method reference, and the other
        // superclass arguments are fixed values.
        super(0, "", null, 0, callback::onProductClick, null);
    }

    public void setGripMini(ResponseGripMini gripMini) {
        this.gripMini = gripMini;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setProductList(List<ProductSearchDTO> items) {
        setItems(items);
    }

    public void setItems(List<ProductSearchDTO> items) {
        // A copy is handed on, so later changes to the caller's list do not reach the adapter.
        setProducts(new ArrayList<>(items));
    }

    public void addItems(List<ProductSearchDTO> items) {
        addProducts(new ArrayList<>(items));
    }

    public void addItem(ProductSearchDTO item) {
        addProduct(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return RollingBannerViewHolder.create(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            ((RollingBannerViewHolder) holder).bind(holder.itemView.getContext(), products.get(position).bannerList, gripMini);
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
