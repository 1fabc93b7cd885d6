/*
 * Turns a GADataModel into a Pair of an ActionHeader, built by the inherited makeActionHeader, and
 * Braze AppboyProperties copied from the model's properties map. The generic, add-to-cart and
 * purchase hooks share one body, so they produce equal Pairs for the same model.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.Map;

public class BrazeInterpreter extends SimpleTrackerInterpreter<Pair<SimpleTrackerInterpreter.ActionHeader, AppboyProperties>>{
    @Override
    public Pair<ActionHeader, AppboyProperties> doGenericEventAction(GADataModel gaDataModel) {
        return new Pair<>(makeActionHeader(gaDataModel), this.makeAppboyProperties(gaDataModel));
    }

    @Override
    public Pair<ActionHeader, AppboyProperties> doAdd2CartAction(GADataModel gaDataModel) {
        return new Pair<>(makeActionHeader(gaDataModel), this.makeAppboyProperties(gaDataModel));
    }

    @Override
    public Pair<ActionHeader, AppboyProperties> doPurchaseAction(GADataModel gaDataModel) {
        return new Pair<>(makeActionHeader(gaDataModel), this.makeAppboyProperties(gaDataModel));
    }

    /**
     * Reports EVENT_TYPE_BRAZE as this interpreter's event type.
     */
    @Override
    public int getEventTypeForInterpreter() {
        return EVENT_TYPE_BRAZE;
    }

    /**
     * Returns null rather than an empty AppboyProperties when the model has no properties, so the
     * second element of each Pair may be null. When debugging is enabled, each key and value is
     * logged before it is converted.
     */
    private AppboyProperties makeAppboyProperties(GADataModel gaDataModel){
        AppboyProperties _properties = null;
        if(gaDataModel.properties != null && !gaDataModel.properties.isEmpty()){
            _properties = new AppboyProperties();
            for (Map.Entry<String, Object> entry : gaDataModel.properties.entrySet()) {
                if(AmoreTracker.getInstance().isDebugEnable())
                    Log.d(AmoreTracker.TAG, "    properties key = " + entry.getKey() + ", value : " + entry.getValue());
                // Every property value is passed as its String form.
                _properties.addProperty(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
            }
        }

        return _properties;
    }
}
