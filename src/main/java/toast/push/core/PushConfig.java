package toast.push.core;

import android.content.Context;
import android.text.TextUtils;

import app.toast.core.ServiceZone;
import app.toast.core.country.CountryCodes;
import app.toast.core.util.IdGenerator;

/**
 * A model to hold parameters for initializing ToastPush SDK.
 *
 */
public class PushConfig {

    public final Context context;

    public final String appId;

    public final ServiceZone environment;

    public final String userId;

    public final String country;

    /**
     * Get the appId of push notification service.
     *
     * @return The appId of push notification service.
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Get the context used for initializing ToastPush SDK.
     *
     * @return The context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Get the user id used for initializing ToastPush SDK.
     *
     * @return The user id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Get the country used for initializing ToastPush SDK.
     *
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * Get the service zone used for initializing ToastPush SDK.
     *
     * @return The service zone
     */
    public ServiceZone getEnvironment() {
        return environment;
    }

    public PushConfig(ConfigBuilder builder, UnusedMarker marker) {
        this(builder);
    }

    /**
     * Reads the builder's fields after build() has filled the empty ones.
     */
    public PushConfig(ConfigBuilder builder) {
        this.context = ConfigBuilder.context(builder);
        this.appId = ConfigBuilder.appId(builder);
        this.environment = ConfigBuilder.environment(builder);
        this.userId = ConfigBuilder.userId(builder);
        this.country = ConfigBuilder.country(builder);
    }

    public static ConfigBuilder builder(Context context, String appId) {
        return new ConfigBuilder(context, appId);
    }

    /**
     * A builder for PushConfig.
     *
     */
    public static class ConfigBuilder {

        public String userId;

        public String country;

        public Context context;

        public String appId;

        public ServiceZone environment;

        /**
         * The environment defaults to ServiceZone.REAL. userId and country start as null and are
         * filled in by build().
         */
        public ConfigBuilder(Context context, String appId) {
            this.context = context;
            this.appId = appId;
            this.environment = ServiceZone.REAL;
        }

        public static Context context(ConfigBuilder builder) {
            return builder.context;
        }

        public static String appId(ConfigBuilder builder) {
            return builder.appId;
        }

        public static ServiceZone environment(ConfigBuilder builder) {
            return builder.environment;
        }

        public static String userId(ConfigBuilder builder) {
            return builder.userId;
        }

        public static String country(ConfigBuilder builder) {
            return builder.country;
        }

        /**
         * This writes the generated values back into the builder, so a second build() reuses them
         * and does not generate new ones.
         */
        public PushConfig build() {

            // Each fallback runs only when the field is empty; a value the caller set is kept as
            // given.
            if (TextUtils.isEmpty(userId)) {
                userId = IdGenerator.generateUniqueId();

                if (TextUtils.isEmpty(userId)) {
                    userId = IdGenerator.generateRandomId();
                }
            }

            if (TextUtils.isEmpty(country)) {
                country = CountryCodes.getCountryCode(context);
            }

            return new PushConfig(this, null);
        }

    }

}
