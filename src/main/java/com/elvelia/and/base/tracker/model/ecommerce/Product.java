/*
 * One product line of an ecommerce action. BasicECommerceCheckoutBuilder stores the revenue it is
 * given in metric2 and leaves position unset.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class Product {
    public String id;
    public String name;
    public String brand;
    public String category;
    public String variant;
    public String coupon;
    public long price;
    public long metric2;
    public int quantity;
    public int position;
}
