/*
 * Plugs Insider into the SimpleTrackerInterpreter dispatch. All three hooks (purchase, add to cart
 * and any other action) return the same pair: the header from makeActionHeader and the model's
 * properties map, passed as is. The kind of action therefore changes nothing in the output.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.util.Pair;

import com.elvelia.and.base.tracker.model.GADataModel;

import java.util.Map;

/**
 * Insider events (type "IE"): the action header and the model's properties as event parameters.
 */
public class InsiderInterpreter extends SimpleTrackerInterpreter<Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>> {
    @Override
    public Pair<ActionHeader, Map<String, Object>> doGenericEventAction(GADataModel gaDataModel) {
        return new Pair<>(makeActionHeader(gaDataModel), gaDataModel.properties);
    }

    @Override
    public Pair<ActionHeader, Map<String, Object>> doAdd2CartAction(GADataModel gaDataModel) {
        return new Pair<>(makeActionHeader(gaDataModel), gaDataModel.properties);
    }

    @Override
    public Pair<ActionHeader, Map<String, Object>> doPurchaseAction(GADataModel gaDataModel) {
        return new Pair<>(makeActionHeader(gaDataModel), gaDataModel.properties);
    }

    @Override
    public int getEventTypeForInterpreter() {
        // Only models whose getEventType equals this constant reach the hooks above; the base
        // doAction returns null for all others.
        return EVENT_TYPE_INSIDER;
    }
}
