/*
 * Checkout payload that BasicECommerceCheckoutBuilder fills, with its products under checkout.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class EcommerceCheckout extends Ecommerce {
    public Action checkout;
}
