/*
 * Counts records under the instance lock, so the check against the maximum and the increment
 * cannot interleave between threads.
 */
package io.ralvotro.mpm.collector;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.DumpData;

/**
 * Entry point for dump records: queues each one for the dump file, at most
 * IMQAOption.maximumEventCount records per foreground period.
 */
public class CollectorManager {

    public static CollectorManager collectorManager = new CollectorManager();

    public int count = 0;

    public static CollectorManager getInstance() {
        return collectorManager;
    }

    public synchronized void collect(DumpData dumpData) {
        if (count >= CoreContext.getInstance().getOption().getMaximumEventCount()) {
            // Records past the limit are dropped, not held for later: with a maximum of 3, the
            // fourth collect returns until resetCount sets the count back to 0.
            return;
        }
        count++;
        DumpMassageQueue.getInstance().addData(dumpData);
    }

    public synchronized void resetCount() {
        count = 0;
    }
}
