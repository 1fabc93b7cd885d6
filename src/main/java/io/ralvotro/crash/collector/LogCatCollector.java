/*
 * Builds and runs a logcat dump command and returns its output as one string. It returns an empty
 * string when log transfer is off, when the permission flag is not set, or when the run fails.
 */
package io.ralvotro.crash.collector;

import android.content.Context;

import io.ralvotro.crash.common.StateData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The last log lines, sent with a crash when SetLogging turned it on and logs may be read.
 */
public class LogCatCollector {
    public static String getLog(Context context) {
        // hasReadLogsPermission is a string that must equal "TRUE" exactly. Any other value, null
        // included, skips collection.
        if (!StateData.TransferLog || !"TRUE".equals(StateData.hasReadLogsPermission)) {
            return "";
        }
        List<String> command = new ArrayList<>();
        command.add("logcat");
        command.add("-d");
        // -d dumps the log and exits instead of following it, and -t limits the output to the last
        // LogLine lines.
        command.add("-t");
        command.add(String.valueOf(StateData.LogLine));
        if (StateData.LogFilter != null) {
            // The filter is passed as a single argument.
            command.add(StateData.LogFilter);
        }
        StringBuilder log = new StringBuilder();
        try {
            // stderr is merged into stdout, so error text from the command ends up in the returned
            // log.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                log.append(line).append('\n');
            }
            reader.close();
        } catch (Exception e) {
            // Any failure throws away what was read so far.
            return "";
        }
        return log.toString();
    }
}
