package com.elvelia.and.base.tracker.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * shared preference util
 */
public final class PrefsUtil {

    // 앱 목록 수집을 위한 pref 명
    public static final String PREF_USAGE_COLLECT_APP_LIST = "PREF_AMORE_COMMON_COLLECT_APP_LIST";

    // 사용자 정보를 조회 위한 pref 명
    public static final String PREF_USAGE_TAGGING_USER_INFO = "PREF_AMORE_COMMON_TAGGING_USER_INFO";

    /**
     * 어플 정보를 등록를 등록 위한 pref 값
     */
    // ADID
    public static final String PREF_VALUE_COLLECT_APP_LIST_ADID = "collect_app_list_adid";

    // 설치된 앱 정보를 수집한 날짜를 기록
    public static final String PREF_VALUE_COLLECT_APP_LIST_LAST_EXE_TIME = "collect_app_list_last_time";

    // 어플 정보를 등록를 등록 위한 pref 값
    // GA ClientID
    public static final String PREF_VALUE_TAGGING_GA_CID = "google_cid";

    // Tagging Device Category
    public static final String PREF_VALUE_TAGGING_DEVICE_CATEGORY = "device_category";

    // Tagging Device ID
    public static final String PREF_VALUE_TAGGING_APP_DEVICE_ID = "device_device_id";

    // tagging 사용자 정보를 위한 pref 값
    // 사용자 성별
    public static final String PREF_VALUE_TAGGING_USER_GENDER = "gender";
    // 사용자 나이
    public static final String PREF_VALUE_TAGGING_USER_AGE = "age";
    // 응용 언어 정보
    public static final String PREF_VALUE_TAGGING_PAGE_LANGUAGE = "page_language";
    // 응용 국가 정보
    public static final String PREF_VALUE_TAGGING_PAGE_COUNTRY = "page_country";
    // loginStatus
    public static final String PREF_VALUE_TAGGING_USER_LOGIN_STATUS = "login_status";
    // LoginType
    public static final String PREF_VALUE_TAGGING_USER_LOGIN_TYPE = "login_type";
    // userProfileNumber
    public static final String PREF_VALUE_TAGGING_USER_PROFILE_NUMBER = "customer_profile_number";
    // userProfileId
    public static final String PREF_VALUE_TAGGING_USER_PROFILE_ID = "customer_profile_id";
    // yearOfBirth
    public static final String PREF_VALUE_TAGGING_USER_YEAR_OF_BIRTH = "year_of_birth";
    // site
    public static final String PREF_VALUE_TAGGING_SITE = "site";
    // site title
    public static final String PREF_VALUE_TAGGING_SITE_TITLE = "site_title";
    // PREF_VALUE_TAGGING_USER_CUSTOMER_LEVEL
    public static final String PREF_VALUE_TAGGING_USER_CUSTOMER_LEVEL = "customer_level";
    // PREF_VALUE_TAGGING_USER_BEAUTYPOINT_USER
    public static final String PREF_VALUE_TAGGING_USER_BEAUTYPOINT_USER = "beautypoint_user";
    // PREF_VALUE_TAGGING_USER_IS_EMPLOYEE
    public static final String PREF_VALUE_TAGGING_USER_IS_EMPLOYEE = "is_employee";

    /**
     * pref를 얻어 온다.
     *
     * @param context
     * @param name
     * @return
     */
    public static SharedPreferences getPreference(Context context, String name) {
        // Returns null for a null context or an empty or null name. Every accessor below treats
        // that as "no preferences".
        if (context == null || name == null || name.length() <= 0) {
            return null;
        }

        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * pref로부터 boolean값을 얻어 온다.
     *
     * @param context
     * @param name
     * @param key
     * @param defValue
     * @return
     */
    public static boolean getBooleanValue(Context context, String name, String key, boolean defValue) {
        // Returns false on missing context, key or preferences, regardless of defValue.
        if (context == null || key == null) {
            return false;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            return pref.getBoolean(key, defValue);
        }

        return false;
    }

    /**
     * pref로부터 float값을 얻어 온다.
     *
     * @param context
     * @param name
     * @param key
     * @param defValue
     * @return
     */
    public static float getFloatValue(Context context, String name, String key, float defValue) {
        // Unlike the boolean getter, this returns defValue in every fallback path.
        if (context == null || key == null) {
            return defValue;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            return pref.getFloat(key, defValue);
        }

        return defValue;
    }

    /**
     * pref로부터 float값을 얻어 온다.
     *
     * @param context
     * @param name
     * @param key
     * @return
     */
    public static float getFloatValue(Context context, String name, String key) {
        // The default is 1.0f when the key is absent.
        return getFloatValue(context, name, key, 1.0f);
    }

    /**
     * Pref로부터 int값을 얻어 온다.
     *
     * @param context
     * @param name
     * @param key
     * @return
     */
    public static int getIntValue(Context context, String name, String key) {
        // Returns 0 both when the key is absent and when it cannot be read.
        if (context == null || key == null) {
            return 0;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            return pref.getInt(key, 0);
        }

        return 0;
    }

    /**
     * pref로부터 long값을 얻어 온다.
     *
     * @param context
     * @param name
     * @param key
     * @return
     */
    public static long getLongValue(Context context, String name, String key) {
        // Returns 0 both when the key is absent and when it cannot be read. Callers cannot tell a
        // stored 0 from "never set".
        if (context == null || key == null) {
            return 0L;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            return pref.getLong(key, 0L);
        }

        return 0L;
    }

    /**
     * pref로부터 String값을 얻어 온다.
     *
     * @param context
     * @param name
     * @param key
     * @param defValue
     * @return
     */
    public static String getStringValue(Context context, String name, String key, String defValue) {
        // Returns "" when the context or key is null, even if a different defValue was given.
        // defValue applies only when the key is absent from existing preferences.
        if (context == null || key == null) {
            return "";
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            return pref.getString(key, defValue);
        }

        return "";
    }

    /**
     * pref로부터 String값을 얻어 온다.
     *
     * @param context
     * @param name
     * @param key
     * @return
     */
    public static String getStringValue(Context context, String name, String key) {
        // The default is "" when the key is absent.
        return getStringValue(context, name, key, "");
    }


    /**
     * pref에 boolean값을 등록한다.
     *
     * @param context
     * @param name
     * @param key
     * @param value
     */
    public static boolean setBooleanValue(Context context, String name, String key, boolean value) {
        // Returns true once the write is queued. apply() is asynchronous, so true does not mean it
        // has reached disk.
        if (context == null || key == null) {
            return false;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                editor.putBoolean(key, value);
                editor.apply();
                return true;
            }
        }

        return false;
    }

    /**
     * pref에 float값을 등록한다.
     *
     * @param context
     * @param name
     * @param key
     * @param value
     */
    public static void setFloatValue(Context context, String name, String key, float value) {
        // Fails silently on a null context, null key or empty name. The same holds for the other
        // setters.
        if (context == null || key == null) {
            return;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                editor.putFloat(key, value);
                editor.apply();
            }
        }
    }

    /**
     * pref에 int값을 등록한다.
     *
     * @param context
     * @param name
     * @param key
     * @param value
     */
    public static void setIntValue(Context context, String name, String key, int value) {
        if (context == null || key == null) {
            return;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        }
    }

    /**
     * pref에 long값을 등록한다.
     *
     * @param context
     * @param name
     * @param key
     * @param value
     */
    public static void setLongValue(Context context, String name, String key, long value) {
        if (context == null || key == null) {
            return;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                editor.putLong(key, value);
                editor.apply();
            }
        }
    }

    /**
     * pref에 String값을 등록한다.
     *
     * @param context
     * @param name
     * @param key
     * @param value
     */
    public static void setStringValue(Context context, String name, String key, String value) {
        if (context == null || key == null) {
            return;
        }

        SharedPreferences pref = getPreference(context, name);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                // A null value removes the key in SharedPreferences. A later get then returns the
                // default.
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

    /**
     * ADID
     *
     * @param context
     * @return
     */
    public static String getAdid(Context context) {
        // ADID and the collection timestamp live in a separate preferences file from the tagging
        // values.
        return getStringValue(context, PREF_USAGE_COLLECT_APP_LIST, PREF_VALUE_COLLECT_APP_LIST_ADID);
    }

    /**
     * ADID
     *
     * @param context
     * @param adid
     */
    public static void setAdid(Context context, String adid) {
        setStringValue(context, PREF_USAGE_COLLECT_APP_LIST, PREF_VALUE_COLLECT_APP_LIST_ADID, adid);
    }

    /**
     * 설치된 앱 정보를 수집한 날짜를 기록
     *
     * @param context
     * @return
     */
    public static long getCollectAppInfosLastTime(Context context) {
        // Returns 0 when nothing has been recorded yet.
        return getLongValue(context, PREF_USAGE_COLLECT_APP_LIST, PREF_VALUE_COLLECT_APP_LIST_LAST_EXE_TIME);
    }

    /**
     * 설치된 앱 정보를 수집한 날짜를 기록
     *
     * @param context
     * @param timeMillisecond
     */
    public static void setCollectAppInfosLastTime(Context context, long timeMillisecond) {
        setLongValue(context, PREF_USAGE_COLLECT_APP_LIST, PREF_VALUE_COLLECT_APP_LIST_LAST_EXE_TIME, timeMillisecond);
    }

    /**
     * GA ClientID
     *
     * @param context
     * @return
     */
    public static String getTaggingGACID(Context context) {
        // Returns "" until init has stored a client ID.
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_GA_CID);
    }

    /**
     * GA ClientID
     *
     * @param context
     * @param value
     */
    public static void setTaggingGACID(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_GA_CID, value);
    }

    /**
     * get Tagging Device category
     *
     * @param context
     * @return
     */
    public static String getTaggingDeviceCategory(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_DEVICE_CATEGORY);
    }

    /**
     * Tagging device category
     *
     * @param context
     * @param value
     */
    public static void setTaggingDeviceCategory(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_DEVICE_CATEGORY, value);
    }

    /**
     * User 성별
     *
     * @param context
     * @return
     */
    public static String getTaggingUserGender(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_GENDER);
    }

    /**
     * User 성별
     *
     * @param context
     * @param value
     */
    public static void setTaggingUserGender(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_GENDER, value);
    }

    /**
     * 고객 등급
     * customer_level
     *
     * @param context
     * @return
     */
    public static String getTaggingCustomerLevel(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_CUSTOMER_LEVEL);
    }

    /**
     * 고객 등급
     * customer_level
     *
     * @param context
     * @param value
     */
    public static void setTaggingCustomerLevel(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_CUSTOMER_LEVEL, value);
    }

    /**
     * 뷰티포인트 사용자
     * beautypoint_user
     *
     * @param context
     * @return
     */
    public static String getTaggingBeautypointUser(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_BEAUTYPOINT_USER);
    }

    /**
     * 뷰티포인트 사용자
     * beautypoint_user
     *
     * @param context
     * @param value
     */
    public static void setTaggingBeautypointUser(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_BEAUTYPOINT_USER, value);
    }


    /**
     * User 나이
     * age
     *
     * @param context
     * @return
     */
    public static String getTaggingUserAge(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_AGE);
    }

    /**
     * User 나이
     * age
     *
     * @param context
     * @param value
     */
    public static void setTaggingUserAge(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_AGE, value);
    }

    /**
     * 언어 정보
     * page_language
     *
     * @param context
     * @return
     */
    public static String getTaggingPageLanguage(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_PAGE_LANGUAGE);
    }

    /**
     * 언어 정보
     * page_language
     *
     * @param context
     * @param value
     */
    public static void setTaggingPageLanguage(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_PAGE_LANGUAGE, value);
    }

    /**
     * 국가정보
     * page_country
     *
     * @param context
     * @return
     */
    public static String getTaggingPageCountry(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_PAGE_COUNTRY);
    }

    /**
     * 국가정보
     * page_country
     *
     * @param context
     * @param value
     */
    public static void setTaggingPageCountry(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_PAGE_COUNTRY, value);
    }

    /**
     * login status
     *
     * @param context
     * @return
     */
    public static String getTaggingLoginStatus(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_STATUS);
    }

    /**
     * login status
     *
     * @param context
     * @param value
     */
    public static void setTaggingLoginStatus(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_STATUS, value);
    }

    /**
     * login Type
     *
     * @param context
     * @return
     */
    public static String getTaggingLoginType(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_TYPE);
    }

    /**
     * login type
     *
     * @param context
     * @param value
     */
    public static void setTaggingLoginType(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_TYPE, value);
    }


    /**
     * site_title
     *
     * @param context
     * @return
     */
    public static String getTaggingSiteTitle(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_SITE_TITLE);
    }

    /**
     * site_title
     *
     * @param context
     * @param value
     */
    public static void setTaggingSiteTitle(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_SITE_TITLE, value);
    }

    /**
     * site
     *
     * @param context
     * @return
     */
    public static String getTaggingSite(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_SITE);
    }

    /**
     * site
     *
     * @param context
     * @param value
     */
    public static void setTaggingSite(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_SITE, value);
    }

    /**
     * ProfileId
     *
     * @param context
     * @return
     */
    public static String getTaggingUserProfileId(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_PROFILE_ID);
    }

    /**
     * ProfileId
     *
     * @param context
     * @param value
     */
    public static void setTaggingUserProfileId(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_PROFILE_ID, value);
    }

    /**
     * ProfileNumber
     *
     * @param context
     * @return
     */
    public static String getTaggingUserProfileNumber(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_PROFILE_NUMBER);
    }

    /**
     * ProfileNumber
     *
     * @param context
     * @param value
     */
    public static void setTaggingUserProfileNumber(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_PROFILE_NUMBER, value);
    }

    /**
     * YearOfBirth
     *
     * @param context
     * @return
     */
    public static String getTaggingUserYearOfBirth(Context context) {
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_YEAR_OF_BIRTH);
    }

    /**
     * YearOfBirth
     *
     * @param context
     * @param value
     */
    public static void setTaggingUserYearOfBirth(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_YEAR_OF_BIRTH, value);
    }

    /**
     * is_employee
     *
     * @param context
     * @return
     */
    public static String getTaggingIsEmployee(Context context) {
        // Defaults to "N" only when the key is absent. After resetUserData, the stored value is
        // "".
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_IS_EMPLOYEE, "N");
    }

    /**
     * is_employee
     *
     * @param context
     * @param value
     */
    public static void setTaggingIsEmployee(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_IS_EMPLOYEE, value);
    }

    /**
     * customer_device DEVICE ID
     * 사용자의 디바이스 ID
     *
     * @param context
     * @return
     */
    public static String getTaggingDeviceId(Context context) {
        // Returns "" when no device ID has been stored.
        return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_APP_DEVICE_ID);
    }

    /**
     * customer_device DEVICE ID
     * 사용자의 디바이스 ID
     *
     * @param context
     * @param value
     */
    public static void setTaggingDeviceId(Context context, String value) {
        setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_APP_DEVICE_ID, value);
    }
}
