/*
 * Stand-in for the Insider SDK, which the registry does not serve. Only the members the tracker
 * calls; it records the attributes, cart items, purchases and events it is given.
 */
package com.useinsider.insider;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Insider {
    public static final Insider Instance = new Insider();

    public String partnerName;
    public final Map<String, String> attributes = Collections.synchronizedMap(new HashMap<String, String>());
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public void init(Application application, String partnerName, String senderId, Class landingActivity, boolean handleNotification) {
        // The Insider SDK starts its session and notification handling here; this stub keeps
        // partnerName and ignores every other argument.
        this.partnerName = partnerName;
    }

    public void setCustomAttributeWithString(String key, String value) {
        attributes.put(key, value);
    }

    public void itemAddedToCart(String productId, String name, double price, String currency, String image) {
        events.add("cart " + productId + " " + name + " " + price + " " + currency);
    }

    public void trackPurchasedItems(String saleId, String productId, String name, String category, String subCategory,
                                    double price, String currency) {
        events.add("purchase " + saleId + " " + productId + " " + name + " " + price + " " + currency);
    }

    public void tagEventWithParameters(String eventName, Map<String, Object> parameters) {
        events.add(eventName + " " + parameters);
    }
}
