/*
 * Runnable run on the client's executor that reports each log the sender stored instead of sending
 * to the receiver's onLogDropped, one log at a time.
 */
package logger.sender;

import com.pridalio.android.logger.LogData;

import java.util.List;

public class LogDroppedTask implements Runnable {

    public final LogNcrashClient logger;
    public final List<LogData> logs;

    public LogDroppedTask(final LogNcrashClient logger, final List<LogData> logs) {
        this.logger = logger;
        this.logs = logs;
    }

    @Override
    public void run() {
        for (LogData log : logs) {
            if (null != logger.receiver) {
                logger.receiver.onLogDropped(log);
            }
        }
    }
}
