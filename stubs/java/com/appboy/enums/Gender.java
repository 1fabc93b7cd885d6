/* Stand-in for the Braze (Appboy) gender values (SDK not served). */
package com.appboy.enums;

public enum Gender {
    MALE, FEMALE, UNKNOWN
}
