/*
 * Extends SearchResultAdapter so the BEST tab reuses its product rows and replaces only the
 * header. When the view type is TYPE_HEADER it creates and binds a MarketBestTapViewHolder; every
 * other position goes to the superclass. The header reads sortOrder and response, while setItems,
 * addItems and addItem hand the products to the superclass.
 */
package app.market.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import java.util.ArrayList;
import java.util.List;

import app.market.viewholder.MarketBestTapViewHolder;

/**
 * The BEST tab's list: the search result rows (video thumbnails included) under a daily/monthly
 * tab header, which reports the chosen sort and shows the period of the loaded ranking.
 */
public class ProductListAdapter extends SearchResultAdapter {

    public interface OnItemClickListener {
        /**
         * Receives the product's sn and title along with its adapter position.
         */
        void onItemClick(String sn, String title, int position);
    }

    public interface OnSortingClickListener {
        void onSortingChanged(String sort);
    }

    /**
     * Fixed at construction, so the header is always bound with the sort this adapter was built
     * with; it cannot change later.
     */
    public final String sortOrder;
    public final OnSortingClickListener sortingListener;
    public ProductCategoryList response;
    public String responseTime;
    public int totalCount;
    public int ownPoint;

    public ProductListAdapter(String sortOrder, OnItemClickListener itemListener, OnSortingClickListener sortingListener) {
        // The method reference is evaluated here, so itemListener must be non-null when the
        // adapter is built. Item clicks then go straight to its onItemClick.
        super(0, sortOrder, null, 0, itemListener::onItemClick, null);
        this.sortOrder = sortOrder;
        this.sortingListener = sortingListener;
    }

    public void setResponse(ProductCategoryList response) {
        // Nothing is redrawn here; the header shows the new period only on its next bind.
        this.response = response;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setOwnPoint(int ownPoint) {
        this.ownPoint = ownPoint;
    }

    public void setItems(List<ProductSearchDTO> items) {
        // The list is copied before being handed over, so the caller may keep changing its own
        // list.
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
            return MarketBestTapViewHolder.create(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            MarketBestTapViewHolder header = (MarketBestTapViewHolder) holder;
            // The sort callback reference is built again on each bind, so sortingListener must be
            // non-null whenever the header is shown.
            header.bind(holder.itemView.getContext(), sortOrder, sortingListener::onSortingChanged);
            // Until setResponse has been called, this passes null to updateDateText.
            header.updateDateText(response);
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
