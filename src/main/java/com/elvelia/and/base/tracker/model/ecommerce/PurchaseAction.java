/*
 * Purchase counterpart of Action: the order fields sit in actionField and the bought products in a
 * list.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

import java.util.List;

public class PurchaseAction {
    public ActionFieldPurchase actionField;
    public List<Product> products;
}
