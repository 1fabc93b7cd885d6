/*
 * Stores monitoring dump records as JSON files under the app's files directory, in
 * imqa_dump/<process name>, and hands finished files to an upload task. initDumpFile names a new
 * file and initDumpHead writes an object header that ends in an open "data" array. saveDumpData
 * then appends each record, using the shared isFirstData flag to decide on a leading comma, and
 * the upload adds "]}" to close the JSON. Lifecycle records start a new file and call sendFile,
 * which uploads the older files chosen by getFileList and deletes each one the task reports back.
 * Nothing is created or written when getBuildType() returns true.
 */
package io.ralvotro.mpm.collector;

import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.AgentLifeCycleData;
import io.ralvotro.core.dump.ApplicationLifeCycleData;
import io.ralvotro.core.dump.DataUploadTask;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.logs.IdentifierCollector;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class DumpFileManager {
    public final String TAG = "DumpFileManager";
    /**
     * Directory for this process's dump files, set by the constructor to IMQA_PATH plus the
     * process name.
     */
    public String FILE_PATH = "";
    /**
     * Name of the file currently being appended to; empty until initDumpFile runs, and also used
     * as the lock object by the writing methods and getFileList.
     */
    public static String FILE_NAME = "";

    public String PROCESS_NAME = "";
    /**
     * Absolute path of the app's files directory, set by the constructor.
     */
    public String cachePath = "";

    // must be initialized before the singleton instance is created
    public static String IMQA_PATH = "imqa_dump";

    /**
     * Created during class initialization, so CoreContext must already have an app context and
     * options when this class is first used. Static fields initialize in text order, so IMQA_PATH
     * already holds its literal when the constructor replaces it with the absolute path.
     */
    public static DumpFileManager dumpFileManager = new DumpFileManager();

    /**
     * True right after a header is written, so the next saved record goes in without a leading
     * comma; saveDumpData clears it after that first write.
     */
    public boolean isFirstData = false;

    public static DumpFileManager getInstance() {
        return dumpFileManager;
    }

    /**
     * Builds both paths and creates the two directories one level at a time, parent first, because
     * mkdir does not create missing parents.
     */
    public DumpFileManager() {
        cachePath = CoreContext.getInstance().getAppContext().getFilesDir().toString();
        IMQA_PATH = cachePath + "/imqa_dump";
        FILE_PATH = IMQA_PATH + "/" + ProcessManager.getInstance().getProcessName();

        // When getBuildType() returns true the directories are not created, matching the early
        // returns in initDumpFile and saveDumpData.
        if (!CoreContext.getInstance().getOption().getBuildType()) {
            File dir = new File(IMQA_PATH);
            if (!dir.exists()) {
                dir.mkdir();
            }

            File processDir = new File(FILE_PATH);
            if (!processDir.exists()) {
                processDir.mkdir();
            }
        }
    }

    /**
     * Must run after FILE_NAME is set, as initDumpFile does; the file is opened in append mode, so
     * the header goes after any text already in it.
     */
    private void initDumpHead() {
        try {
            synchronized (FILE_NAME) {
                File file = new File(FILE_PATH + "/" + FILE_NAME);
                if (!file.exists()) {
                    file.createNewFile();
                }

                DeviceData deviceData = new DeviceData();

                //use FileWriter constructor that specifies open for appending
                PrintWriter dumpWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
                dumpWriter.write("{"
                        + "\"launch_time\":\"" + CoreContext.getInstance().getLaunchTime() + "\","
                        + "\"dump_init_time\":" + System.currentTimeMillis() + ","
                        + "\"mpm_version\":\"" + CoreContext.getInstance().getMpmVersion() + "\","
                        + "\"crash_version\":\"" + CoreContext.getInstance().getCrashVersion() + "\","
                        + "\"core_version\":\"" + CoreContext.getInstance().getCoreVersion() + "\","
                        + "\"dump_interval\":\"" + CoreContext.getInstance().getOption().getDumpInterval() + "\","
                        + "\"package_name\":\"" + deviceData.getPackageName() + "\","
                        + "\"process_name\":\"" + deviceData.getProcessName() + "\","
                        + "\"project_key\":\"" + deviceData.getProjectKey() + "\","
                        + "\"custom_user_id\":{\"id\":\"" + IdentifierCollector.getCustomUserId() + "\",\"name\":\"" + IdentifierCollector.getCustomUserName()
                        + "\",\"email\":\"" + IdentifierCollector.getCustomUserMail() + "\"}"
                        + ","
                        + "\"device_info\":{"
                        + "\"os\":\"" + deviceData.getDeviceOs() + "\","
                        + "\"app\":\"" + deviceData.getAppVersion() + "\","
                        + "\"device\":\"" + deviceData.getDeviceModel() + "\","
                        + "\"brand\":\"" + deviceData.getDeviceBrand() + "\","
                        + "\"carrier\":\"" + deviceData.getCarrierName() + "\","
                        + "\"uuid\":\"" + deviceData.getDevicesUUID() + "\""
                        + "}"
                        + ",\"data\":["
                );

                // The header ends with "[", so the first record must not be preceded by a comma.
                isFirstData = true;

                dumpWriter.flush();
                dumpWriter.close();
            }
        } catch (Exception e) {
            // Failures are only printed; if the write threw, isFirstData keeps its previous value.
            e.printStackTrace();
        }
    }

    /**
     * Starts a new dump file by choosing a time-based name and writing its header; later
     * saveDumpData calls append to that file until this runs again.
     */
    public synchronized void initDumpFile() {
        if (CoreContext.getInstance().getOption().getBuildType()) {
            return;
        }
        synchronized (FILE_NAME) {

            Logger.d("MPM", LogOption.Type.DATA_DUMP, TAG, "initDumpFile");

            Calendar startTime = Calendar.getInstance();
            startTime.setTimeInMillis(System.currentTimeMillis());

            // The name is imqa-mpm-dump_<year><month><day>_<millis>, with month and day not
            // zero-padded; splitting on "_" gives three parts, and part 2 is the creation time in
            // milliseconds, which getFileList parses.
            FILE_NAME = "imqa-mpm-dump_"
                    + startTime.get(Calendar.YEAR)
                    + (startTime.get(Calendar.MONTH) + 1)
                    + startTime.get(Calendar.DATE)
                    + "_" + startTime.getTimeInMillis();

            Logger.d("MPM", LogOption.Type.DATA_DUMP, "FILENAME", FILE_NAME);
            initDumpHead();
        }
    }

    /**
     * Returns false when saving is off by option or the folder is over its size limit; otherwise
     * it appends the record and returns true. Exceptions from the write are printed and swallowed,
     * so true reflects only those checks.
     */
    public synchronized boolean saveDumpData(DumpData dumpData) {
        if (CoreContext.getInstance().getOption().getBuildType() || !CoreContext.getInstance().getOption().isFileSave()) {
            return false;
        }
        // An application lifecycle record starts a new file and uploads older ones before it is
        // written, with no size check, so it lands first in the fresh file's data array.
        if (dumpData instanceof ApplicationLifeCycleData) {
            getInstance().initDumpFile();
            sendFile();
        } else if (dumpData instanceof AgentLifeCycleData
                && ((AgentLifeCycleData) dumpData).getCycleName() == AgentLifeCycleData.AgentCycle.FOREGROUND) {
            // Only the FOREGROUND cycle of an agent lifecycle record rolls the file; other cycles
            // take the size-checked path below.
            getInstance().initDumpFile();
            sendFile();
            // A foreground record is dropped when the folder is over the limit, even though the
            // new file and its header have already been written.
            if(isFileSizeMax()) {
                return false;
            }
        } else {
            Logger.d("MPM", LogOption.Type.DUMP_SIZE, "Current Size", getFileFolderSize(new File(FILE_PATH)) + "");
            if(isFileSizeMax()) {
                return false;
            }
        }

        try {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "Save Dump", "save Dump File" + dumpData.getClass());
            // The record is serialized once, before the lock, and the result is reused for both
            // logging and writing.
            JSONObject tempJson = dumpData.getDumpData();

            synchronized (FILE_NAME) {
                Logger.d("MPM", LogOption.Type.DATA_DUMP, "dumpdata", tempJson.toString());
                Logger.d("MPM", LogOption.Type.DATA_DUMP, "directory path", FILE_PATH + "/" + FILE_NAME);
                File file = new File(FILE_PATH + "/" + FILE_NAME);

                //use FileWriter constructor that specifies open for appending
                PrintWriter dumpWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
                Logger.d("MPM", LogOption.Type.DATA_DUMP, "Data Dump Order", "isFirstData : " + isFirstData);
                // The first record after a header follows "[" directly and later ones get a comma,
                // so the header then {a} then ,{b} gives [{a},{b}.
                if (isFirstData) {
                    dumpWriter.write(tempJson.toString());
                    isFirstData = false;
                } else {
                    dumpWriter.write("," + tempJson.toString());
                }

                dumpWriter.flush();
                dumpWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Sizes only this process's folder, in whole MiB by integer division, and compares that with
     * the configured maximum. For example, 5.9 MiB becomes 5, so with a maximum of 5 this returns
     * false until the folder reaches 6 MiB.
     */
    public boolean isFileSizeMax(){
        long size = getFileFolderSize(new File(FILE_PATH)) / 1024 / 1024;
        long maxSize = CoreContext.getInstance().getOption().getDumpSizeMax();
        return size > maxSize;
    }

    /**
     * Adds up file lengths in bytes, recursing into subdirectories; a plain file counts as its own
     * length and a missing path counts as 0.
     */
    private long getFileFolderSize(File dir) {
        long size = 0;
        if (dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file != null && file.isDirectory()) {
                    size += getFileFolderSize(file);
                } else if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        } else if (dir.isFile()) {
            size += dir.length();
        }
        return size;
    }

    /**
     * Collects absolute paths of dump files ready for upload across every process folder under
     * IMQA_PATH, and deletes any file there whose name lacks the dump prefix.
     */
    public static String[] getFileList() {

        ArrayList<String> deletefileList = new ArrayList<String>();
        // With no current file the cutoff is now, so any dump file in this process's folder
        // qualifies.
        long ms = System.currentTimeMillis();
        synchronized (FILE_NAME) {
            if (!FILE_NAME.equals("")) {
                Calendar startTime = Calendar.getInstance();
                // The current file's creation time becomes the cutoff for this process's own
                // files.
                startTime.setTimeInMillis(Long.parseLong(FILE_NAME.split("_")[2]));
                ms = startTime.getTimeInMillis();
            }
            final File folder = new File(IMQA_PATH);
            for (final File processDir : folder.listFiles()) {
                if (processDir.isDirectory()) {
                    Logger.d("MPM", LogOption.Type.DATA_DUMP, "ALL PROCESS NAME", processDir.getName());
                    // Another process may still be appending to its newest dump file, so that one is left for later.
                    final File otherActiveFile = processDir.getName().equals(ProcessManager.getInstance().getProcessName())
                            ? null : findNewestDumpFile(processDir);
                    for (final File dumpFile : processDir.listFiles()) {
                        if (dumpFile.isFile()) {
                            String filename = dumpFile.getName();
                            String filePathAndName = processDir.getName() + "/" + filename;
                            Logger.d("MPM", LogOption.Type.DATA_DUMP, "ALL FILELIST NAME", filePathAndName);
                            String[] fileInfo = filename.split("_");
                            if (fileInfo[0].equals("imqa-mpm-dump")) {
                                // A file is held back if it is another process's newest file, or
                                // if it is this process's current file: that file's timestamp
                                // equals ms, so the < test fails, while older files have different
                                // names and pass.
                                if (!dumpFile.equals(otherActiveFile)
                                        && (!filename.equals(FILE_NAME) || (Long.parseLong(fileInfo[2]) < ms))) {
                                    Logger.d("MPM", LogOption.Type.DATA_DUMP, "Add DUMP FILE", filePathAndName);
                                    deletefileList.add(IMQA_PATH + "/" + filePathAndName);
                                }
                            } else {
                                // Files in a process folder without the dump prefix are removed
                                // rather than uploaded.
                                deleteDumpFile(dumpFile);
                            }

                        }
                    }
                }
            }
        }
        Logger.d("MPM", LogOption.Type.DATA_DUMP, "RETURN FILELIST", deletefileList.toString());
        // An empty list yields a zero-length array, never null.
        if (deletefileList.size() == 0) {
            return new String[0];
        }

        return deletefileList.toArray(new String[deletefileList.size()]);
    }

    /**
     * Returns the dump-prefixed file with the latest modification time, or null when the folder
     * has none; on a tie the first one listed wins.
     */
    private static File findNewestDumpFile(File processDir) {
        File newest = null;
        for (File f : processDir.listFiles()) {
            if (f.isFile() && f.getName().split("_")[0].equals("imqa-mpm-dump")
                    && (newest == null || f.lastModified() > newest.lastModified())) {
                newest = f;
            }
        }
        return newest;
    }

    public String getFilePath() {
        return FILE_PATH;
    }

    /**
     * fileName is relative to IMQA_PATH, for example <process>/<dump file name>.
     */
    public static FileInputStream readDumpStream(String fileName) throws FileNotFoundException {
        File file = new File(IMQA_PATH + "/" + fileName);
        return new FileInputStream(file);
    }

    /**
     * Takes a full path, such as the entries getFileList returns, and logs whether the delete
     * succeeded.
     */
    public static void deleteDumpFile(String fileName) {

        File f = new File(fileName);
        boolean success = f.delete();
        if (success) {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "File delete", "파일 지우기 성공");
        } else {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "File delete", "파일 지우기 실패");
        }
    }

    /**
     * Does the same for a File already in hand; getFileList uses it for stray files.
     */
    public static void deleteDumpFile(File f) {
        boolean success = f.delete();
        if (success) {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "File delete", "파일 지우기 성공");
        } else {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "File delete", "파일 지우기 실패");
        }
    }


    /**
     * Uploads only when isPackageProcess() is true; other processes return at once. Because
     * getFileList scans every process folder, their files wait for that process to send them.
     */
    public static void sendFile() {
        String tempUrl;
        if (ProcessManager.getInstance().isPackageProcess()) {
            tempUrl = CoreContext.getInstance().getOption().getServerUrl();
            // Drops one trailing slash so the join has a single slash, e.g. base/ becomes
            // base/api/upload.
            if (tempUrl.lastIndexOf("/") == tempUrl.length() - 1) {
                tempUrl = tempUrl.substring(0, tempUrl.length() - 1);
            }
            tempUrl += "/api/upload";
        } else {
            return;
        }

        // The file list is built now, on the calling thread. The task reports back through the
        // callback, and a message with what equal to 0 has the String in obj deleted as a path.
        DataUploadTask task = new DataUploadTask(IMQAMpmAgent.getInstance().getContext(), tempUrl, DumpFileManager.getFileList(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    DumpFileManager.deleteDumpFile((String) msg.obj);
                }

                return true;
            }
        });
        // The footer closes the data array and the header object that initDumpHead left open.
        task.setFooter("]}");

        task.start();
    }
}
