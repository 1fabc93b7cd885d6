package logger.sender;

import com.pridalio.android.logger.LogData;

import java.util.Map;

/**
 * Returns entries to be merged into the given log.
 */
public interface LogEnricher {

    /**
     * Returned entries are merged into the log by the queue worker.
     */
    Map<String, Object> enrich(LogData log);

}
