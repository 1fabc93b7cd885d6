/*
 * Keeps plain message strings in a static list that callers read directly through getCustomLog,
 * capped at 100 entries.
 */
package io.ralvotro.core.logs;

import java.util.ArrayList;
import java.util.List;

public class CustomLogCollector {
    public static List<String> customLogs = new ArrayList<String>();

    public static List<String> getCustomLog(){
        return  customLogs;
    }

    public static void log(String message) {
        customLogs.add(message);
        if (customLogs.size() > 100)  customLogs.remove(customLogs.size() -1);
    }
}
