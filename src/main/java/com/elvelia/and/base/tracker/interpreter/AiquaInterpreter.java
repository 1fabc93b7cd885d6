/*
 * Turns one GADataModel into an event-name and JSON-parameters pair, or null when there is nothing
 * to send.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.text.TextUtils;
import android.util.Pair;

import com.elvelia.and.base.tracker.model.GADataModel;

import org.json.JSONObject;

/**
 * AIQUA events: the action as the event name and the model's properties as its parameters. A
 * model without an action (a page view) gives null and is not sent.
 */
public class AiquaInterpreter extends TrackerInterpreter<Pair<String, JSONObject>> {
    @Override
    public Pair<String, JSONObject> doAction(GADataModel data) {
        // The null model is checked first, so data.action is never read on null.
        if (data == null || TextUtils.isEmpty(data.action)) {
            return null;
        }
        // Missing properties give an empty JSONObject rather than null, so every returned pair has
        // parameters.
        JSONObject parameters = data.properties == null ? new JSONObject() : new JSONObject(data.properties);
        return new Pair<>(data.action, parameters);
    }
}
