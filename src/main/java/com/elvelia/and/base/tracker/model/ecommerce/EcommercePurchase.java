/*
 * Purchase payload; unlike the other payloads, it uses PurchaseAction so it can carry order-level
 * fields.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class EcommercePurchase extends Ecommerce {
    public PurchaseAction purchase;
}
