/*
 * Stand-in for the Braze (Appboy) SDK, which the registry does not serve. Only the members the
 * tracker calls; it records the user id, the custom events and the purchases it is given.
 */
package com.appboy;

import android.content.Context;

import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Appboy {
    private static Appboy instance;

    public final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<String>());
    private final AppboyUser currentUser = new AppboyUser();

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void changeUser(String userId) {
        currentUser.userId = userId;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    /** No push registration happens here, so there is no registration id. */
    public String getAppboyPushMessageRegistrationId() {
        return null;
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        loggedEvents.add(eventName + " " + (properties == null ? "{}" : properties.forJsonPut()));
    }

    public void logPurchase(String productId, String currencyCode, BigDecimal price, int quantity, AppboyProperties properties) {
        // properties is ignored here, though the SDK attaches them to the purchase; the entry
        // keeps only product, price, currency and quantity.
        loggedEvents.add("purchase " + productId + " " + price + " " + currencyCode + " x" + quantity);
    }
}
