/*
 * Supplies a DumpData whose deprecated getDumpData returns a new, empty JSON object on every call.
 */
package io.ralvotro.core.dump.header;

import io.ralvotro.core.dump.DumpData;

import org.json.JSONObject;

public class HeaderData implements DumpData {

    public static final String TAG = "HeaderData";

    @Override
    @Deprecated
    public JSONObject getDumpData() {
        return new JSONObject();
    }
}
