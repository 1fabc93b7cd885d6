/*
 * Stores push settings in PreferenceStore files. One shared default store holds the app key,
 * country, did, language, service zone and user id, and a separate store per app key holds the
 * token and the agreement flags. A lazily created singleton owns both. Stores for each key are
 * opened on first use and cached in a map. The agreement is kept as a JSON string and is rebuilt
 * into a PushAgreement when read. Getters return null when nothing has been stored.
 */
package e.m.a.i.prefs;

import android.content.Context;
import android.text.TextUtils;

import app.toast.core.ServiceZone;
import toast.push.core.PushAgreement;
import toast.push.core.PushLogger;
import sdk.push.core.util.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push SDK 내에서 사용하는 설정 값을 저장하는 저장소를 관리하는 클래스입니다.
 * <p>
 * 저장소는 서비스 존 등 공용으로 사용되는 설정 값이 저장될 Default 저장소와
 * Push Token 등 키 별로 사용되는 설정 값이 저장될 저장소를 가지고 있습니다.
 */
public class PushPreferences {
    public static final String TAG = "a";

    /**
     * Synchronized so that concurrent first calls create only one instance. The first caller's
     * context opens the default store, and contexts from later calls are not used here.
     */
    synchronized public static PushPreferences getInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new PushPreferences(context);
        }
        return sharedInstance;
    }

    public static PushPreferences sharedInstance = null;


    public PreferenceStore preferences;
    public Map<String, PreferenceStore> preferencesByName;


    public PushPreferences(Context context) {
        preferences = new PreferenceStore(context, getDefaultPreferencesName());
        preferencesByName = new HashMap<String, PreferenceStore>();
    }


    public String getAppKey() {
        return preferences.get("app-key", null);
    }

    public void setAppKey(String key) {
        preferences.put("app-key", key);
    }


    public String getCountry() {
        return preferences.get("country", null);
    }

    public void setCountry(String country) {
        preferences.put("country", country);
    }


    public String getDid() {
        return preferences.get("did", null);
    }

    public void setDid(String did) {
        preferences.put("did", did);
    }


    public String getLanguage() {
        return preferences.get("language", null);
    }

    public void setLanguage(String language) {
        preferences.put("language", language);
    }


    /**
     * An unset or empty name gives null rather than a default zone. A stored name goes through
     * ServiceZone.parseZone with REAL as the fallback.
     */
    public ServiceZone getServiceZone() {
        String name = preferences.get("service-zone", null);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return ServiceZone.parseZone(name, ServiceZone.REAL);
    }

    public void setServiceZone(ServiceZone zone) {
        // A null zone throws NullPointerException here because its name is read directly.
        preferences.put("service-zone", zone.getName());
    }


    public String getUserId() {
        return preferences.get("user-id", null);
    }

    public void setUserId(String userId) {
        preferences.put("user-id", userId);
    }


    /**
     * Reads the store for this app key, not the default store.
     */
    public PushAgreement getAgreement(Context context, String appKey) {
        String jsonValue = getPreferences(context, appKey).get("agreement", null);
        if (TextUtils.isEmpty(jsonValue)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(jsonValue);
            // getBoolean throws when any of the three flags is missing or cannot be read as a
            // boolean. A partly written value therefore ends in the catch and yields null instead
            // of a partial agreement.
            boolean allowNotifications = json.getBoolean("allow-notifications");
            boolean allowAdvertisements = json.getBoolean("allow-advertisements");
            boolean allowNightAdvertisements = json.getBoolean("allow-night-advertisements");

            // Notification consent is the builder's required argument, and the advertisement and
            // night-advertisement flags are set afterwards.
            PushAgreement.AgreementBuilder builder = PushAgreement.builder(allowNotifications);
            builder.allowAdvertisements(allowAdvertisements);
            builder.allowNightAdvertisements(allowNightAdvertisements);

            return builder.build();

        } catch (JSONException e) {
            PushLogger.error(TAG, "fail to get agreements from preferences", e);
            return null;
        }
    }


    /**
     * Tokens are kept per app key, so a different app key reads a separate store and returns null
     * until a token has been set for that key.
     */
    public String getToken(Context context, String appKey) {
        return getPreferences(context, appKey).get("token", null);
    }

    public void setToken(Context context, String appKey, String token) {
        getPreferences(context, appKey).put("token", token);
    }


    /**
     * The first call for a key opens a store named by getPreferencesName and caches it. Later
     * calls reuse the cached store and do not use their context argument.
     */
    public final PreferenceStore getPreferences(Context context, String key) {
        if (!preferencesByName.containsKey(key)) {
            preferencesByName.put(key, new PreferenceStore(context, getPreferencesName(key)));
        }
        return preferencesByName.get(key);
    }


    public final String getDefaultPreferencesName() {
        return "com.pridalio.PushCore.Preferences";
    }

    /**
     * For example, key "abc" gives "com.pridalio.PushCore.Preferences.abc". A null key gives a name
     * ending in ".null".
     */
    public final String getPreferencesName(String key) {
        return "com.pridalio.PushCore.Preferences." + key;
    }

}
