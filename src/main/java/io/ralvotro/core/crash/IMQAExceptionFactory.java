/*
 * Assembles a crash report from a Throwable. setHeader fills the device and app identity fields of
 * an IMQAReportData. createSendData builds the IMQAErrorData body from the parsed call stack plus
 * a snapshot of device, CPU, memory, thread and event-path state. createErrorReport runs both
 * steps using CoreContext's app context. The CPU figure is read from the MonitoringThread
 * singleton's CPUMonitor item, so that monitor must already be registered.
 */
package io.ralvotro.core.crash;

import android.content.Context;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.crash.data.CallStackData;
import io.ralvotro.core.crash.data.IMQAErrorData;
import io.ralvotro.core.crash.data.IMQAReportData;
import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.dump.Resource.stacktrace.ThreadTraceResource;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.eventpath.EventPathManager;
import io.ralvotro.core.monitor.CPUMonitor;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.core.util.UnitCalculator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

@Deprecated
public class IMQAExceptionFactory {

    /**
     * The header is filled first, then the error body; tag is copied into the error data
     * unchanged.
     */
    public static IMQAReportData createErrorReport(Throwable e, String tag){
        IMQAReportData report = new IMQAReportData();

        setHeader(report);

        report.errorData = createSendData(e, tag, CoreContext.getInstance().getAppContext());

        return report;
    }

    public static IMQAErrorData createSendData(Throwable e,String tag, Context appContext){
        IMQAErrorData senddata = new IMQAErrorData();

        setCommonData(senddata, appContext);

        // The same printed callstack feeds ParseStackTrace, which takes errorName from its first
        // line, and crashCallstack, so the two always agree.
        String callstack = IMQACrashCallstack.getCallStack(e);
        CallStackData callStackData = IMQACrashCallstack.ParseStackTrace(e, callstack);
        senddata.errorName = callStackData.errorName;
        senddata.errorClassName = callStackData.className;
        senddata.lineNum = callStackData.lineNum;
        senddata.lastActivity = callStackData.activityName;
        senddata.crashCallstack = callstack;
        senddata.tag = tag;
        // rank is fixed at 0 for every report built here.
        senddata.rank = 0;

        return  senddata;
    }

    public static IMQAErrorData setCommonData(IMQAErrorData senddata, Context appContext) {

        /** callstack all data **/
        ThreadTraceResource threadTrace = new ThreadTraceResource();

        // Each thread's frames are joined into one string and stored under the same key that
        // getAllThreadTracing returned.
        HashMap<String,List<StackTraceElement>> allThreadTracing = threadTrace.getAllThreadTracing();
        Set<String> keySet = allThreadTracing.keySet();
        HashMap<String,String> hashMapThreadTrace = new HashMap<String,String>();

        for(String key:keySet){
            List<StackTraceElement> stackTraceElementList = allThreadTracing.get(key);
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement ste : stackTraceElementList) {
                // "\\n\\t" appends a literal backslash-n and backslash-t, not a newline and a tab,
                // so frames a and b become the single-line text a\n\tb\n\t, including a trailing
                // separator.
                sb.append(ste).append("\\n\\t");
            }
            String value = sb.toString();
            hashMapThreadTrace.put(key,value);
        }
        DeviceData deviceData = new DeviceData();

        senddata.all_callstack = hashMapThreadTrace;

        /** callstack all data **/

        senddata.gpson = deviceData.getGps() ? 1:0;
        senddata.wifion = deviceData.getWiFiNetwork()? 1:0;
        senddata.mobileon = deviceData.getMobileNetwork()? 1:0;
        senddata.scrwidth = deviceData.getWidthScreenSize();
        senddata.scrheight = deviceData.getHeightScreenSize();
        senddata.batterylevel = deviceData.getBatteryLevel();
        // Byte counts, here and for the app memory values below, are converted to megabytes by
        // UnitCalculator.
        senddata.availsdcard = UnitCalculator.byteToMegaByte(deviceData.getAvailableExternalMemorySize());
        senddata.rooted = deviceData.isRooted()? 1:0;

        MonitoringThread monitoringThread = MonitoringThread.getInstance();
        // The cast expects a CPUMonitorItem under CPUMonitor's simple name; if no item is stored
        // there, the getters below throw NullPointerException.
        CPUMonitorItem cpuMonitorItem = (CPUMonitorItem)monitoringThread.getMonitorItem(CPUMonitor.class.getSimpleName());

        float total =  Integer.valueOf(cpuMonitorItem.getUserUsage())
                + Integer.valueOf(cpuMonitorItem.getNiceUsage())
                + Integer.valueOf(cpuMonitorItem.getSystemUsage())
                + Integer.valueOf(cpuMonitorItem.getIdleUsage());

        // Only user time counts as used. For example, user 30, nice 5, system 15 and idle 50 give
        // a total of 100 and a cpuusage of (int)(30/100*100) = 30, so nice and system time stay
        // out of the figure. If all four are 0, the float division gives NaN, and the int cast
        // turns it into 0.
        float used =  Integer.valueOf(cpuMonitorItem.getUserUsage());

        senddata.cpuusage = (int) (used/total*100);

        MemoryResource memoryResource = new MemoryResource();

        senddata.appmemtotal = UnitCalculator.byteToMegaByte(memoryResource.getTotalMemory());
        senddata.appmemfree = UnitCalculator.byteToMegaByte(memoryResource.getFreeMemory());
        senddata.appmemmax = UnitCalculator.byteToMegaByte(memoryResource.getMaxMemory());
        senddata.appmemalloc = UnitCalculator.byteToMegaByte(memoryResource.getAllocMemory());
        senddata.sysmemlow = memoryResource.isLowMemory() ? 1: 0;



        senddata.xdpi = deviceData.getXDPI();
        senddata.ydpi = deviceData.getYDPI();
        senddata.scrorientation =  deviceData.getOrientation();

        // The event path list is attached as EventPathManager holds it when the report is built.
        senddata.eventpaths = EventPathManager.getInstance().getEventPathList();

        return  senddata;
    }


    /**
     * Fills report in place and returns the same object.
     */
    public static IMQAReportData setHeader(IMQAReportData report){
        DeviceData deviceData = new DeviceData();
        MemoryResource memoryResource = new MemoryResource();
        // The timestamp is formatted in UTC as "yyyy-MM-dd HH:mm:ss", so the device's own time
        // zone does not affect it.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date currentTimeZone = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = sdf.format(currentTimeZone);

        // boottime holds the current epoch milliseconds at the moment the header is built.
        report.boottime = System.currentTimeMillis();
        // imqaVersion and appversion both come from the same fixed string, not from the device.
        report.imqaVersion = "2.20.0";
        report.uuid = deviceData.getDevicesUUID();
        report.projectKey = CoreContext.getInstance().getOption().getIMQAKey();
        report.datetime = time;
        report.appversion = "2.20.0";

        report.osversion = deviceData.getDeviceOs();
        report.device = deviceData.getDeviceModel();
        report.kernelversion = deviceData.getKernelVersion();
        report.locale = deviceData.getLocale();
        report.carrier = deviceData.getCarrierName();

        report.stage = deviceData.getBuildType();
        report.build_id = deviceData.getApplicationId();
        report.version_code = deviceData.getVersionCode();
        report.version_name = deviceData.getVersionName();
        report.architecture = deviceData.getArchitecture();

        report.rooted = deviceData.isRooted()? 1:0;
        report.sysmemlow = memoryResource.isLowMemory() ? 1: 0;
        report.manufacturer = deviceData.getManufacturer();

        return report;
    }

}
