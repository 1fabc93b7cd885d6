/*
 * Pushes user identity and profile fields to the Braze (Appboy) SDK, using the context from
 * AmoreTracker. setAppBoyUserData switches to the profile id and then sets birth date and gender,
 * while resetAppBoyUser switches back to a device-derived id. Every SDK call sits in a try block
 * that swallows failures, so callers get defaults or silent no-ops.
 */
package com.elvelia.and.base.tracker.util;

import android.text.TextUtils;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.enums.Gender;
import com.appboy.enums.Month;

/**
 * Braze library util
 */
public class BrazeUtil {

    /**
     * Get App Boy Month
     *
     * @param value str
     * @return Month
     */

    public static Month getAppboyMonth(String value) {
        // JANUARY is the fallback whenever the index lookup or Month.getMonth throws.
        Month month = Month.JANUARY;
        try {
            int number = getIndexOfMonth(value);
            month = Month.getMonth(number);
        } catch (Exception ignored) {
        }
        return month;
    }

    /**
     * get month
     *
     * @param str
     * @return int
     */
    public static int getIndexOfMonth(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            // Converts the one-based text to a zero-based index: "3" gives 2, while "1", "0",
            // negatives, empty text and non-numeric text all end up as 0.
            int month = Integer.parseInt(str) - 1;
            if (month > 0) {
                return month;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * get pushToken from braze
     *
     * @return pushToken
     */
    public static String getPushToken() {
        String token = null;
        try {
            // Returns null when the SDK call throws.
            token = Appboy.getInstance(AmoreTracker.getContext()).getAppboyPushMessageRegistrationId();
        } catch (Exception ignored) {
        }
        return token;
    }

    /**
     * reset App Boy User
     */
    public static void resetAppBoyUser() {
        try {
            // make Device ID
            String userId = APTrackerUtils.getDeviceId(AmoreTracker.getContext());
            // set userId
            Appboy.getInstance(AmoreTracker.getContext()).changeUser(userId);
        } catch (Exception ignored) {
        }
    }

    /**
     * set AppBoy User データ
     *
     * @param commonUserData
     */
    public static void setAppBoyUserData(GACommonUserData commonUserData) {
        try {
            // set User Id
            Appboy.getInstance(AmoreTracker.getContext()).changeUser(commonUserData.userProfileId);

            // get AppBoyUser
            AppboyUser user = Appboy.getInstance(AmoreTracker.getContext()).getCurrentUser();

            // date of birth
            Month month = BrazeUtil.getAppboyMonth(commonUserData.monthOfBirth);
            // Year and day must both parse as integers; if either fails, the exception also skips
            // the gender step below.
            user.setDateOfBirth(Integer.parseInt(commonUserData.yearOfBirth),
                    month,
                    Integer.parseInt(commonUserData.dayOfBirth));

            // Gender
            if (TextUtils.isEmpty(commonUserData.gender)) {
                user.setGender(Gender.UNKNOWN);
            } else if ("M".equals(commonUserData.gender)) {
                user.setGender(Gender.MALE);
            } else {
                // Any other non-empty value is sent as female, including a lowercase "m".
                user.setGender(Gender.FEMALE);
            }

        } catch (Exception ignored) {
        }
    }
}
