/*
 * Lets code that picks a reader for each kind of value read a JSON object through the shared
 * JsonValueReader interface.
 */
package json.adapter;

import android.util.JsonReader;

/**
 * Stateless adapter that hands object reading to JsonValueParser.readObject; one shared instance
 * serves every caller.
 */
public final class JsonObjectAdapter implements JsonValueParser.JsonValueReader {

    public static final JsonObjectAdapter instance = new JsonObjectAdapter();

    public static JsonValueParser.JsonValueReader getInstance() {
        return instance;
    }

    @Override
    public Object read(JsonReader reader) {
        // No token check happens here; the reader is left wherever readObject stops.
        return JsonValueParser.readObject( reader );
    }
}
