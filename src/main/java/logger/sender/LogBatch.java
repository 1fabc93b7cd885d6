/*
 * Holds logs as a batch identified by a UUID and exposes them as a List that supports reading,
 * appending and sizing by delegating to an internal ArrayList.
 */
package logger.sender;

import com.pridalio.android.logger.LogData;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class LogBatch extends AbstractList<LogData> {

    /**
     * Shared counter that supplies the low half of each generated batch id, incremented atomically
     * so concurrent callers never receive the same value.
     */
    public static AtomicLong nextId = new AtomicLong();

    public final List<LogData> logs;
    public final UUID batchId;

    public static UUID generateBatchId() {
        // The high 64 bits are the current time in milliseconds and the low 64 bits are the
        // counter, so two batches created in the same millisecond still differ, for example by
        // counter values 0 and 1.
        return new UUID(System.currentTimeMillis(), nextId.getAndIncrement());
    }

    public LogBatch() {
        this(new ArrayList<LogData>());
    }

    public LogBatch(List<LogData> logs) {
        this(generateBatchId(), logs);
    }

    public LogBatch(UUID batchId, final List<LogData> logs) {
        // Copies the given list, so later changes to the caller's list do not alter the batch.
        this.logs = new ArrayList<LogData>(logs);
        this.batchId = batchId;
    }

    public UUID getBatchId() {
        return batchId;
    }

    public LogData getLog(int index) {
        return logs.get(index);
    }

    @Override
    public LogData get(int index) {
        return getLog(index);
    }

    public boolean addLog(final LogData log) {
        return logs.add(log);
    }

    @Override
    public boolean add(final LogData log) {
        return addLog(log);
    }

    @Override
    public int size() {
        return logs.size();
    }

    /**
     * Overwrites the create time of every log with the same value.
     */
    public void setTimestamps(final long createdTimestamp) {
        for (LogData log : logs) {
            log.setCreateTime(createdTimestamp);
        }
    }
}
