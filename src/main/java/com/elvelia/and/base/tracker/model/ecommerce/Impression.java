/*
 * Like Product but without variant, coupon or quantity; price and metric2 are longs.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * A product shown in a search result list.
 */
public class Impression {
    public String id;
    public String name;
    public String brand;
    public String category;
    public long price;
    public long metric2;
    public int position;
}
