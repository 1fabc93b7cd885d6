/*
 * An explicit Intent addressed to NotificationActionReceiver that carries a notification action as
 * extras. Builder collects the context, action type, notification id, channel, message and
 * optional IntentParameter values, and build passes it to the constructor. The constructor calls
 * putActionExtras to write them under fixed keys. On the receiving side, fromIntent reads those
 * keys back, rejects incomplete or malformed data and wraps the received intent in a new instance,
 * so both directions depend on the key set in putActionExtras.
 */
package com.pridalio.android.push.notification.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridalio.android.push.listener.PushAction;
import com.pridalio.android.push.message.ToastPushMessage;

import app.toast.core.ToastLogger;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

/**
 * An intent that carries the user's action on a notification.
 * Use Builder to create one with the action's data.
 */
public class NotificationActionIntent extends Intent {
    public static final String TAG = NotificationActionIntent.class.getSimpleName();

    /**
     * Use as a key for data sent along with {@link NotificationActionIntent}
     */
    public enum IntentParameter {
        REPLY_INPUT_ID,
        OPEN_URL_LINK,
    }
    /**
     * Every field is mirrored into extras by putActionExtras, so changing a key there requires the
     * same change in fromIntent.
     */
    public final PushAction.ActionType actionType;
    public final int notificationId;
    public final String notificationChannel;
    public final ToastPushMessage message;
    public final EnumMap<IntentParameter, String> parameters;

    /**
     * Setting the component through super makes the intent explicit; no action string is set.
     */
    public NotificationActionIntent(Builder builder) {
        super(Builder.getContext(builder), NotificationActionReceiver.class);

        this.actionType = Builder.getActionType(builder);
        this.notificationId = Builder.getNotificationId(builder);
        this.notificationChannel = Builder.getNotificationChannel(builder);
        this.message = Builder.getMessage(builder);
        this.parameters = Builder.getParameters(builder);
        putActionExtras();
    }

    /**
     * Copies the received intent, then rewrites the extras from the parsed values and replaces its
     * data URI with a fresh one.
     */
    public NotificationActionIntent(Intent intent, PushAction.ActionType actionType, int notificationId, String notificationChannel, ToastPushMessage message, EnumMap<IntentParameter, String> parameters) {
        super(intent);

        this.actionType = actionType;
        this.notificationId = notificationId;
        this.notificationChannel = notificationChannel;
        this.message = message;
        this.parameters = parameters;
        putActionExtras();
    }

    /**
     * If it is called by a received intent, the received parameter, this method validates the received
     * parameter, and parses it.
     * @param intent received by Receiver#onReceive()
     * @return {@link NotificationActionIntent} instance, or null if the intent is invalid
     */
    public static NotificationActionIntent fromIntent(Intent intent) {
        // All four base extras are required; IntentParameter extras are optional.
        if (!intent.hasExtra("toast.push.action.type")
                || !intent.hasExtra("toast.push.action.notification.id")
                || !intent.hasExtra("toast.push.action.notification.channel")
                || !intent.hasExtra("toast.push.action.message")){
            return null;
        }

        PushAction.ActionType actionType = PushAction.ActionType
                .fromName(intent.getStringExtra("toast.push.action.type"));

        // -1 is returned when the extra is absent or not an int, and the check below rejects it
        // like any other negative id; 0 passes.
        int notificationId = intent.getIntExtra("toast.push.action.notification.id", -1);
        if (notificationId < 0){
            ToastLogger.warn(TAG, "notification id MUST be positive");
            return null;
        }
        String notificationChannel = intent.getStringExtra("toast.push.action.notification.channel");
        if (TextUtils.isEmpty(notificationChannel)) {
            return null;
        }

        Parcelable messageParcelable = intent.getParcelableExtra("toast.push.action.message");
        // instanceof also rejects a null result, so a missing or differently typed parcelable ends
        // parsing.
        if (!(messageParcelable instanceof ToastPushMessage)){
            return null;
        }
        ToastPushMessage message = (ToastPushMessage) messageParcelable;

        // Each parameter is looked up under its enum name, matching how putActionExtras wrote it,
        // and only the ones present are copied.
        EnumMap<IntentParameter, String> parameters = new EnumMap<>(IntentParameter.class);
        for(IntentParameter parameter: IntentParameter.values()){
            if (intent.hasExtra(parameter.toString())) {
                parameters.put(parameter, intent.getStringExtra(parameter.toString()));
            }
        }

        return new NotificationActionIntent(intent, actionType, notificationId, notificationChannel, message, parameters);
    }

    public PushAction.ActionType getActionType() {
        return actionType;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationChannel() {
        return notificationChannel;
    }

    public ToastPushMessage getMessage() {
        return message;
    }

    public String getParameter(IntentParameter parameter){
        // Returns null for a parameter that was never put or was absent from the received intent.
        return parameters.get(parameter);
    }

    /**
     * Runs from both constructors, so a rebuilt intent always has its extras rewritten. The
     * message is stored as a Parcelable through ToastPushMessage's writeToParcel.
     */
    public final void putActionExtras(){
        putExtra("toast.push.action.type", actionType.toString());
        putExtra("toast.push.action.notification.id", notificationId);
        putExtra("toast.push.action.notification.channel", notificationChannel);
        putExtra("toast.push.action.message", message);
        for(Map.Entry<IntentParameter, String> entry: parameters.entrySet()){
            putExtra(entry.getKey().toString(), entry.getValue());
        }

        // A random UUID query parameter gives every intent distinct data. Intent.filterEquals
        // therefore treats otherwise identical action intents as different, and PendingIntents
        // created from them are not matched to each other.
        setData(new Uri.Builder().scheme("notification").authority("action").appendQueryParameter("uuid", UUID.randomUUID().toString()).build());
    }

    public static class Builder {
        public Context context;
        public PushAction.ActionType actionType;
        public int notificationId;
        public String notificationChannel;
        public ToastPushMessage message;
        public EnumMap<IntentParameter, String> parameters;


        public Builder(Context context) {
            this.context = context;
            // Starts empty; putParameter overwrites any earlier value for the same key.
            this.parameters = new EnumMap<>(IntentParameter.class);
        }

        public Builder setActionType(PushAction.ActionType actionType) {
            this.actionType = actionType;
            return this;
        }

        /**
         * Defaults to 0 when not set, which fromIntent still accepts as valid.
         */
        public Builder setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public Builder setNotificationChannel(String notificationChannel) {
            this.notificationChannel = notificationChannel;
            return this;
        }

        public Builder setMessage(ToastPushMessage message) {
            this.message = message;
            return this;
        }

        public Builder putParameter(IntentParameter key, String value){
            this.parameters.put(key, value);
            return this;
        }

        public NotificationActionIntent build(){
            return new NotificationActionIntent(this);
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static PushAction.ActionType getActionType(Builder builder) {
            return builder.actionType;
        }

        public static int getNotificationId(Builder builder) {
            return builder.notificationId;
        }

        public static String getNotificationChannel(Builder builder) {
            return builder.notificationChannel;
        }

        public static ToastPushMessage getMessage(Builder builder) {
            return builder.message;
        }

        /**
         * Returns a raw EnumMap type; the constructor assigns it to a typed field through an
         * unchecked conversion.
         */
        public static EnumMap getParameters(Builder builder) {
            return builder.parameters;
        }
    }
}
