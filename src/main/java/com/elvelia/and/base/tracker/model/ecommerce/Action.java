/*
 * The same product-list shape is reused under the detail, add and checkout keys of the payloads.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

import java.util.List;

/**
 * Products of a detail, add or checkout action; only checkout sets the action field.
 */
public class Action {
    public ActionFieldCheckout actionField;
    public List<Product> products;
}
