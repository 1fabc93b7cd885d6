/*
 * Stand-in for the Google Analytics ecommerce Product (not served by the registry): holds the
 * product fields under their Measurement Protocol names for HitBuilders.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> fields = new HashMap<>();

    private Product put(String name, String value) {
        if (value != null) {
            fields.put(name, value);
        }
        return this;
    }

    public Product setId(String value) {
        return put("id", value);
    }

    public Product setName(String value) {
        return put("nm", value);
    }

    public Product setBrand(String value) {
        return put("br", value);
    }

    public Product setCategory(String value) {
        return put("ca", value);
    }

    public Product setVariant(String value) {
        return put("va", value);
    }

    public Product setPrice(double value) {
        return put("pr", Double.toString(value));
    }

    public Product setQuantity(int value) {
        return put("qt", Integer.toString(value));
    }

    public Product setCouponCode(String value) {
        return put("cc", value);
    }

    public Product setPosition(int value) {
        return put("ps", Integer.toString(value));
    }

    public Product setCustomMetric(int index, int value) {
        return put("cm" + index, Integer.toString(value));
    }

    /** The fields with the given prefix, e.g. "&pr1" gives "&pr1id". */
    public Map<String, String> build(String prefix) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            params.put(prefix + field.getKey(), field.getValue());
        }
        return params;
    }
}
