package com.pridalio.android.process;

import java.io.IOException;

public class ProcStat extends ProcFile
{

    public final String[] mFields;

    public ProcStat(String path) throws IOException
    {
        super(path);

        // Splits on runs of whitespace, so array index = stat field number - 1: field 14 is index
        // 13.
        mFields = getContent().split("\\s+");
    }

    public static ProcStat forPid(int pid) throws IOException
    {
        return new ProcStat("/proc/" + pid + "/stat");
    }

    /**
     * Values are clock ticks, not milliseconds. A non-numeric field throws NumberFormatException,
     * and too few fields throw ArrayIndexOutOfBoundsException.
     */
    public long getUserTime() throws NumberFormatException
    {
        // (14) utime  %lu
        // Amount of time that this process has been scheduled in user mode,
        // measured in clock ticks (divide by sysconf(_SC_CLK_TCK)). This
        // includes guest time, guest_time (time spent running a virtual
        // CPU, see below), so that applications that are not aware of the
        // guest time field do not lose that time from their calculations.
        return Long.parseLong(mFields[13]);
    }

    public long getSystemTime() throws NumberFormatException
    {
        // (15) stime  %lu
        // Amount of time that this process has been scheduled in kernel
        // mode, measured in clock ticks (divide by sysconf(_SC_CLK_TCK)).
        return Long.parseLong(mFields[14]);
    }

    /**
     * Field 22 is index 21; the ticks count from system boot, not from the epoch.
     */
    public long getStartTime() throws NumberFormatException
    {
        // (22) starttime  %llu
        // The time the process started after system boot.  In kernels
        // before Linux 2.6, this value was expressed in jiffies.  Since
        // Linux 2.6, the value is expressed in clock ticks (divide by
        // sysconf(_SC_CLK_TCK)).
        return Long.parseLong(mFields[21]);
    }

}
