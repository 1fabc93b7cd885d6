/*
 * Lets code that picks a reader for each kind of value read a JSON long through the shared
 * JsonValueReader interface.
 */
package json.adapter;

import android.util.JsonReader;

/**
 * Stateless adapter delegating to JsonValueParser.readLong; the result is returned as Object, so
 * callers cast.
 */
public final class JsonLongAdapter implements JsonValueParser.JsonValueReader {

    public static final JsonLongAdapter instance = new JsonLongAdapter();

    public static JsonValueParser.JsonValueReader getInstance() {
        return instance;
    }

    @Override
    public Object read(JsonReader reader) {
        // No token check happens here; the reader is left wherever readLong stops.
        return JsonValueParser.readLong( reader );
    }
}
