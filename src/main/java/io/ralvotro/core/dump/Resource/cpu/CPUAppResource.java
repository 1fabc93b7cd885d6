/*
 * Takes a one-time snapshot of this process's /proc/<pid>/stat at construction and exposes its
 * fields by name. The constructor also walks the running app processes and logs each name, then
 * reads the stat line, strips the pid and process name, and keeps the rest in statList, whose
 * index i matches cpuAppLabel[i]. If anything fails, the error is logged and statList stays empty,
 * which every accessor turns into "-1" values.
 */
package io.ralvotro.core.dump.Resource.cpu;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPUAppResource implements Resource {

    public static final String TAG = "CPUAppResource";
    public List<String> statList = new ArrayList<>();
    /**
     * Names for the stat fields after the process name, in kernel order; toJson and toJsonString
     * pair label i with statList entry i, so index 11 is utime and index 20 is vsize.
     */
    public String[] cpuAppLabel = {
            "state", "ppid", "pgrp", "session", "tty_nr", "tpgid", "flags", "minflt", "cminflt", "majflt",
            "cmajflt", "utime", "stime", "cutime", "cstime", "priority", "nice",
            "num_threads", "itrealvalue", "starttime", "vsize", "rss_", "rsslim",
            "startcode", "endcode", "startstack", "kstkesp", "kstkeip", "signal",
            "blocked", "sigignore", "sigcatch", "wchan", "nswap"
    };


    public String processAppName;

    public CPUAppResource() {
        try {
            List<ProcessInfo> processInfos = new ArrayList<ProcessInfo>();

            ActivityManager activityManager = (ActivityManager) CoreContext.getInstance().getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

            if (runningAppProcesses == null) {
                return;
            }

            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();

            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                ProcessInfo mProcessInfo = new ProcessInfo(processInfo.processName, processInfo.pid);
                processInfos.add(mProcessInfo);
                Logger.d("Common", LogOption.Type.CPU, "TASK INFO", processInfo.processName);
            }

            // Reads this process's own stat file; its entry need not be the first in the list.
            RandomAccessFile reader = new RandomAccessFile("/proc/" + Process.myPid() + "/stat",
                    "r");
            String load = reader.readLine();
            // Splitting on runs of spaces yields pid, name, state, ppid and so on; the LinkedList
            // lets the leading two be removed cheaply.
            List<String> toks = new LinkedList<String>(Arrays.asList(load.split(" +")));

            // drop pid and process name, keep the remaining stat fields
            toks.remove(0);
            // The second token is the process name as the kernel writes it in stat, wrapped in
            // parentheses.
            processAppName = toks.remove(0);

            statList = new ArrayList<String>();

            for (String str : toks) {
                statList.add(str);
            }

            reader.close();
        } catch (IOException ex) {
            StringWriter errors = new StringWriter();
            ex.printStackTrace(new PrintWriter(errors));
            Logger.e("Common", LogOption.Type.CPU, TAG, errors.toString());
        } catch (Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e("Common", LogOption.Type.CPU, TAG, errors.toString());
        }
    }

    /**
     * Returns utime, stime, cutime, cstime and vsize in that order, from statList indices 11 to 14
     * and 20; an empty list after a failed read gives five "-1" strings instead.
     */
    public String[] getCpuUsageInfo() {
        if (statList.size() == 0)
            return new String[]{"-1", "-1", "-1", "-1", "-1"};
        String utime = statList.get(11);
        String stime = statList.get(12);
        String cutime = statList.get(13);
        String cstime = statList.get(14);
        String vSize = statList.get(20);
        return new String[]{utime, stime, cutime, cstime, vSize};
    }

    @Override
    public JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < cpuAppLabel.length; i++) {
                // An empty statList means the constructor failed, so every label still appears,
                // with "-1", rather than being left out.
                if (statList.size() == 0) {
                    jsonObject.put(cpuAppLabel[i], "-1");
                    continue;
                }
                jsonObject.put(cpuAppLabel[i], statList.get(i));
            }
        } catch (JSONException ex) {
            StringWriter errors = new StringWriter();
            ex.printStackTrace(new PrintWriter(errors));
            Logger.e("Common", LogOption.Type.CPU, TAG, errors.toString());
        }
        return jsonObject;
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }

    @Override
    public String toJsonString() {
        StringBuilder ret = new StringBuilder();

        ret.append("{");

        // Builds the same object as toJson by hand: values are written unquoted, a comma follows
        // each pair except the last, and the closing brace comes after the last label.
        for (int i = 0; i < cpuAppLabel.length; i++) {
            ret.append("\"").append(cpuAppLabel[i]).append("\"");
            ret.append(":");
            if (statList.size() == 0)
                ret.append("-1");
            else
                ret.append(statList.get(i));

            if (i != cpuAppLabel.length - 1) {
                ret.append(",");
            } else {
                ret.append("}");
            }
        }
        return ret.toString();
    }
}
