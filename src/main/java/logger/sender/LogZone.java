package logger.sender;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The API version with meta-data about a
 * {@code Logger} version.
 */
public final class LogZone {

    /**
     * Every constructed zone registers itself here under its exact name.
     */
    public static final ConcurrentMap<String, LogZone> registry = new ConcurrentHashMap<String, LogZone>();

    public final String name;

    /**
     * An {@code LogZone} for V1
     */
    public static final LogZone V1 = new LogZone("v1");

    /**
     * An {@code LogZone} for V2
     */
    public static final LogZone V2 = new LogZone("v2");

    /**
     * An {@code LogZone} for V3
     */
    public static final LogZone V3 = new LogZone("v3");

    /**
     * Create an {@code LogZone} with meta-data
     *
     * @param name the version name.
     */
    public LogZone(final String name) {
        this.name = name;
        // putIfAbsent makes registration atomic, so each name can be defined only once. A second
        // zone with the same name throws.
        if (null != registry.putIfAbsent(name, this))
            throw new IllegalStateException("API version " + name + " has already benn defined.");
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) return false;
        if (LogZone.class != obj.getClass()) return false;
        if (this == obj) return true;

        // Equality uses the name only, which matches hashCode.
        return name.equals(((LogZone) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Retrieve the {@code LogZone} corresponding to the given version value.
     *
     * @param versionValue the value of the version to retrieve
     * @return the matching {@code LogZone}
     * @throws IllegalArgumentException if the specified value does not match any existing version
     */
    public static LogZone fromName(String versionValue) {
        // The input is lowercased before lookup, so "V2" finds V2. A null value throws
        // NullPointerException.
        LogZone apiVersion = registry.get(versionValue.toLowerCase());
        if (null == apiVersion)
            throw new IllegalArgumentException("Unknown version constant [" + versionValue + "].");
        return apiVersion;
    }
}
