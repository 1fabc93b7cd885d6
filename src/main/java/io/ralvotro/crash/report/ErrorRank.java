/*
 * Gives each rank a fixed int code from 0 to 2, which value() returns so that a report can carry
 * the rank as a number.
 */
package io.ralvotro.crash.report;

/**
 * How bad an error is: an uncaught crash, one the app reported, or a native crash.
 */
public enum ErrorRank {
    Unhandle(0),
    Critical(1),
    Native(2);

    public final int value;

    ErrorRank(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
