/*
 * Builds an add-to-cart analytics event: addProduct collects product rows into an
 * EcommerceAddToCart payload, and build merges that payload with the shared user and page
 * dimensions into one GADataModel. Callers chain setters and addProduct calls, then call build
 * last, because build reads the builder's fields at that moment.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.Action;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceAddToCart;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.ArrayList;

public class AddToCartBuilder extends BasicECommerceBuilder<AddToCartBuilder> {

    /**
     * Created in the constructor and handed to the data model as the same object, so products
     * added after build still show up in that model.
     */
    public EcommerceAddToCart mEcommerceAddToCart;

    public AddToCartBuilder() {
        super();
        mEcommerceAddToCart = new EcommerceAddToCart();
    }

    @Override
    public GADataModel build() {
        // Must run before dimensions is read below, because it writes the user and page dimensions
        // into this builder's own map.
        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "addToCart";
        dataModel.category = category;
        dataModel.label = "Product Add";//상품 장바구니 추가.
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommerceAddToCart;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }

    /**
     * Each call appends one product; the add action and its list are created on the first call if
     * absent. Revenue is stored in the product's metric2 slot.
     */
    public AddToCartBuilder addProduct(String productId, String productName, String brand, String category,
                                       long price, long revenue, String variant, String coupon, int quantity) {

        if(mEcommerceAddToCart.add == null) {
            mEcommerceAddToCart.add = new Action();
        }

        if (mEcommerceAddToCart.add.products == null) {
            mEcommerceAddToCart.add.products = new ArrayList<Product>(10);
        }

        Product product = new Product();
        product.id = productId;
        product.name = productName;
        product.brand = brand;
        product.category = category;
        product.price = price;
        product.metric2 = revenue;
        product.quantity = quantity;
        product.variant = variant;
        product.coupon = coupon;

        mEcommerceAddToCart.add.products.add(product);

        return this;
    }
}
