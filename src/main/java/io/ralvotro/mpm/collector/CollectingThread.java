/*
 * Counts foreground dump intervals on one daemon thread and turns every fileInterval-th interval
 * into a file rollover. Other threads set the foreground flag through setResThreadAlive, and this
 * loop reads it after each sleep.
 */
package io.ralvotro.mpm.collector;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

/**
 * Runs while the app is in the foreground (resThreadAlive). Every dump interval counts one dump;
 * after fileInterval dumps it starts a new dump file and, with periodic upload on, uploads the
 * finished ones.
 */
public class CollectingThread extends Thread {

    public static CollectingThread collectingThread;

    public volatile boolean resThreadAlive = false;
    public int dumpCount = 0;

    public static synchronized CollectingThread getInstance() {
        if (collectingThread == null) {
            collectingThread = new CollectingThread();
        }
        return collectingThread;
    }

    public CollectingThread() {
        super("IMQACollectingThread");
        setDaemon(true);
    }

    public boolean isResThreadAlive() {
        return resThreadAlive;
    }

    public void setResThreadAlive(boolean alive) {
        this.resThreadAlive = alive;
        // Resetting the count on every switch gives each foreground period a fresh file cycle.
        this.dumpCount = 0;
    }

    @Override
    public void run() {
        while (true) {
            // The option is read again on every pass, so a changed interval applies from the next
            // tick.
            IMQAOption option = CoreContext.getInstance().getOption();
            try {
                sleep(option.getDumpInterval());
            } catch (InterruptedException e) {
                // An interrupt ends the thread for good, and getInstance keeps returning the
                // finished thread.
                return;
            }
            if (!resThreadAlive) {
                continue;
            }
            dumpCount++;
            // Example: a dump interval of 5000 ms and a file interval of 6 give a new dump file
            // about every 30 s of foreground time.
            if (dumpCount >= option.getFileInterval()) {
                dumpCount = 0;
                Logger.d("MPM", LogOption.Type.DATA_DUMP, "CollectingThread", "new dump file");
                DumpFileManager.getInstance().initDumpFile();
                if (option.getUploadPeriod()) {
                    DumpFileManager.sendFile();
                }
            }
        }
    }
}
