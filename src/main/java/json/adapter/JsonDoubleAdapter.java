/*
 * Lets code that picks a reader for each kind of value read a JSON double through the shared
 * JsonValueReader interface.
 */
package json.adapter;

import android.util.JsonReader;

/**
 * Stateless adapter delegating to JsonValueParser.readDouble; the result is returned as Object, so
 * callers cast.
 */
public final class JsonDoubleAdapter implements JsonValueParser.JsonValueReader {

    public static final JsonDoubleAdapter instance = new JsonDoubleAdapter();

    public static JsonValueParser.JsonValueReader getInstance() {
        return instance;
    }

    @Override
    public Object read(JsonReader reader) {
        // No token check happens here; the reader is left wherever readDouble stops.
        return JsonValueParser.readDouble( reader );
    }
}
