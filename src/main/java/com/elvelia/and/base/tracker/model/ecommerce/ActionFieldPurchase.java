/*
 * The amounts are longs, the same type as Product prices, so no fractional part is carried.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * Order-level values of a purchase: order id and amounts.
 */
public class ActionFieldPurchase {
    public String id;
    public String affiliation;
    public long revenue;
    public long tax;
    public long shipping;
    public String coupon;
}
