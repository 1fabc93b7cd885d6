/*
 * Records key/value pairs as single-entry maps in a shared static list, which callers read
 * directly.
 */
package io.ralvotro.core.logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomKeyCollector {
    public static List<Map<String, String>> keyLogs = new ArrayList<Map<String, String>>();

    public static List<Map<String, String>> getCustomKeyLog(){
        return keyLogs;
    }

    public static void log(String key, String value) {

        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        keyLogs.add(map);
        // Drops the entry at the end of the list whenever the size passes 100, which holds the
        // list at 100.
        if (keyLogs.size() > 100)  keyLogs.remove(keyLogs.size() -1);
    }
}
