/*
 * Implemented by each kind of record a dump can hold.
 */
package io.ralvotro.core.dump;

import org.json.JSONObject;

/**
 * One record of a dump file; getDumpData gives its JSON form with a "type" key.
 */
public interface DumpData {
    JSONObject getDumpData();
}
