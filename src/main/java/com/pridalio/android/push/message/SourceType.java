/*
 * A two-valued source tag for messages. parse returns the constant whose name matches exactly,
 * case included, and LOCAL for any unmatched name.
 */
package com.pridalio.android.push.message;

public enum SourceType {

    LOCAL,
    REMOTE;

    public static SourceType parse(String value) {
        SourceType sourceType = LOCAL;
        try {
            sourceType = SourceType.valueOf(value);
        } catch (IllegalArgumentException e) {
            // Unknown values fall back to LOCAL.
        }
        return sourceType;
    }

}
