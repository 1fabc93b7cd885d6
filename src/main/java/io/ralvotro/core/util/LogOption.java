/*
 * Holds one on/off switch per log category and answers whether a category is enabled.
 * Logger.checkLog calls isSetLog with a Type constant, and isSetLog maps that constant to its
 * matching field, or for ALL combines most of them. The fields are public, so callers switch
 * categories by assigning them directly. A new instance starts with every switch on. All switches
 * but printRemote are boxed Booleans, so assigning null to one makes any isSetLog call that reads
 * it throw a NullPointerException on unboxing.
 */
package io.ralvotro.core.util;

public class LogOption {
    /**
     * Every flag starts true, so nothing is filtered until a caller turns a category off.
     */
    public LogOption() {
        printAlways = true;
        printSocketLog = true;
        printResourceLog = true;
        printEventLog = true;
        printRenderLog = true;
        printProcessLog = true;
        printDataDumpLog = true;
        printDataUploadLog = true;
        printLifeCycleLog = true;
        printInitLog = true;
        printActivityLog = true;
        printCpuLog = true;
        printMemoryLog = true;
        printNetworkLog = true;
        printStacktraceLog = true;
        printStatisticsLog = true;
        printSystemServiceLog = true;
        printMonitorLog = true;
        printFragmentLog = true;
        printOutputStream = true;
        printInputStream = true;
        printDatabase = true;
        printAdditionalHttp = true;
        printBehavior = true;
        printDumpSize = true;
        printRemote = true;
        printCrash = true;
    }

    /**
     * Categories a log call can name; each constant but ALL has one field below and one case in
     * isSetLog.
     */
    public enum Type {
        ALL,
        ALWAYS,
        INIT,
        SOCKET,
        RESOURCE,
        EVENT,
        RENDER,
        PROCESS,
        DATA_DUMP,
        DATA_UPLOAD,
        LIFE_CYCLE,
        ACTIVITY,
        CPU,
        MEMORY,
        NETWORK,
        STACKTRACE,
        STATISTICS,
        SYSTEM_SERVICE,
        MONITOR,
        FRAGMENT,
        OUTPUT_STREAM,
        INPUT_STREAM,
        DATABASE,
        ADDITIONAL_HTTP,
        BEHAVIOR,
        DUMP_SIZE,
        CRASH,
        REMOTE
    }

    public Boolean printAlways;
    public Boolean printSocketLog;
    public Boolean printResourceLog;
    public Boolean printEventLog;
    public Boolean printRenderLog;
    public Boolean printProcessLog;
    public Boolean printDataDumpLog;
    public Boolean printDataUploadLog;
    public Boolean printLifeCycleLog;
    public Boolean printInitLog;
    public Boolean printActivityLog;
    public Boolean printCpuLog;
    public Boolean printMemoryLog;
    public Boolean printNetworkLog;
    public Boolean printStacktraceLog;
    public Boolean printStatisticsLog;
    public Boolean printSystemServiceLog;
    public Boolean printMonitorLog;
    public Boolean printFragmentLog;
    public Boolean printOutputStream;
    public Boolean printInputStream;
    public Boolean printDatabase;
    public Boolean printAdditionalHttp;
    public Boolean printBehavior;
    public Boolean printDumpSize;
    /**
     * The only primitive flag, so unlike the Boolean fields around it, it can never hold null.
     */
    public boolean printRemote;
    public Boolean printCrash;

    /**
     * Returns the flag behind the given type; a null type throws a NullPointerException from the
     * switch.
     */
    public boolean isSetLog(Type type) {
        switch(type) {
            case ALL:
                // True only when each flag named here is true; printAlways, printDataDumpLog and
                // printMonitorLog are not checked. The ors stop at the first false flag, so
                // turning printCrash off makes ALL false while ALWAYS stays true.
                return !(!printInitLog || !printSocketLog || !printResourceLog || !printEventLog || !printRenderLog || !printProcessLog
                        || !printDataUploadLog || !printLifeCycleLog || !printActivityLog
                        || !printCpuLog || !printMemoryLog || !printNetworkLog
                        || !printStacktraceLog || !printStatisticsLog || !printSystemServiceLog || !printFragmentLog
                        || !printOutputStream || !printInputStream
                        || !printDatabase || !printAdditionalHttp || !printBehavior || !printDumpSize || !printCrash || !printRemote);
            // ALWAYS reads printAlways alone, so no other switch affects it.
            case ALWAYS:
                return printAlways;
            case INIT:
                return printInitLog;
            case SOCKET:
                return printSocketLog;
            case RESOURCE:
                return printResourceLog;
            case EVENT:
                return printEventLog;
            case RENDER:
                return printRenderLog;
            case PROCESS:
                return printProcessLog;
            case DATA_DUMP:
                return printDataDumpLog;
            case DATA_UPLOAD:
                return printDataUploadLog;
            case LIFE_CYCLE:
                return printLifeCycleLog;
            case ACTIVITY:
                return printActivityLog;
            case CPU:
                return printCpuLog;
            case MEMORY:
                return printMemoryLog;
            case NETWORK:
                return printNetworkLog;
            case STACKTRACE:
                return printStacktraceLog;
            case STATISTICS:
                return printStatisticsLog;
            case SYSTEM_SERVICE:
                return printSystemServiceLog;
            case MONITOR:
                return printMonitorLog;
            case FRAGMENT:
                return printFragmentLog;
            case OUTPUT_STREAM:
                return printOutputStream;
            case INPUT_STREAM:
                return printInputStream;
            case DATABASE:
                return printDatabase;
            case ADDITIONAL_HTTP:
                return printAdditionalHttp;
            case BEHAVIOR:
                return printBehavior;
            case DUMP_SIZE:
                return printDumpSize;
            case CRASH:
                return printCrash;
            case REMOTE:
                return printRemote;
            // Every current constant has its own case, so this branch is reached only by a
            // constant added to Type without one, and such a type counts as enabled.
            default:
                return true;
        }
    }
}
