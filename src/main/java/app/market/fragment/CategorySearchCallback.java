/*
 * Applies one page of category search results to the owning CategoryProductFragment's adapter, and
 * stops the refresh spinner on success and on each failure path. Page 1 replaces the list, with an
 * optional banner row at its head, and later pages are appended. After either, a footer row is
 * added once the adapter holds every product plus the header rows.
 */
package app.market.fragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import java.util.List;

public class CategorySearchCallback implements AsyncCallback<ProductCategoryList> {
    private final CategoryProductFragment owner;
    private final int page;

    public CategorySearchCallback(CategoryProductFragment owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onSuccess(final ProductCategoryList category) {

        owner.getBinding().swipeRefresh.setRefreshing(false);
        // gripMini from every page, not only the first, is passed straight to the adapter.
        owner.getProductAdapter().setGripMini(category.response.gripMini);

        // 배너표시
        if (page == 1) {
            List<ProductSearchDTO> productSearches = category.response.productSearchList;
            // A banner row (viewType 0 carrying the banner list) is inserted at index 0 of the
            // response list itself, and loadedCount records that one extra row.
            if (category.response.bannerTotalCnt > 0) {
                ProductSearchDTO item = new ProductSearchDTO();
                item.bannerList = category.response.bannerList;
                item.viewType = 0;
                productSearches.add(0,item);
                owner.setLoadedCount(1);
            }
            else
                owner.setLoadedCount(0);

            owner.getProductAdapter().setTotalCount(category.response.totalCnt);
            owner.getProductAdapter().setItems(productSearches);
        }
        else
            owner.getProductAdapter().addItems(category.response.productSearchList);

        // Example: totalCnt 25 with a banner gives loadedCount 1. Page 1 with 20 products yields
        // 21 rows, and 26 <= 21 is false, so no footer. Page 2 adds 5 products to reach 26 rows,
        // the test holds, and a footer row with viewType 2 is appended.
        if ((category.response.totalCnt + owner.getLoadedCount() <= owner.getProductAdapter().getItemCount())) {

            ProductSearchDTO footer = new ProductSearchDTO();
            footer.viewType = 2; // TYPE_FOOTER
            owner.getProductAdapter().addItem(footer);

        }
    }

    @Override
    public void onError(final ProductCategoryList category) {

		// On error the list is left unchanged and only the spinner stops; the two failure
		// callbacks below do the same.
		owner.getBinding().swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable t) {

		owner.getBinding().swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onHttpError(int responseCode) {

		owner.getBinding().swipeRefresh.setRefreshing(false);

    }
}
