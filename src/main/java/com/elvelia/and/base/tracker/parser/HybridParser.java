/*
 * Parses a hybrid JSON string into a GADataModel by building a Gson instance with
 * GADataModelDeserializer registered for that type. It logs the input when debug is on and returns
 * null on any parse failure.
 */
package com.elvelia.and.base.tracker.parser;

import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.google.gson.GsonBuilder;

/**
 * com.elvelia.and.base.tracker.parser.HybridParser
 */
public class HybridParser {

    public static GADataModel parse(String json) {
        try {
            if (AmoreTracker.getInstance().isDebugEnable()) {
                Log.d(AmoreTracker.TAG, "HybridParser json = " + json);
            }

            // A new Gson is built on every call, so parse keeps no state between calls.
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(GADataModel.class, new GADataModelDeserializer());

            return builder.create().fromJson(json, GADataModel.class);
        } catch (Exception e) {
            Log.e(AmoreTracker.TAG, "parsing error : ", e);
            return null;
        }
    }
}
