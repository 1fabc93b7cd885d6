/*
 * Stand-in for the Braze (Appboy) user (SDK not served): records the id, birth date and gender.
 */
package com.appboy;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;

public class AppboyUser {
    public String userId;
    public String dateOfBirth;
    public Gender gender;

    public boolean setDateOfBirth(int year, Month month, int day) {
        dateOfBirth = year + "-" + (month.ordinal() + 1) + "-" + day;
        // Always true here; Braze returns false when setting fails.
        return true;
    }

    public boolean setGender(Gender gender) {
        this.gender = gender;
        return true;
    }
}
