/*
 * Declares dump-writer state only, with no methods, reusing DumpFileManager's field names; each
 * field keeps its initializer until outside code assigns it.
 */
package io.ralvotro.mpm.collector;

import org.json.JSONObject;

public class DumpFileWriter {
    public static DumpFileManager dumpFileManager;
    public String FILE_PATH = "";
    public static String FILE_NAME = "";
    public JSONObject dumpJson;
    public static String packageName = "";
    public String PROCESS_NAME = "";
    public String cachePath = "";

    public static String IMQA_PATH = "imqa_dump";
    public Boolean isFirstData = false;
    public int eventCount = 0;
    public int maxEventCount = 0;
}
