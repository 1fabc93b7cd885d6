/*
 * Accumulates checkout products into one EcommerceCheckout that the concrete step builders finish.
 * Each addProduct call appends a new Product built from its arguments, so repeated calls grow the
 * same list in call order.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.ecommerce.Action;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceCheckout;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.ArrayList;

/**
 * Base of the checkout step builders: collects the products of the checkout; each step's build
 * sets its own action field.
 */
public abstract class BasicECommerceCheckoutBuilder<T> extends BasicECommerceBuilder<T> {

    public EcommerceCheckout mEcommerceCheckout = new EcommerceCheckout();

    public T addProduct(String productId, String productName, String brand, String category, long price,
                        long revenue, String variant, String coupon, int quantity) {

        // Both null checks create the action and its list only on first use; on later calls they
        // are reused, never replaced, so earlier products are kept.
        if (mEcommerceCheckout.checkout == null) {
            mEcommerceCheckout.checkout = new Action();
        }

        if (mEcommerceCheckout.checkout.products == null) {
            mEcommerceCheckout.checkout.products = new ArrayList<Product>(10);
        }

        Product product = new Product();
        product.id = productId;
        product.name = productName;
        product.brand = brand;
        product.category = category;
        product.price = price;
        // The revenue argument is stored in metric2, since Product has no field named revenue.
        product.metric2 = revenue;
        product.variant = variant;
        product.coupon = coupon;
        product.quantity = quantity;

        mEcommerceCheckout.checkout.products.add(product);

        return (T) this;
    }
}
