/*
 * Produces random identifiers: a short hex id and a UUID string.
 */
package app.toast.core.util;

import java.security.SecureRandom;
import java.util.UUID;

public class IdGenerator {

    /**
     * 16 random hex digits.
     */
    public static String generateRandomId() {
        // %016x pads with zeros, so the result is always 16 lowercase hex digits. A negative long
        // prints in two's-complement form.
        return String.format("%016x", new SecureRandom().nextLong());
    }

    public static String generateUniqueId() {
        return UUID.randomUUID().toString();
    }
}
