/*
 * Converts byte counts to whole megabytes and lets negative values through unchanged.
 */
package io.ralvotro.core.util;

public class UnitCalculator {
    /**
     * Whole megabytes, rounded down; a negative value (unknown) stays as is.
     */
    public static long byteToMegaByte(long bytes) {
        if (bytes < 0) {
            return bytes;
        }
        // Example: 5,000,000 bytes divided by 1,048,576 gives 4.
        return bytes / (1024 * 1024);
    }
}
