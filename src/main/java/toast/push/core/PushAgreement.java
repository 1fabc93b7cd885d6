package toast.push.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model to handle user agreement for receiving push message.
 *
 */
public class PushAgreement {

    public final boolean allowNotifications;

    public final boolean allowAdvertisements;

    public final boolean allowNightAdvertisements;

    /**
     * The marker is ignored. This only delegates to the builder constructor.
     */
    public PushAgreement(AgreementBuilder builder, ConstructorMarker marker) {
        this(builder);
    }

    /**
     * Whether a user allows to receive push messages.
     *
     * @return `true` if a user allows to receive push messages, `false` if notificiation is NOT allowed
     */
    public boolean isAllowNotifications() {
        return allowNotifications;
    }

    /**
     * Whether a user allows to receive advertisement messages.
     *
     * @return `true` if a user allows to receive advertisement messages, `false` if advertisement is NOT allowed
     */
    public boolean isAllowAdvertisements() {
        return allowAdvertisements;
    }

    /**
     * Whether a user allows to receive advertisement messages at night time.
     *
     * @return `true` if a user allows to receive advertisement messages at night time, `false` if advertisement is NOT allowed
     */
    public boolean isAllowNightAdvertisements() {
        return allowNightAdvertisements;
    }

    /**
     * Copies the builder values, so changing the builder later does not affect this agreement.
     */
    public PushAgreement(AgreementBuilder builder) {
        allowNotifications = AgreementBuilder.allowNotifications(builder);
        allowAdvertisements = AgreementBuilder.allowAdvertisements(builder);
        allowNightAdvertisements = AgreementBuilder.allowNightAdvertisements(builder);
    }

    /**
     * Only notifications must be given. The two advertisement flags start as false.
     */
    public static AgreementBuilder builder(boolean allowNotifications) {
        return new AgreementBuilder(allowNotifications, null);
    }

    /**
     * A builder class for creating a {@link PushAgreement}.
     *
     */
    public static class AgreementBuilder {

        public boolean allowNotifications;

        public boolean allowAdvertisements;

        public boolean allowNightAdvertisements;

        /**
         * The marker is ignored. This only delegates to the single-argument constructor.
         */
        public AgreementBuilder(boolean allowNotifications, ConstructorMarker marker) {
            this(allowNotifications);
        }

        public static boolean allowNotifications(AgreementBuilder builder) {
            return builder.allowNotifications;
        }

        public static boolean allowAdvertisements(AgreementBuilder builder) {
            return builder.allowAdvertisements;
        }

        public static boolean allowNightAdvertisements(AgreementBuilder builder) {
            return builder.allowNightAdvertisements;
        }

        /**
         * Advertisement flags default to false, so an agreement built without setting them denies
         * ads and night ads.
         */
        public AgreementBuilder(boolean allowNotifications) {
            this.allowNotifications = allowNotifications;
            this.allowAdvertisements = false;
            this.allowNightAdvertisements = false;
        }

        /**
         * Set whether you will allow the user to receive advertising messages or not.
         *
         * @param allowAdvertisements allowance
         * @return This builder object to allow calls to methods to be chained
         */
        public AgreementBuilder allowAdvertisements(boolean allowAdvertisements) {
            this.allowAdvertisements = allowAdvertisements;
            return this;
        }

        /**
         * Set whether you will allow the user to receive nighttime ads.
         *
         * @param allowNightAdvertisements allowance
         * @return This builder object to allow calls to methods to be chained
         */
        public AgreementBuilder allowNightAdvertisements(boolean allowNightAdvertisements) {
            this.allowNightAdvertisements = allowNightAdvertisements;
            return this;
        }

        /**
         * Every call returns a new agreement with the builder's current values. The builder can be
         * reused.
         */
        public PushAgreement build() {
            return new PushAgreement(this, null);
        }

    }

    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("allowNotifications", allowNotifications)
                    .put("allowAdvertisements", allowAdvertisements)
                    .put("allowNightAdvertisements", allowNightAdvertisements)
                    .toString(2);
        } catch (JSONException e) {
            // Falls back to the default Object form if building the JSON fails.
            return super.toString();
        }
    }

}
