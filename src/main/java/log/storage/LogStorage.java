/*
 * Storage contract for log batches: take the oldest batch, append one, or delete one.
 */
package log.storage;

import logger.sender.LogBatch;

import java.io.IOException;

public interface LogStorage {
    LogBatch pollOldest() throws Exception;
    void append(LogBatch batch) throws IOException;
    boolean delete(LogBatch batch);
}
