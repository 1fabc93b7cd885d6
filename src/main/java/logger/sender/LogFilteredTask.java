/*
 * Runnable run on the client's executor that reports each log caught by a filter to the receiver's
 * onFilteredLog. It passes the filter that matched the log, and skips logs while no receiver is
 * set.
 */
package logger.sender;

import com.pridalio.android.logger.LogData;

import java.util.List;

import log.filter.LogFilter;

public class LogFilteredTask implements Runnable {

    public final LogNcrashClient logger;
    public final List<LogData> logs;
    public final LogFilter filter;

    public LogFilteredTask(final LogNcrashClient logger,
                           final List<LogData> logs,
                           final LogFilter filter) {
        this.logger = logger;
        this.logs = logs;
        this.filter = filter;
    }

    @Override
    public void run() {
        for (LogData log : logs) {
            if (null != logger.receiver) {
                logger.receiver.onFilteredLog(log, filter);
            }
        }
    }
}
