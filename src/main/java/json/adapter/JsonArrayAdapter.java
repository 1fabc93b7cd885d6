/*
 * Lets code that picks a reader for each kind of value read a JSON array through the shared
 * JsonValueReader interface.
 */
package json.adapter;

import android.util.JsonReader;

/**
 * Stateless adapter delegating to JsonValueParser.readArray; the single shared instance can be
 * reused freely.
 */
public final class JsonArrayAdapter implements JsonValueParser.JsonValueReader {

    public static final JsonArrayAdapter instance = new JsonArrayAdapter();

    public static JsonValueParser.JsonValueReader getInstance() {
        return instance;
    }

    @Override
    public Object read(JsonReader reader) {
        // No token check happens here; the reader is left wherever readArray stops.
        return JsonValueParser.readArray( reader );
    }
}
