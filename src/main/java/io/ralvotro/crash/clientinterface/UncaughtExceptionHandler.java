package io.ralvotro.crash.clientinterface;

import android.util.Log;

import io.ralvotro.core.CoreContext;
import io.ralvotro.crash.collector.file.DumpFileManager;
import io.ralvotro.crash.common.Sender;
import io.ralvotro.crash.common.StateData;
import io.ralvotro.crash.report.ErrorRank;
import io.ralvotro.crash.report.ErrorReport;
import io.ralvotro.crash.report.ErrorReportFactory;

/**
 * Installs itself as the default handler for uncaught exceptions. Each crash becomes an error
 * report, sent at once with direct upload; without it, or when that send fails, it is saved as a
 * dump file for the next start. Then the handler that was there before runs.
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler previousHandler;

    public UncaughtExceptionHandler() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            if (StateData.ToggleLogCat) {
                Log.e("IMQACrash", "Uncaught exception in " + thread.getName(), throwable);
            }
            ErrorReport report = ErrorReportFactory.CreateErrorReport(throwable, "", ErrorRank.Unhandle, StateData.AppContext, StateData.uuid);
            if (!CoreContext.getInstance().getOption().getCrashDirectUploadFlag()
                    || !Sender.sendException(report, Sender.EXCEPTION_URL)) {
                DumpFileManager.getInstance(StateData.AppContext).saveDumpData(report);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
