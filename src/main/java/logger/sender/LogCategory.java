package logger.sender;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.toast.core.util.Preconditions;

/**
 * The log categories with severity.
 */
public class LogCategory {

    public static final ConcurrentMap<String, LogCategory> registry = new ConcurrentHashMap<String, LogCategory>();

    public final String name;
    /**
     * Priority rises with severity: DEBUG is 0, FATAL is 4 and NONE is 5.
     */
    public final int priority;

    /**
     * A {@code LogCategory} for DEBUG logging.
     */
    public static final LogCategory DEBUG = new LogCategory("DEBUG", 0);

    /**
     * A {@code LogCategory} for INFO logging.
     */
    public static final LogCategory INFO = new LogCategory("INFO", 1);

    /**
     * A {@code LogCategory} for WARN logging.
     */
    public static final LogCategory WARN = new LogCategory("WARN", 2);

    /**
     * A {@code LogCategory} for ERROR logging.
     */
    public static final LogCategory ERROR = new LogCategory("ERROR", 3);

    /**
     * A {@code LogCategory} for FATAL logging.
     */
    public static final LogCategory FATAL = new LogCategory("FATAL", 4);

    /**
     * A {@code LogCategory} for NONE logging.
     */
    public static final LogCategory NONE = new LogCategory("NONE", 5);

    public LogCategory(final String name, final int priority) {
        // Names must be non-empty and priorities zero or more.
        Preconditions.checkNotNullOrEmpty(name, "Name cannot be null or empty.");

        if (priority < 0)
            throw new IllegalArgumentException("Priority must not be less than zero.");

        this.name = name;
        this.priority = priority;

        // Names are unique and case-sensitive. Defining an existing name again throws after the
        // fields are set.
        if (null != registry.putIfAbsent(name, this))
            throw new IllegalStateException("Level " + name + " has already benn defined.");

    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) return false;
        if (LogCategory.class != obj.getClass()) return false;
        if (this == obj) return true;

        LogCategory that = (LogCategory) obj;
        // hashCode uses the name alone. This stays consistent because equal categories always
        // share a name.
        return this.name.equals(that.name) && this.priority == that.priority;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
