/*
 * Lets code that picks a reader for each kind of value read a JSON boolean through the shared
 * JsonValueReader interface.
 */
package json.adapter;

import android.util.JsonReader;

/**
 * Stateless adapter delegating to JsonValueParser.readBoolean; the single shared instance can be
 * reused freely.
 */
public final class JsonBooleanAdapter implements JsonValueParser.JsonValueReader {

    public static final JsonBooleanAdapter instance = new JsonBooleanAdapter();

    public static JsonValueParser.JsonValueReader getInstance() {
        return instance;
    }

    @Override
    public Object read(JsonReader reader) {
        // No token check happens here; the reader is left wherever readBoolean stops.
        return JsonValueParser.readBoolean( reader );
    }
}
