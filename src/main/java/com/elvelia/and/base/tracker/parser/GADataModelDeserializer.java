/*
 * Turns a hybrid JSON event object into a GADataModel through Gson. deserialize reads each known
 * top-level key with getAttributeValue. Simple values are converted directly, and nested objects
 * are handed back to the Gson context as maps. When the type is "E", the action picks a concrete
 * ecommerce class. Missing or JSON-null keys leave a field null, and any exception while reading
 * makes deserialize log it and return null instead of a partial model.
 */
package com.elvelia.and.base.tracker.parser;

import android.text.TextUtils;
import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceAddToCart;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceCheckout;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceProductDetail;
import com.elvelia.and.base.tracker.model.ecommerce.EcommercePurchase;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceSearchResult;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * com.elvelia.and.base.tracker.parser.GADataModelDeserializer
 * Hybrid parsing 을 위한 Gson 이용한 deserializer
 */
public class GADataModelDeserializer implements JsonDeserializer<GADataModel> {

    /**
     * Returns the value under key as classOfT, or null when the key is absent or JSON null. With
     * isContextObject true, the element goes through the Gson context, so any registered adapters
     * apply. Otherwise only the boxed String, Long, Integer, Float and Double types are converted.
     */
    private <T> T getAttributeValue(JsonDeserializationContext context, String key, boolean isContextObject, JsonObject jsonObject, Class<T> classOfT) {

        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            if (isContextObject) {
                // context 를 사용해서 object 로 parse 할 때.. (dimensions, metrics, properties, ecommerce, product, attributes)
                return context.deserialize(jsonObject.get(key), classOfT);
            } else {
                // Classes are compared by identity, so a primitive class such as long.class does
                // not match Long.class and falls through to the null branch.
                if (String.class == classOfT) {
                    return classOfT.cast(jsonObject.get(key).getAsString());
                } else if (Long.class == classOfT) {
                    // Gson's primitive getters also parse numeric strings, so "12" gives 12L,
                    // which is boxed before the cast. A non-numeric or object value throws here,
                    // and deserialize catches it.
                    return classOfT.cast(jsonObject.get(key).getAsLong());
                } else if (Integer.class == classOfT) {
                    return classOfT.cast(jsonObject.get(key).getAsInt());
                } else if (Float.class == classOfT) {
                    return classOfT.cast(jsonObject.get(key).getAsFloat());
                } else if (Double.class == classOfT) {
                    return classOfT.cast(jsonObject.get(key).getAsDouble());
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public GADataModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Throws if the root is not a JSON object, for example an array; the catch below turns
            // that into a null result.
            JsonObject jsonObject = json.getAsJsonObject();
            GADataModel model = new GADataModel();
            model.type = getAttributeValue(context, "type", false, jsonObject, String.class);
            model.title = getAttributeValue(context, "title", false, jsonObject, String.class);
            model.action = getAttributeValue(context, "action", false, jsonObject, String.class);
            model.category = getAttributeValue(context, "category", false, jsonObject, String.class);
            model.label = getAttributeValue(context, "label", false, jsonObject, String.class);
            // Nested maps are read as raw Map, so with default Gson settings the JSON numbers
            // inside them arrive as Double, for example 3 becomes 3.0.
            model.dimensions = getAttributeValue(context, "dimensions", true, jsonObject, Map.class);
            model.metrics = getAttributeValue(context, "metrics", true, jsonObject, Map.class);
            model.properties = getAttributeValue(context, "properties", true, jsonObject, Map.class);
            model.attributes = getAttributeValue(context, "attributes", true, jsonObject, Map.class);
            model.product = getAttributeValue(context, "product", true, jsonObject, Map.class);


            // ecommerce 데이터 처리.....
            if ("E".equals(model.type) && !TextUtils.isEmpty(model.action)) {
                // Reached only when type is exactly "E" and action is non-empty; for example
                // {"type":"E","action":"purchase"} reads the ecommerce object as
                // EcommercePurchase.
                switch (model.action) {
                    case "product":
                        model.ecommerce = getAttributeValue(context, "ecommerce", true, jsonObject, EcommerceProductDetail.class);
                        break;
                    case "addToCart":
                        model.ecommerce = getAttributeValue(context, "ecommerce", true, jsonObject, EcommerceAddToCart.class);
                        break;
                    case "checkout1":
                        model.ecommerce = getAttributeValue(context, "ecommerce", true, jsonObject, EcommerceCheckout.class);
                        break;
                    // All four checkout steps share the EcommerceCheckout shape, so checkout1 and
                    // checkout2 through checkout4 produce the same class.
                    case "checkout2":
                    case "checkout3":
                    case "checkout4":
                        model.ecommerce = getAttributeValue(context, "ecommerce", true, jsonObject, EcommerceCheckout.class);
                        break;
                    case "purchase":
                        model.ecommerce = getAttributeValue(context, "ecommerce", true, jsonObject, EcommercePurchase.class);
                        break;
                    case "search":
                        model.ecommerce = getAttributeValue(context, "ecommerce", true, jsonObject, EcommerceSearchResult.class);
                        break;
                    // Any other action, including one with different letter case, leaves ecommerce
                    // unassigned here even when the JSON holds an ecommerce object.
                    default:
                        break;
                }
            }

            return model;
        } catch (Exception e) {
            Log.e(AmoreTracker.TAG, "json parsing deserialize ex : ", e);
            return null;
        }
    }
}
