/*
 * Lets code that picks a reader for each kind of value read a JSON int through the shared
 * JsonValueReader interface.
 */
package json.adapter;

import android.util.JsonReader;

/**
 * Stateless adapter delegating to JsonValueParser.readInt; the result is returned as Object, so
 * callers cast.
 */
public final class JsonIntAdapter implements JsonValueParser.JsonValueReader {

    public static final JsonIntAdapter instance = new JsonIntAdapter();

    public static JsonValueParser.JsonValueReader getInstance() {
        return instance;
    }

    @Override
    public Object read(JsonReader reader) {
        // No token check happens here; the reader is left wherever readInt stops.
        return JsonValueParser.readInt( reader );
    }
}
