/*
 * Sends GADataModel events to Braze through the Appboy SDK. BrazeInterpreter turns a model into an
 * ActionHeader plus AppboyProperties. send drops results without an action name or properties,
 * routes "purchase" to logPurchase with the header's product, and sends everything else to
 * logCustomEvent under the action name. init registers lifecycle and in-app message listeners
 * before storing the Appboy instance, and user data goes through BrazeUtil.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.BrazeInterpreter;
import com.elvelia.and.base.tracker.interpreter.SimpleTrackerInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.BrazeUtil;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;

import java.math.BigDecimal;

/**
 * com.elvelia.and.base.tracker.provider.BrazeTrackerProvider
 */
public class BrazeTrackerProvider extends TrackerProvider<Appboy, Pair<SimpleTrackerInterpreter.ActionHeader, AppboyProperties>> {

    public BrazeTrackerProvider(boolean enableBacklogging) {
        super(null, enableBacklogging);
        trackingType = AmoreTracker.TrackingType.BRAZE;
    }

    /**
     * Valid only when the pair, both halves and a non-empty action are present; for example a
     * header with action "" is rejected and nothing is sent.
     */
    private boolean isValidInterpreterResult(Pair<SimpleTrackerInterpreter.ActionHeader, AppboyProperties> pair) {
        return !(pair == null || pair.first == null || pair.second == null || TextUtils.isEmpty(pair.first.action));
    }

    private void sendPurchase(Pair<SimpleTrackerInterpreter.ActionHeader, AppboyProperties> pair) {
        // A purchase without product details is dropped without logging.
        SimpleTrackerInterpreter.Product product = pair.first.product;

        if (product == null) {
            return;
        }

        // Product code, currency, price and quantity come from the interpreter's header, while
        // pair.second supplies the purchase properties.
        getTracker().logPurchase(
                product.prodCode, product.currency, BigDecimal.valueOf(product.price),
                product.quantity, pair.second
        );
    }

    @Override
    public TrackerInterpreter<Pair<SimpleTrackerInterpreter.ActionHeader, AppboyProperties>> createInterpreter() {
        return new BrazeInterpreter();
    }

    @Override
    public void init() {
        Context context = AmoreTracker.getContext();

        // Lifecycle callbacks and in-app message subscription need an Application; with another
        // Context they are skipped, but the Appboy instance is still set.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new AppboyLifecycleCallbackListener());
            AppboyInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(context);
        }

        setTracker(Appboy.getInstance(context));
    }

    @Override
    public void resetUserData() {
        BrazeUtil.resetAppBoyUser();
    }

    @Override
    public void send(GADataModel dataModel) {
        // doAction runs outside the try, so an exception from the interpreter reaches the caller.
        Pair<SimpleTrackerInterpreter.ActionHeader, AppboyProperties> pair = mTrackerInterpreter.doAction(dataModel);

        try {
            if (isValidInterpreterResult(pair)) {
                if ("purchase".equals(pair.first.action)) {
                    sendPurchase(pair);
                } else if ("addToCart".equals(pair.first.action)) {
                    getTracker().logCustomEvent("addToCart", pair.second);
                } else {
                    getTracker().logCustomEvent(pair.first.action, pair.second);
                }

                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    Braze tracker send key : " + pair.first.toString() + ", properties : " + (pair.second == null ? "" : pair.second.forJsonPut()));
                }
            }
        } catch (Exception e) {
            // Sending failures are logged even when debug is off, unlike the success log above.
            Log.e(AmoreTracker.TAG, "    Braze tracker sending error : " + pair.first + ", properties : " + (pair.second == null ? "" : pair.second.forJsonPut()) ,e);
        }
    }

    @Override
    public void setUserData(GACommonUserData userData) {
        BrazeUtil.setAppBoyUserData(userData);
    }
}
