/*
 * Assembles ErrorReport objects at crash time. setHeader captures logcat output and session info.
 * An ErrorSendData is then built with a fresh set of resource snapshots from setCommonData. The
 * Java path adds the reporter tag, the rank and a CrashInfoResource for the throwable. The native
 * path only sets the Native rank and leaves NativeData unset.
 */
package io.ralvotro.crash.report;

import android.content.Context;

import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.crash.collector.CrashInfoResource;
import io.ralvotro.crash.collector.LogCatCollector;
import io.ralvotro.crash.collector.resource.AllStackResource;
import io.ralvotro.crash.collector.resource.CPUResource;
import io.ralvotro.crash.collector.resource.CustomKeyResource;
import io.ralvotro.crash.collector.resource.CustomLogResource;
import io.ralvotro.crash.collector.resource.EventPathResource;
import io.ralvotro.crash.session.SessionInfoFactory;

public class ErrorReportFactory {
    /**
     * reporter and rank feed the exception data; context is used for logcat and session info, and
     * uuid is not read.
     */
    public static ErrorReport CreateErrorReport(Throwable rawError, String reporter, ErrorRank rank, Context context, String uuid){
        ErrorReport report = new ErrorReport();

        // The header comes first, so logcat and session info are captured before the resource
        // snapshots below.
        setHeader(report, context);

        report.ErrorData = CreateSendData(rawError,reporter,rank);

        return report;
    }

    public static ErrorReport CreateNativeErrorReport(Context context) {
        ErrorReport report = new ErrorReport();

        setHeader(report,context);

        report.ErrorData = CreateNativeSendData();

        return report;
    }

    public static ErrorReport setHeader(ErrorReport report, Context context) {
        // Both values are taken from the given context; the report is returned only for chaining.
        report.LogData = LogCatCollector.getLog(context);
        report.sessionInfo = SessionInfoFactory.CreateSessionInfo(context);
        return report;
    }

    public static ErrorSendData CreateSendData(Throwable rawError, String reporter, ErrorRank rank) {
        ErrorSendData data = new ErrorSendData();

        setCommonData(data);

        data.tag = reporter;

        data.rank = rank.value();

        // The throwable goes only into crashInfo; tag and rank come from the caller.
        data.crashInfo = new CrashInfoResource(rawError);

        return data;
    }

    public static ErrorSendData CreateNativeSendData() {
        ErrorSendData data = new ErrorSendData();

        setCommonData(data);

        // Native send data gets no tag and no crashInfo.
        data.rank = ErrorRank.Native.value();

        return data;
    }

    public static ErrorSendData setCommonData(ErrorSendData data) {
        // Each resource reads its state when constructed, so the report reflects the moment this
        // runs. CPUResource and CustomKeyResource also replace their shared static fields.
        data.allCallstack = new AllStackResource();
        data.deviceData = new DeviceData();
        data.cpuResource = new CPUResource();
        data.memoryResource = new MemoryResource();
        data.eventpaths = new EventPathResource();
        data.customKey = new CustomKeyResource();
        data.customLog = new CustomLogResource();
        return data;
    }


}
