/*
 * Buffers dump records from any thread and writes them on one background thread. addData appends
 * to a linked list under the instance lock, and run polls that list, removes the head under the
 * same lock and passes it to DumpFileManager.saveDumpData. The owner must start the thread, and
 * records wait in the list until the core is initialized and the agent is running.
 */
package io.ralvotro.mpm.collector;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;

public class DumpMassageQueue extends Thread{
    /**
     * Shared by producers and the run loop; adds and removes go through the instance lock.
     */
    public LinkedList<DumpData> messageQueue = new LinkedList<DumpData>();

    static public DumpMassageQueue dumpMassageQueue;

    /**
     * Created lazily on the first call with double-checked locking; the thread is not started
     * here.
     */
    static public DumpMassageQueue getInstance() {
        if (dumpMassageQueue == null) {
            synchronized (DumpMassageQueue.class) {
                if (dumpMassageQueue == null) {
                    dumpMassageQueue = new DumpMassageQueue();
                }
            }
        }

        return dumpMassageQueue;
    }

    synchronized public void addData(DumpData dumpData) {

        // The record is serialized for this log before the capacity check, so getDumpData also
        // runs for records that end up dropped.
        Logger.d("MPM", LogOption.Type.DATA_DUMP, "ADD_DUMP", dumpData.getClass().getSimpleName() + dumpData.getDumpData().toString());
        // The test is size > 1000 before adding, so the list holds at most 1001: at size 1000 one
        // more is added, and at 1001 the record is dropped.
        if (messageQueue.size() > 1000) {
            // queue is full: drop the data
            return;
        }

        messageQueue.add(dumpData);
    }
    public void clear() {
        messageQueue.clear();
    }
    /**
     * Starts a new dump file directly, without going through the queue.
     */
    public void initData() {
        DumpFileManager.getInstance().initDumpFile();
    }

    @Override
    public void run() {
        Thread.currentThread().setName("IMQADumpMassageQueue");
        DumpData dumpData;
        // The loop has no exit; an interrupt during sleep is logged and polling goes on.
        while (true) {
            // The queue is polled every 10 ms and items are held until the core is initialized and
            // the agent is running. The remove is done under addData's lock.
            if (messageQueue.size() > 0 && CoreContext.getInstance().isInit() && IMQAMpmAgent.isRunning()) {
                try {
                    synchronized (this) {
                        dumpData = messageQueue.remove(0);
                    }
                    // The write happens outside the lock, so producers are not blocked during file
                    // I/O; any exception is logged and the loop goes on.
                    DumpFileManager.getInstance().saveDumpData(dumpData);
                } catch (NullPointerException e) {
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    Logger.d("MPM", LogOption.Type.DATA_DUMP, "DumpQueue", writer.toString());
                } catch (Exception e) {
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    Logger.d("MPM", LogOption.Type.DATA_DUMP, "DumpQueue", writer.toString());
                }
            }

            try {
                sleep(10);
            } catch (InterruptedException e) {
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                Logger.e("MPM", LogOption.Type.DATA_DUMP, "DumpQueue", writer.toString());
            }
        }
    }
}
