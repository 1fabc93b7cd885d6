package com.elvelia.and.base.tracker.util;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Object for user info
 */
public class GACommonUserData {

    // userProfileId
    public String userProfileId;
    /**
     * Raw user profile fields. Date parts are kept as strings and parsed only when sent to Braze.
     */
    public String userProfileNumber;
    public String yearOfBirth;
    public String monthOfBirth;
    public String dayOfBirth;
    public String gender;
    // beautyPointUser
    public String beautyPointUser;
    /**
     * Derived by setYearOfBirth rather than set independently.
     */
    public String age;
    // loginStatus
    public String loginStatus;
    // loginType
    public String loginType;
    // employee
    public String isEmployee = "N";
    // user level
    public String userLevel;

    /**
     * Tagging Page Title
     */
    public String pageTitle;

    /**
     * Tagging Page Type
     */
    public String pageType;

    /**
     * Breadcrumb Trail for App
     */
    public String breadCrumbTrail;

    /**
     * set User year of birth and age
     *
     * @param yearOfBirth str
     */
    public void setYearOfBirth(String yearOfBirth) {
        // Age is computed as the current calendar year minus the birth year, with no month or day
        // adjustment, so a birth year of 1990 yields "34" throughout the year 2024. A non-numeric
        // year leaves both age and yearOfBirth unchanged. A null year throws NumberFormatException
        // and is also ignored.
        try {

            // age
            Calendar cal = Calendar.getInstance(Locale.getDefault());
            int year = cal.get(Calendar.YEAR);
            int age = year - Integer.parseInt(yearOfBirth);
            this.age = Integer.toString(age);

            // Assigned only after parsing succeeds, so yearOfBirth and age are updated together or
            // not at all.
            this.yearOfBirth = yearOfBirth;

        } catch (NumberFormatException nfe) {
        }
    }

    /**
     * set User gender
     *
     * @param gender str
     */
    public void setGender(String gender) {
        // Null or empty input keeps the previous gender value.
        if (!TextUtils.isEmpty(gender)) {
            // Uppercasing here makes "male", "Male" and "MALE" all map to "M". Other values are
            // stored uppercased as given.
            gender = gender.toUpperCase();
            // convert to M, F
            switch (gender) {
                case "MALE":
                    gender = "M";
                    break;
                case "FEMALE":
                    gender = "F";
                    break;
                default:
                    break;
            }
            this.gender = gender;
        }
    }

}
