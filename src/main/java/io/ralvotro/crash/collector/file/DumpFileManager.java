/*
 * Persists crash reports as JSON files under the app's internal files directory, one subdirectory
 * per process, and later lists, opens and deletes them. A singleton, built on first request, sets
 * the shared static paths in its constructor. saveDumpData picks a fresh file name through
 * initDumpFile and writes the report there. getFileList walks every process subdirectory and
 * returns earlier dumps as paths relative to IMQA_PATH, which readDumpStream, readDumpFile and
 * deleteDumpFile(String) accept. Directory creation, naming and writing happen only while the
 * agent option's build type flag is false.
 */
package io.ralvotro.crash.collector.file;

import android.content.Context;

import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.IMQACrashAgent;
import io.ralvotro.crash.report.ErrorReport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;

public class DumpFileManager {
    public final String TAG = "DumpFileManager";
    public static String PROCESS_NAME = "";
    public static String IMQA_PATH = "imqa_crash_dump";
    /**
     * Set by the constructor to IMQA_PATH plus the current process name; every write goes into
     * this directory.
     */
    public static String FILE_PATH = "";
    /**
     * Name of the latest dump file, empty until initDumpFile runs; getFileList uses it to leave
     * the current file out.
     */
    public static String FILE_NAME = "";
    /**
     * Contains no underscore, which matters because names are split on '_' and the third part is
     * read as the creation millis.
     */
    public static final String FILE_NAME_HEADER = "imqa-io.imqa.crash-dump";
    public static DumpFileManager dumpFileManager;
    public Context mContext;
    public DumpFileManager(Context context){
        this.mContext = context;
        // The constructor overwrites the static paths, so the last instance built decides where
        // every method reads and writes.
        IMQA_PATH = this.mContext.getFilesDir().toString()+"/imqa_crash_dump";
        FILE_PATH = IMQA_PATH+"/"+ProcessManager.getInstance().getProcessName();
        if(!IMQACrashAgent.getOption().getBuildType()) {
            File imqaCrashDumpDir = new File(IMQA_PATH);
            // mkdir creates a single level, so the parent directory is made before the per-process
            // directory below.
            if(!imqaCrashDumpDir.exists()) {
                imqaCrashDumpDir.mkdir();
            }
            File processDirectoryCrashDumpDir = new File(FILE_PATH);
            if(!processDirectoryCrashDumpDir.exists()) {
                processDirectoryCrashDumpDir.mkdir();
            }
        }
    }

    public static DumpFileManager getInstance(Context context){
        // Only the first call builds the instance, from the application context; contexts passed
        // on later calls are ignored.
        if(dumpFileManager == null){
            dumpFileManager = new DumpFileManager(context.getApplicationContext());
        }
        return dumpFileManager;
    }

    public synchronized void initDumpFile() {
        if(!IMQACrashAgent.getOption().getBuildType()) {
            Logger.d("Crash", LogOption.Type.ALWAYS, "DumpFileManager", "initDumpFile");
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            // The name joins the header, the unpadded year, month and day, and the current millis
            // with '_'. Month gets +1 because Calendar months start at 0, and the millis is always
            // the third '_' part.
            FILE_NAME = FILE_NAME_HEADER + "_" + cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1) + cal.get(Calendar.DAY_OF_MONTH) + "_" + cal.getTimeInMillis();
            Logger.d("Crash", LogOption.Type.ALWAYS, "FILENAME", FILE_NAME);
        }
    }

    public synchronized void saveDumpData(ErrorReport errorReport){
        if(!IMQACrashAgent.getOption().getBuildType()) {
            // Each save picks a fresh name, so every report lands in its own file; the append flag
            // only matters if two saves fall in the same millisecond.
            initDumpFile();
            Logger.d("Crash", LogOption.Type.ALWAYS, "Save Error Report", "Error Report File");
            try {

                Logger.d("Crash",LogOption.Type.ALWAYS,"dumpdata",errorReport.makeJsonStr());
                Logger.d("Crash",LogOption.Type.ALWAYS,"directory path",FILE_PATH+"/"+FILE_NAME);
                File fileWrite = new File(FILE_PATH+"/"+FILE_NAME);
                PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(fileWrite, true)));
                printWriter.write(errorReport.makeJsonStr());
                printWriter.flush();
                printWriter.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String[] getFileList(){
        long createTime = System.currentTimeMillis();
        ArrayList<String> result = new ArrayList<>();
        // With no current file, createTime stays at the present time; otherwise it becomes the
        // current file's millis, read from the third '_' part.
        if(!FILE_NAME.equals("")){
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(FILE_NAME.split("_")[2]));
            createTime = cal.getTimeInMillis();
        }

        File dirFile = new File(IMQA_PATH);
        File[] processDirFileList = dirFile.listFiles();

        // Entries look like <process>/<FILE_NAME_HEADER>_<date>_<millis>
        for(File tempFile: processDirFileList) {
            if(tempFile.isDirectory()){
                Logger.d("Crash",LogOption.Type.ALWAYS, "ALL PROCESS NAME", tempFile.getName());
                File[] tempFileList = tempFile.listFiles();
                for(File finalFile: tempFileList){
                    if (finalFile.isFile()) {
                        String fileName = finalFile.getName();
                        String filePath = tempFile.getName()+"/"+fileName;
                        Logger.d("Crash", LogOption.Type.ALWAYS, "ALL FILELIST NAME", filePath);
                        String[] paths = fileName.split("_");
                        if(paths[0].equals(FILE_NAME_HEADER)) {
                            // Keeps every header file except the current one: that file's name
                            // matches FILE_NAME and its millis equals createTime, so neither test
                            // passes. Because of short-circuiting, paths[2] is parsed only for the
                            // current name.
                            if (!fileName.equals(FILE_NAME) || Long.parseLong(paths[2]) < createTime) {
                                Logger.d("Crash", LogOption.Type.ALWAYS, "Add DUMP FILE", filePath);
                                result.add(filePath);
                            }
                        }else{
                            // Files in a process directory that lack the header prefix are deleted
                            // while listing.
                            deleteDumpFile(finalFile);
                        }
                    }
                }
            }
        }
        Logger.d("Crash",LogOption.Type.ALWAYS, "RETURN FILELIST", result.toString());
        if(result.size() != 0){
            return result.toArray(new String[result.size()]);
        }else{
            return new String[]{};
        }
    }

    /**
     * The caller owns the returned stream and must close it. A missing file yields null and resets
     * FILE_NAME through initDumpFile.
     */
    public synchronized FileInputStream readDumpStream(String filePath){
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(IMQA_PATH+"/"+filePath));
        } catch (FileNotFoundException e) {
            initDumpFile();
        }
        return fis;
    }

    public static String getFilePath(){
        return FILE_PATH;
    }

    public synchronized void deleteDumpFile(File finalFile) {
        // Logs whether File.delete returned true; the outcome is not passed back to the caller.
        if(finalFile.delete()){
            Logger.d("Crash",LogOption.Type.ALWAYS, "File delete", "파일 지우기 성공");
        }else{
            Logger.d("Crash",LogOption.Type.ALWAYS, "File delete", "파일 지우기 실패");
        }
    }
    public synchronized void deleteDumpFile(String filePath) {
        // filePath is relative to IMQA_PATH, in the form getFileList returns.
        File temp = new File(IMQA_PATH+"/"+filePath);
        if(temp.delete()){
            Logger.d("Crash",LogOption.Type.ALWAYS, "File delete", "파일 지우기 성공");
        }else{
            Logger.d("Crash",LogOption.Type.ALWAYS, "File delete", "파일 지우기 실패");
        }
    }

    /**
     * Same contract as readDumpStream, but returns a character reader that uses the default
     * charset.
     */
    public synchronized FileReader readDumpFile(String filePath){
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(IMQA_PATH+"/"+filePath);
        } catch (FileNotFoundException e) {
            initDumpFile();
        }
        return fileReader;
    }

}
