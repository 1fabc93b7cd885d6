/*
 * Runnable run on the client's executor that passes each log of a sent list to the receiver's
 * onLog, skipping logs whenever no receiver is set.
 */
package logger.sender;

import com.pridalio.android.logger.LogData;

import java.util.List;

public class LogDispatchTask implements Runnable {

    public final LogNcrashClient logger;
    public final List<LogData> logs;

    public LogDispatchTask(final LogNcrashClient logger, final List<LogData> logs) {
        this.logger = logger;
        this.logs = logs;
    }

    @Override
    public void run() {
        for (LogData log : logs) {
            if (null != logger.receiver) {
                logger.receiver.onLog(log);
            }
        }
    }
}
