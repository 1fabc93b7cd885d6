/*
 * Parses /proc/cpuinfo once, when the shared static instance is created, into one key-value map
 * per processor block, and offers static helpers that count cores and read each core's current
 * clock. getCoresInfo ties the helpers together by taking the count from getNumberOfCores and
 * asking tryToGetCurrentFreq for each index. Read failures are logged, not thrown, leaving
 * cpuInfoList partly or fully empty.
 */
package io.ralvotro.core.dump.Resource.cpu;

import android.os.Build;
import android.util.Pair;

import io.ralvotro.core.util.Logger;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Cpu Processor Info
 *
 */
public class CPUProcessorInfo {

    public static CPUProcessorInfo cpuProcessorInfo = new CPUProcessorInfo();
    public ArrayList<Map<String, String>> cpuInfoList = new ArrayList<Map<String, String>>();

    public CPUProcessorInfo() {
        try {
            RandomAccessFile reader;
            String load = null;
            reader = new RandomAccessFile("/proc/cpuinfo", "r");

            StringBuilder sb = new StringBuilder();
            while ((load = reader.readLine()) != null) {
                sb.append(load + "\n");
            }

            // Splitting on runs of newlines drops blank lines, so blocks are told apart only by
            // their "processor" lines.
            List<String> toks = new LinkedList<String>(Arrays.asList(sb.toString().split("\n+")));
            HashMap<String, String> hm = new HashMap<String, String>();
            boolean isFirst = true;

            Iterator<String> iterator = toks.iterator();
            while (iterator.hasNext()) {
                String token = iterator.next();
                // A line with no colon gets the string "false" as its value; with several colons
                // only the text between the first and second is kept.
                List<String> labelToks = new ArrayList<String>(Arrays.asList(token.split(":")));
                labelToks.set(0, labelToks.get(0).trim());
                if (labelToks.size() > 1) {
                    labelToks.set(1, labelToks.get(1).trim());
                } else {
                    labelToks.add("false");
                }
                // a new "processor" line starts the next core's block
                if (!isFirst && labelToks.get(0).equals("processor")) {
                    // For lines "processor : 0", "BogoMIPS : 38.40", "processor : 1", the second
                    // processor line pushes {processor=0, BogoMIPS=38.40} and starts a fresh map.
                    cpuInfoList.add(hm);
                    hm = new HashMap<String, String>();
                }
                // The line is stored after the block check, so each "processor" entry lands in
                // the map of its own block.
                hm.put(labelToks.get(0), labelToks.get(1));
                isFirst = false;
            }
            // Pushes the final block, which no later "processor" line closes.
            if (hm.size() > 0) {
                cpuInfoList.add(hm);
            }

            reader.close();
        } catch (IOException ex) {
            StringWriter errors = new StringWriter();
            ex.printStackTrace(new PrintWriter(errors));
            Logger.e("CPUProcessorInfo", errors.toString());
        }
    }

    /**
     * Returns a "Cores" pair with the count, then one "Core i" pair per index; four cores give
     * five pairs, Core 0 to Core 3 holding strings like "1800MHz" or "Stopped".
     */
    public static ArrayList<Pair<String, String>> getCoresInfo() {
        ArrayList<Pair<String, String>> cores_info = new ArrayList<Pair<String, String>>();
        int pCoreCnt = getNumberOfCores();
        cores_info.add(new Pair<String, String>("Cores", String.valueOf(pCoreCnt)));

        for (int i = 0; i < pCoreCnt; ++i)
            cores_info.add(new Pair<String, String>("Core " + i, tryToGetCurrentFreq(i)));

        return cores_info;
    }

    public static CPUProcessorInfo getInstance() {
        if (cpuProcessorInfo == null) {
            cpuProcessorInfo = new CPUProcessorInfo();
        }
        return cpuProcessorInfo;
    }

    /**
     * Counts entries in /sys/devices/system/cpu named cpu plus digits, such as cpu0 but not
     * cpufreq; if listing fails, including a null array from listFiles, the caught exception
     * yields 1.
     */
    public static int getNumCoresOldPhones() {
//Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override

            public boolean accept(File pathname) {
//Check if filename is "cpu", followed by one or more digits
                if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        try {
//Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
//Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
//Return the number of cores (virtual CPU devices)
            return files.length;
        } catch (Exception e) {
//Default to return 1 core
            return 1;
        }
    }

    public static int getNumberOfCores() {
        // API 17 and later use the runtime's processor count; older versions count the sysfs cpu
        // directories instead.
        if (Build.VERSION.SDK_INT >= 17) {
            return Runtime.getRuntime().availableProcessors();
        } else {
            return getNumCoresOldPhones();
        }
    }

    public static String tryToGetCurrentFreq(int nCore) {
        String src = "/sys/devices/system/cpu/cpu" + nCore + "/cpufreq/scaling_cur_freq";
        String result = "Stopped";
        try {
            RandomAccessFile rfile = new RandomAccessFile(src, "r");
            // The file holds kilohertz, so dividing by 1000 gives whole megahertz, e.g. 1800000
            // becomes "1800MHz"; a missing file or read error leaves "Stopped".
            result = String.valueOf(Long.parseLong(rfile.readLine()) / 1000) + "MHz";
            rfile.close();
        } catch (FileNotFoundException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e("CPUProcessorInfo", errors.toString());
        } catch (IOException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e("CPUProcessorInfo", errors.toString());
        }
        return result;
    }

    public ArrayList<Map<String, String>> getCpuInfoList() {
        return cpuInfoList;
    }
}
