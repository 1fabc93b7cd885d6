/* Stand-in for the Braze (Appboy) months (SDK not served); getMonth takes a 0-based index. */
package com.appboy.enums;

public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    public static Month getMonth(int index) {
        return values()[index];
    }
}
