/*
 * Runnable run on the client's executor that reports every log of a failed batch to the receiver's
 * onLogFailed, passing the same exception for each log.
 */
package logger.sender;

import com.pridalio.android.logger.LogData;

import java.util.List;

public class LogFailedTask implements Runnable {

    public final LogNcrashClient logger;
    public final List<LogData> logs;
    public final Exception error;

    public LogFailedTask(final LogNcrashClient logger,
                         final List<LogData> logs,
                         final Exception error) {
        this.logger = logger;
        this.logs = logs;
        this.error = error;
    }

    @Override
    public void run() {
        for (LogData log : logs) {
            // The receiver is checked again for each log, so clearing it partway through skips the
            // remaining logs.
            if (null != logger.receiver) {
                logger.receiver.onLogFailed(log, error);
            }
        }
    }

}
