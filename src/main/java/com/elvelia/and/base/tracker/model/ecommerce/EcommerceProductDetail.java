/*
 * Product-detail payload, with the viewed products under the detail action.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class EcommerceProductDetail extends Ecommerce {
    public Action detail;
}
