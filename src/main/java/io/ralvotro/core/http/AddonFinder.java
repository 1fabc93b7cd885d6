/*
 * Chooses the addon type from the configured option on every call, so a change to the option takes
 * effect on the next call.
 */
package io.ralvotro.core.http;

import io.ralvotro.core.CoreContext;

/**
 * Picks the addon chosen by IMQAOption.httpAddonType; each call gives a fresh data holder.
 */
public class AddonFinder {

    public enum Addon {
        IMQA,
        JENNIFER
    }

    public static AddonData getAddon() {
        if (CoreContext.getInstance().getOption().getHttpAddonType() == Addon.JENNIFER) {
            return new JenniferAddonData();
        }
        return new ImqaAddonData();
    }

    /**
     * Both key helpers build a new holder only to read a key from it, which allocates one object
     * per call.
     */
    public static String getRequestKey() {
        return getAddon().getRequestKey();
    }

    public static String getResponseKey() {
        return getAddon().getResponseKey();
    }
}
