/*
 * Add-to-cart payload: the added products sit in the add action, beside the inherited currency
 * code.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class EcommerceAddToCart extends Ecommerce {
    public Action add;
}
