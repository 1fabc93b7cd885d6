/*
 * Builds a product detail page event: setProduct fills an EcommerceProductDetail payload, and
 * build combines it with the shared dimensions into a GADataModel whose action is "product" and
 * label "productpage". The category comes from the inherited builder field, unlike the checkout
 * builders, which fix it.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.Action;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceProductDetail;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.ArrayList;

public class ProductDetailBuilder extends BasicECommerceBuilder<ProductDetailBuilder> {

    public EcommerceProductDetail mEcommerceProductDetail;

    public ProductDetailBuilder() {
        super();
        mEcommerceProductDetail = new EcommerceProductDetail();
    }

    @Override
    public GADataModel build() {
        // Runs before dimensions is read below, because it adds the shared user and page entries
        // to this builder's map.
        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "product";
        dataModel.category = category;
        dataModel.label = "productpage";
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommerceProductDetail;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }

    /**
     * Each call appends another product to the detail list rather than replacing the first; the
     * detail action and list are created on first use. Revenue lands in metric2; variant, coupon
     * and quantity are not set here.
     */
    public ProductDetailBuilder setProduct(String productId, String productName, String brand,
                                           String category, long price, long revenue) {

        if(mEcommerceProductDetail.detail == null) {
            mEcommerceProductDetail.detail = new Action();
        }

        if (mEcommerceProductDetail.detail.products == null) {
            mEcommerceProductDetail.detail.products = new ArrayList<Product>(10);
        }

        Product product = new Product();
        product.id = productId;
        product.name = productName;
        product.brand = brand;
        product.price = price;
        product.metric2 = revenue;
        product.category = category;

        mEcommerceProductDetail.detail.products.add(product);

        return this;
    }
}
