/*
 * doAction first drops models whose event type is not this interpreter's, then routes by action
 * name to the purchase, add-to-cart or generic hook that a subclass implements. makeActionHeader
 * is the shared helper the hooks use. It copies the action and attributes, and when the model
 * carries a product map it converts that map's loosely typed entries into a typed Product.
 */
package com.elvelia.and.base.tracker.interpreter;

import com.elvelia.and.base.tracker.model.GADataModel;

import java.util.Map;

/**
 * Interpreter for the SDKs that take only events addressed to them (a type such as "BE" or "IE"):
 * a purchase, an add to cart, or any other action, with an action header read from the model.
 */
public abstract class SimpleTrackerInterpreter<T> extends TrackerInterpreter<T> {

    public abstract T doGenericEventAction(GADataModel gaDataModel);

    public abstract T doAdd2CartAction(GADataModel gaDataModel);

    public abstract T doPurchaseAction(GADataModel gaDataModel);

    /**
     * The EVENT_TYPE constant of the events this interpreter takes; others give null.
     */
    public abstract int getEventTypeForInterpreter();

    @Override
    public T doAction(GADataModel data) {
        if (getEventType(data) != getEventTypeForInterpreter()) {
            return null;
        }
        // Calling equalsIgnoreCase on the literal tolerates a null action, which falls through to
        // the generic hook. Matching ignores case, so "PURCHASE" also reaches doPurchaseAction.
        if ("purchase".equalsIgnoreCase(data.action)) {
            return doPurchaseAction(data);
        } else if ("addToCart".equalsIgnoreCase(data.action)) {
            return doAdd2CartAction(data);
        }
        return doGenericEventAction(data);
    }

    public ActionHeader makeActionHeader(GADataModel data) {
        ActionHeader header = new ActionHeader();
        header.action = data.action;
        header.attributes = data.attributes;
        // Without a product map, the header's product stays null.
        if (data.product != null) {
            Product product = new Product();
            product.prodCode = text(data.product.get("prodCode"));
            product.prodName = text(data.product.get("prodName"));
            product.category = text(data.product.get("category"));
            product.subCategory = text(data.product.get("subCategory"));
            product.currency = text(data.product.get("currency"));
            product.orderId = text(data.product.get("orderId"));
            // A missing price or quantity becomes 0. A quantity of 2.7 sent as a number becomes 2
            // through intValue.
            product.price = number(data.product.get("price")).doubleValue();
            product.quantity = number(data.product.get("quantity")).intValue();
            header.product = product;
        }
        return header;
    }

    /**
     * Any non-null value is converted with toString, so the number 12 becomes "12".
     */
    private static String text(Object value) {
        return value == null ? null : value.toString();
    }

    private static Number number(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        // Non-number values are parsed as decimal text, so "19.9" gives 19.9. Text that does not
        // parse throws NumberFormatException out of makeActionHeader.
        return value == null ? 0 : Double.valueOf(value.toString());
    }

    /**
     * The action name, the user attributes and the product of one event.
     */
    public static class ActionHeader {
        public String action;
        public Map<String, Object> attributes;
        public Product product;
    }

    /**
     * A typed view of the product map, filled only by makeActionHeader.
     */
    public static class Product {
        public String prodCode;
        public String prodName;
        public String category;
        public String subCategory;
        public String currency;
        public String orderId;
        public double price;
        public int quantity;
    }
}
