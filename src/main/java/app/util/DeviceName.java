/*
 * Static string helpers for a display name of the device and for splitting a phone number into
 * three hyphen-separated groups.
 */
package app.util;

import android.os.Build;

public class DeviceName {
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // A model already starting with the manufacturer, ignoring case, is used alone: maker
        // "abc" with model "abc 5" gives "Abc 5", with model "Z9" gives "Abc Z9".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String formatPhoneNumber(String phoneNumber) {
        // First three characters, the middle, then the last four: "01012345678" gives
        // "010-1234-5678"; a string shorter than seven characters throws.
        return String.format("%s-%s-%s", phoneNumber.substring(0, 3), phoneNumber.substring(3, phoneNumber.length() - 4), phoneNumber.substring(phoneNumber.length() - 4));
    }

    public static String[] splitPhoneNumber(String phoneNumber) {
        return new String[]{phoneNumber.substring(0, 3), phoneNumber.substring(3, phoneNumber.length() - 4), phoneNumber.substring(phoneNumber.length() - 4)};
    }

    public static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            // Only the first character is raised to upper case; the rest is kept unchanged.
            return Character.toUpperCase(first) + str.substring(1);
        }
    }
}
