/*
 * Starts crash reporting and offers static calls to report exceptions, sessions and breadcrumbs.
 * InitializeAndStartSession puts the context and option into CoreContext, then tests the Wi-Fi,
 * OS, app-version and end-date limits in order; the first one that fails marks the option's build
 * type true and returns. When all pass, the first such call fills StateData, creates the uncaught
 * exception handler, sends a session and may start an ANR watchdog, and every passing call uploads
 * saved dump files and clears the event path. ANR reports and dump uploads go to
 * StateData.ServerAddress plus SERVER_CRASH_URL, while SendException and sendSession use Sender's
 * own URLs.
 */
package io.ralvotro.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.github.anrwatchdog.ANRError;

import com.github.anrwatchdog.ANRWatchDog;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.IMQAServiceOption;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.eventpath.EventPathManager;
import io.ralvotro.core.network.AccessPointList;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.clientinterface.UncaughtExceptionHandler;
import io.ralvotro.crash.collector.file.DumpFileManager;
import io.ralvotro.crash.common.Sender;
import io.ralvotro.crash.common.StateData;
import io.ralvotro.crash.report.ErrorRank;
import io.ralvotro.crash.report.ErrorReport;
import io.ralvotro.crash.report.ErrorReportFactory;
import io.ralvotro.crash.session.SessionInfo;
import io.ralvotro.crash.session.SessionInfoFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class IMQACrashAgent {

    @SuppressLint("NewApi")
    public static void InitializeAndStartSession(Context context, String appFlavor, String ApiKey) {
        // A fresh option is used only when CoreContext has none yet; otherwise the option already
        // in CoreContext wins, since the four-argument overload reads CoreContext rather than its
        // argument from then on.
        IMQAOption option = new IMQAOption();
        if (CoreContext.getInstance().getOption() == null) {
            option.setProjectKey(ApiKey);
            IMQAServiceOption.initOption(getContext(), getContext().getPackageName(), option);
            CoreContext.getInstance().setImqaOption(option);
        }
        IMQACrashAgent.InitializeAndStartSession(context, appFlavor, ApiKey, option);
    }

    @SuppressLint("NewApi")
    public static void InitializeAndStartSession(Context context, String appFlavor, String ApiKey, IMQAOption inputOption) {
        CoreContext.getInstance().setContext(context);
        if (CoreContext.getInstance().getOption() == null) {
            inputOption.setProjectKey(ApiKey);
            IMQAServiceOption.initOption(getContext(), getContext().getPackageName(), inputOption);
            CoreContext.getInstance().setImqaOption(inputOption);
        }
        // The crash server URL goes both into the private "pref" preferences under "server_url"
        // and into StateData.ServerAddress, which prefixes the ANR and dump upload address.
        if (CoreContext.getInstance().getOption().isSetCrashServerUrl()) {
            SharedPreferences sp = context.getSharedPreferences("pref", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("server_url", CoreContext.getInstance().getOption().getCrashServerUrl());
            editor.apply();
            StateData.ServerAddress =  CoreContext.getInstance().getOption().getCrashServerUrl();
        }

        // Log output follows the option from here on; logging before this line used whatever
        // PRINT_LOG held.
        Logger.setPrintLog(CoreContext.getInstance().getOption().getPrintLog());
        IMQAOption option = CoreContext.getInstance().getOption();

        // WIFI_LIST
        if(option.getWifiLimitList() != null && option.getWifiLimitList().size() > 0) {
            AccessPointList.getInstance().setApList(option.getWifiLimitList());
            if(!AccessPointList.getInstance().check(getContext())) {
                // Build type true plus an early return is how each limit below turns the agent
                // off: no handler, session, watchdog or dump upload happens on this call.
                option.setBuildType(true);
                CoreContext.getInstance().setImqaOption(option);
                return;
            }
        }
        // OS_PROHIBIT_LIST
        if(option.getOSProhibitVersionLimitList() != null && !option.getOSProhibitVersionLimitList().isEmpty()) {
            // Blocks when SDK_INT is at or below the highest prohibited limit; for example, limit
            // 23 blocks API 21 and 23 but not 24.
            if(option.getOSProhibitVersionLimitList().checkOSProhibitVersionLimitBelow(Build.VERSION.SDK_INT)) {
                option.setBuildType(true);
                CoreContext.getInstance().setImqaOption(option);
                return;
            }
        }
        // OS_LIST
        if(option.getOSVersionLimitList() != null && option.getOSVersionLimitList().size() > 0) {
            // Unlike the prohibit list, this is an allow list: with [26, 28], API 27 is blocked.
            if(!option.getOSVersionLimitList().contains(Build.VERSION.SDK_INT)) {
                option.setBuildType(true);
                CoreContext.getInstance().setImqaOption(option);
                return;
            }
        }
        // APP_VERSION LIST
        if(option.getAppVersionLimitList() != null && option.getAppVersionLimitList().size() > 0) {
            PackageInfo packageInfo = null;
            try {
                // The running versionName must match a listed name exactly; if the package lookup
                // throws NameNotFoundException, the catch below ignores it and this limit passes.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if(!option.getAppVersionLimitList().contains(packageInfo.versionName)) {
                    option.setBuildType(true);
                    CoreContext.getInstance().setImqaOption(option);
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // END_DATE
        if(option.getEndDate() != null) {
            // An end date already in the past turns the agent off; a date still ahead lets it run.
            if (option.getEndDate().before(new Date())) {
                option.setBuildType(true);
                CoreContext.getInstance().setImqaOption(option);
                return;
            }
        }
        option.setBuildType(false);

        CoreContext.getInstance().setImqaOption(option);

        if (!option.getBuildType()) {
            // Set on every call that passes all limits, so getBoottime returns the time of the
            // latest such call, or 0 before one.
            boottime = System.currentTimeMillis();
            CoreContext.getInstance().setContext(context);
            // The one-time setup runs only while StateData.FirstConnect is true, and clearing it
            // here keeps repeat calls from creating the handler, sending the session and starting
            // the watchdog again; later calls still upload dumps and clear the event path.
            if (StateData.FirstConnect) {
                StateData.AppContext = context;
                StateData.FirstConnect = false;
                StateData.APIKEY = ApiKey;
                StateData.AppFlavor = appFlavor;
                StateData.hasReadLogsPermission = "FALSE";
                // From API 16 the flag is TRUE whatever the permission check returns, because the
                // two tests are joined by or.
                if (hasPermission("android.permission.READ_LOGS", context) || getAPILevel() >= 16) {
                    StateData.hasReadLogsPermission = "TRUE";
                }
                StateData.uuid = new DeviceData().getDevicesUUID();
                Logger.d("Crash", LogOption.Type.ALWAYS, "Crash UUID : ", StateData.uuid);
                new UncaughtExceptionHandler();
                sendSession(context, ApiKey);

                if(CoreContext.getInstance().getOption().getAnrOn()) {
                    Logger.d("Crash", LogOption.Type.ALWAYS, "Crash UUID", StateData.uuid);
                    Logger.d("Crash", LogOption.Type.ALWAYS, "Crash UUID", StateData.uuid);
                    // The watchdog's timeout comes from the option, and setReportMainThreadOnly
                    // limits the ANRError to the main thread's stack.
                    ANRWatchDog anrWatchdog = new ANRWatchDog(CoreContext.getInstance().getOption().getAnrTimeoutInterval());
                    anrWatchdog.setReportMainThreadOnly();
                    anrWatchdog.setANRListener(new ANRWatchDog.ANRListener() {
                        @Override
                        public void onAppNotResponding(ANRError error) {
                            // Any exception while building the ANR report is swallowed, so that
                            // report is lost without notice.
                            try {
                                error.fillInStackTrace();
                                Logger.d("Crash", LogOption.Type.ALWAYS, "ANR_Crash", error.toString());
                                Logger.d("Crash", LogOption.Type.ALWAYS, "ANR_Crash", error.getMessage());
                                Logger.d("Crash", LogOption.Type.ALWAYS, "ANR_Crash", error.getLocalizedMessage());
                                error.printStackTrace();

                                // ANR reports carry an empty message and rank Unhandle, with the
                                // context and UUID captured at first connect.
                                ErrorReport report = ErrorReportFactory.CreateErrorReport(error, "", ErrorRank.Unhandle, StateData.AppContext, StateData.uuid);
                                // With direct upload on, the report is sent right away; otherwise,
                                // or when that send fails, it is saved as a dump file to be sent on
                                // a later start.
                                if (!CoreContext.getInstance().getOption().getCrashDirectUploadFlag()
                                        || !Sender.sendException(report, StateData.ServerAddress + SERVER_CRASH_URL)) {
                                    DumpFileManager.getInstance(getContext()).saveDumpData(report);
                                }
                            } catch (Throwable th) {
                            }
                        }
                    });
                    anrWatchdog.start();
                }
            }
            Logger.d("Crash", LogOption.Type.ALWAYS, "Crash UUID", StateData.uuid);
            // Dump files left by earlier failed or deferred sends are retried here; each is
            // deleted only when its send's handler receives a message.
            String[] fileList = checkDumpFile();
            if (fileList.length > 0) {
                for (String file : fileList) {
                    dumpFileUpload(file);
                }
            }
            EventPathManager.clear();
        }
    }

    public static IMQAOption getOption() {
        return CoreContext.getInstance().getOption();
    }

    public static Context getContext() {
        return CoreContext.getInstance().getAppContext();
    }

    @SuppressLint("NewApi")
    public static void InitializeAndStartSession(Context context, String appFlavor, String ApiKey, boolean isgzip) {
        // Only this overload sets StateData.isGzip, and it does so before any limit is checked, so
        // the flag is set even when a limit later turns the agent off.
        StateData.isGzip = isgzip;
        IMQAOption option = new IMQAOption();
        if (CoreContext.getInstance().getOption() == null) {
            option.setProjectKey(ApiKey);
            IMQAServiceOption.initOption(getContext(), getContext().getPackageName(), option);
            CoreContext.getInstance().setImqaOption(option);
        }
        IMQACrashAgent.InitializeAndStartSession(context, appFlavor, ApiKey, option);
    }

    /**
     * Reported with an empty message and rank Critical.
     */
    public static void SendException(Exception e) {
        SendException(e, "", ErrorRank.Critical);
    }

    public static void SetLogCat(boolean toggle) {
        StateData.ToggleLogCat = toggle;
    }

    /**
     * Leaves any earlier LogFilter unchanged, so only the two-argument form sets or replaces the
     * filter.
     */
    public static void SetLogging(int line) {
        StateData.TransferLog = true;
        StateData.LogLine = line;
    }

    public static void SetLogging(int line, String filter) {
        StateData.TransferLog = true;
        StateData.LogLine = line;
        StateData.LogFilter = filter;
    }

    public static void SendException(Exception e, String Message) {
        SendException(e, Message, ErrorRank.Critical);
    }

    public static void SendException(Exception e, String Message, ErrorRank rank) {

        // Goes to Sender.EXCEPTION_URL with no dump-file fallback: the boolean result is ignored,
        // and a JSONException only prints its stack trace, so that report is not saved.
        ErrorReport report = ErrorReportFactory.CreateErrorReport(e, Message, rank, StateData.AppContext, StateData.uuid);
        try {
            io.ralvotro.crash.common.Sender.sendException(report, Sender.EXCEPTION_URL);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    @SuppressLint("NewApi")
    public static void SendSession(Context context, String ApiKey) {
        sendSession(context, ApiKey);
    }

    /**
     * Builds the session from the context and sends it to Sender.SESSION_URL; a JSONException only
     * prints its stack trace.
     */
    public static void sendSession(Context context, String ApiKey) {
        SessionInfo session = SessionInfoFactory.CreateSessionInfo(context);
        try {
            Sender.sendSession(session, Sender.SESSION_URL);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns false when there is no PackageManager, when the check throws a RuntimeException, or
     * when the permission is not granted.
     */
    public static boolean hasPermission(final String permission, final Context context) {

        final PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        try {
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (final RuntimeException e) {
            return false;
        }
        return false;
    }

    public static String GetCachePath() {
        Logger.d("IMQA Crash Client", "GET Cache Path");
        // Relies on StateData.AppContext, which InitializeAndStartSession sets only on its first
        // call that passes every limit.
        File cacheDir = StateData.AppContext.getCacheDir();
        File crashDir = new File(cacheDir.getAbsolutePath() + "/imqa");
        // Creates the imqa folder under the cache directory on first use; the same path is
        // returned whether or not mkdir succeeds.
        if (!crashDir.exists()) {
            crashDir.mkdir();
        }

        return crashDir.getAbsolutePath();
    }


    public static long boottime;

    public static long getBoottime() {
        return boottime;
    }

    /**
     * Get Android API Level
     */
    public static int getAPILevel() {
        try {
            // Reads SDK_INT by reflection; if that throws, the older string field
            // Build.VERSION.SDK is parsed instead.
            return Build.VERSION.class.getField("SDK_INT").getInt(null);
        } catch (final Exception e) {
            return Integer.parseInt(Build.VERSION.SDK);
        }
    }

    /**
     * Looked for with direct upload on too, as a report whose direct send failed is kept as a dump file.
     */
    public static String[] checkDumpFile() {
        Logger.d("Crash", LogOption.Type.ALWAYS, "IMQA Crash", "CheckDump File");
        // Logs each file name under the Crash platform before returning the list unchanged.
        String[] fileList = DumpFileManager.getInstance(CoreContext.getInstance().getAppContext()).getFileList();
        for (String file : fileList) {
            Logger.d("Crash", LogOption.Type.ALWAYS, "IMQA CrashFile", file);
        }
        return fileList;
    }

    public static void dumpFileUpload(final String file) {
        try {
            StringBuilder sb = new StringBuilder();
            // Lines are joined with no separator before parsing, and data.toString() re-serializes
            // the parsed JSON as the upload body; an unreadable or invalid file only prints a
            // stack trace and stays on disk.
            BufferedReader br = new BufferedReader(DumpFileManager.getInstance(CoreContext.getInstance().getAppContext()).readDumpFile(file));
            String line;
            while ((line = br.readLine()) != null){
                sb.append(line);
            }
            JSONObject data = new JSONObject(sb.toString());

            Handler.Callback callback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    DumpFileManager.getInstance(CoreContext.getInstance().getAppContext()).deleteDumpFile(file);
                    return true;
                }
            };
            // new Handler(callback) binds to the calling thread's Looper, so this must run on a
            // thread that has one, and the callback deletes the file on any message that handler
            // receives.
            Sender.sendException(data.toString(), StateData.ServerAddress+SERVER_CRASH_URL, new Handler(callback));

        } catch (IOException e){
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void leaveBreadcrumb() {
        // Records an event path item with an empty message; the message variant below passes the
        // caller's text with the same first argument.
        EventPathManager.createEventPathItem(2, "");
    }

    public static void leaveBreadcrumb(String message) {
        EventPathManager.createEventPathItem(2, message);
    }
    /**
     * Appended to StateData.ServerAddress for ANR reports and dump uploads.
     */
    private  static final String SERVER_CRASH_URL = "/client/send/exception";

}
