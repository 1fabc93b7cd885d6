/*
 * Lets code that picks a reader for each kind of value read a JSON string through the shared
 * JsonValueReader interface.
 */
package json.adapter;

import android.util.JsonReader;

/**
 * Stateless adapter delegating to JsonValueParser.readString; the single shared instance can be
 * reused freely.
 */
public final class JsonStringAdapter implements JsonValueParser.JsonValueReader {

    public static final JsonStringAdapter instance = new JsonStringAdapter();

    public static JsonValueParser.JsonValueReader getInstance() {
        return instance;
    }

    @Override
    public Object read(JsonReader reader) {
        // No token check happens here; the reader is left wherever readString stops.
        return JsonValueParser.readString( reader );
    }
}
