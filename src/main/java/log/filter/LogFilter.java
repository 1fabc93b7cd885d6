/*
 * Base for log filters: a public enabled flag and an evaluate method that scores one entry as an
 * int.
 */
package log.filter;

import com.pridalio.android.logger.LogData;

public abstract class LogFilter {

    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public abstract int evaluate(LogData log);

}
