/*
 * Lists the three server zones and maps a stored name back to a zone, with a fallback.
 */
package app.toast.core;

/**
 * The push server environment a client talks to. It is stored by name in the preferences and in
 * parcels.
 */
public enum ServiceZone {
    REAL, ALPHA, BETA;

    public String getName() {
        return name();
    }

    /**
     * Unknown or null names give the fallback zone.
     */
    public static ServiceZone parseZone(String name, ServiceZone fallback) {
        for (ServiceZone zone : values()) {
            // The match ignores case, so "alpha" gives ALPHA. equalsIgnoreCase(null) is false, so
            // a null name never matches and the fallback is returned.
            if (zone.getName().equalsIgnoreCase(name)) {
                return zone;
            }
        }
        return fallback;
    }
}
