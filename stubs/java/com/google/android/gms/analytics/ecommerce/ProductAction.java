/*
 * Stand-in for the Google Analytics ecommerce ProductAction (not served by the registry): the
 * action ("&pa") and its transaction or checkout fields for HitBuilders.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    private ProductAction put(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    public ProductAction setTransactionId(String value) {
        return put("&ti", value);
    }

    public ProductAction setTransactionAffiliation(String value) {
        return put("&ta", value);
    }

    public ProductAction setTransactionRevenue(double value) {
        return put("&tr", Double.toString(value));
    }

    public ProductAction setTransactionTax(double value) {
        return put("&tt", Double.toString(value));
    }

    public ProductAction setTransactionShipping(double value) {
        return put("&ts", Double.toString(value));
    }

    public ProductAction setTransactionCouponCode(String value) {
        return put("&tcc", value);
    }

    public ProductAction setCheckoutStep(int value) {
        return put("&cos", Integer.toString(value));
    }

    public ProductAction setCheckoutOptions(String value) {
        return put("&col", value);
    }

    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
