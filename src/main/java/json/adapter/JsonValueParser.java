/*
 * Converts the JSON value at a JsonReader's cursor into plain Java objects. readValue peeks at the
 * next token and dispatches on it. It recurses through readObject and readArray, so a nested
 * document becomes a tree of LinkedHashMap and ArrayList holding Long, Double, Boolean, String and
 * null. The typed readers each consume one token and turn the reader's checked IOException into
 * UncheckedIOException, which lets them fit JsonValueReader's signature.
 */
package json.adapter;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON values from an android.util.JsonReader: objects as maps and arrays as lists, each
 * value read as its token type. A read failure throws UncheckedIOException.
 */
public final class JsonValueParser {

    /**
     * Reads one value of a known type from the reader.
     */
    public interface JsonValueReader {
        /**
         * The static readers below, such as readInt, match this signature and can be passed as
         * method references.
         */
        Object read(JsonReader reader);
    }

    public static Map<String, Object> readObject(JsonReader reader) {
        try {
            // LinkedHashMap keeps members in document order; a repeated name keeps its first
            // position but its last value, since put replaces it.
            Map<String, Object> map = new LinkedHashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // readValue throws IOException directly, so a failure inside this member is caught
                // here; a failure in a nested readObject or readArray arrives already wrapped and
                // passes through unchanged.
                map.put(name, readValue(reader));
            }
            reader.endObject();
            return map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<Object> readArray(JsonReader reader) {
        try {
            List<Object> list = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(readValue(reader));
            }
            // endArray consumes the closing bracket once hasNext returns false; an empty array
            // yields an empty list, not null.
            reader.endArray();
            return list;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Boolean readBoolean(JsonReader reader) {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String readString(JsonReader reader) {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Integer readInt(JsonReader reader) {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Long readLong(JsonReader reader) {
        try {
            return reader.nextLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Double readDouble(JsonReader reader) {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A nested value by its token: a number is read as a long when it has no fraction, else as a
     * double; null stays null.
     */
    public static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                return readArray(reader);
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // The number is read as text, so its form decides the type: "42" parses as Long
                // 42, while "4.5", "1e3" or a value beyond the long range fails parseLong and
                // becomes the Double 4.5, 1000.0 or an approximated double.
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
