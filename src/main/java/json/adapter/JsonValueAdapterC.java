package json.adapter;

import android.util.JsonReader;

/**
 * Stateless adapter delegating to JsonValueParser.readString; the single shared instance can be
 * reused freely.
 */
public final class JsonValueAdapterC implements JsonValueParser.JsonValueReader {

    public static final JsonValueAdapterC instance = new JsonValueAdapterC();

    public static JsonValueParser.JsonValueReader getInstance() {
        return instance;
    }

    @Override
    public Object read(JsonReader reader) {
        return JsonValueParser.readString( reader );
    }
}
