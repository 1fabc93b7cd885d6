/*
 * Forwards analytics events to the Insider SDK. The InsiderInterpreter turns each GADataModel into
 * a pair of an action header and a parameter map. send checks that pair, copies any header
 * attributes onto the user, then routes by action. For purchase and addToCart it first calls the
 * SDK's product method and then tags the same custom event; any other action is only tagged. init
 * must run before send, since getTracker stays null until init sets the Insider instance.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.InsiderInterpreter;
import com.elvelia.and.base.tracker.interpreter.SimpleTrackerInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.useinsider.insider.Insider;

import java.util.Map;

public class InsiderTrackerProvider extends TrackerProvider<Insider, Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>>  {
    public String partnerName;
    public String fcmSenderId;
    public Class landingClass;

    /**
     * The base constructor calls createInterpreter before these fields are assigned, so
     * createInterpreter must not read them; the tracker itself is set only in init.
     */
    public InsiderTrackerProvider(String partnerName, String fcmSenderId, Class landingClass, boolean enableBacklogging) {
        super(null, enableBacklogging);
        this.trackingType = AmoreTracker.TrackingType.INSIDER;
        this.partnerName = partnerName;
        this.fcmSenderId = fcmSenderId;
        this.landingClass = landingClass;
    }

    @Override
    public TrackerInterpreter<Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>> createInterpreter() {
        return new InsiderInterpreter();
    }

    @Override
    public void init() {
        // With a non-Application context the SDK is not initialised, yet its instance is still set
        // as tracker.
        if (AmoreTracker.getContext() instanceof Application) {
            Insider.Instance.init((Application) AmoreTracker.getContext(), partnerName, fcmSenderId, landingClass, true);
        }
        setTracker(Insider.Instance);
    }

    @Override
    public void send(GADataModel model) {
        // doAction runs outside the try, so an exception from the interpreter reaches the caller
        // instead of being logged.
        Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> result = mTrackerInterpreter.doAction(model);
        try {
            // A rejected result drops the event silently; attributes are applied first, for every
            // action.
            if (isValidInterpreterResult(result)) {
                updateUserAttribute(result);
                if ("purchase".equalsIgnoreCase(result.first.action)) {
                    sendPurchase(result);
                } else if ("addToCart".equalsIgnoreCase(result.first.action)) {
                    sendItemAddToCart(result);
                } else {
                    sendCustomEvent(result);
                }
            }
        } catch (Exception e) {
            // The try holds only code that runs after validation, so result.first is non-null
            // here; a failure skips the remaining SDK calls for this event.
            Log.e(AmoreTracker.TAG, "    Insider tracker sending error = " + result.first + ", properties : " + (result.second == null ? "" : result.second), e);
        }
    }

    private void updateUserAttribute(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> result) {
        if (result.first.attributes != null && !result.first.attributes.isEmpty()) {
            for (Map.Entry<String, Object> attr : result.first.attributes.entrySet()) {
                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    attribute key = " + attr.getKey() + ", value : " +attr.getValue());
                }
                // Each value is cast to String; any other type throws ClassCastException, which
                // send catches, so earlier attributes stay set but the event is not tagged.
                getTracker().setCustomAttributeWithString(attr.getKey(), (String)attr.getValue());
            }
        }
    }

    private void sendItemAddToCart(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> result) {
        SimpleTrackerInterpreter.ActionHeader header = result.first;
        // Without a product only the custom event is sent; with one, each addToCart makes two SDK
        // calls under the same action.
        if (header.product != null) {
            getTracker().itemAddedToCart(header.product.prodCode,
                    header.product.prodName,
                    header.product.price,
                    header.product.currency, "not set");
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.d(AmoreTracker.TAG, "Insider tracker sendItemAddToCart :  itemAddedToCart");
            }
        }
        sendCustomEvent(result);
    }

    private void sendPurchase(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> result) {
        SimpleTrackerInterpreter.ActionHeader header = result.first;
        if (header.product != null) {
            getTracker().trackPurchasedItems(header.product.orderId,
                    header.product.prodCode,
                    header.product.prodName,
                    header.product.category,
                    header.product.subCategory,
                    header.product.price,
                    header.product.currency);
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.d(AmoreTracker.TAG, "Insider tracker sendPurchase : trackPurchasedItems");
            }
        }
        sendCustomEvent(result);
    }

    private void sendCustomEvent(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> result) {
        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.d(AmoreTracker.TAG, "    Insider tracker sending CustomEvent = [" + result.first + "], properties : [" + (result.second == null ? "" : result.second) + "]");
        }
        // The action becomes the event name and the whole map its parameters.
        getTracker().tagEventWithParameters(result.first.action, result.second);
    }

    private boolean isValidInterpreterResult(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> result) {
        // Needs a header, a non-null map (it may be empty) and an action that is neither null nor
        // empty.
        if (result == null || result.first == null || result.second == null || TextUtils.isEmpty(result.first.action)) {
            return false;
        }
        return true;
    }

    @Override
    public void setUserData(GACommonUserData ga4crmUserData) {

    }

    @Override
    public void resetUserData() {

    }
}
