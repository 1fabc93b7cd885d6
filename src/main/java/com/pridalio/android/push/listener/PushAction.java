/*
 * Describes one user action on a notification: its ActionType, notification id and channel, the
 * message, and optional reply text. Instances are made through Builder, whose build passes itself
 * to the constructor. The constructor copies every builder field and rejects a missing channel or
 * message.
 */
package com.pridalio.android.push.listener;

import android.text.TextUtils;

import com.pridalio.android.push.message.ButtonInfo;
import com.pridalio.android.push.message.ToastPushMessage;

/**
 * This class is used for processing user's actions to a push message.
 */
public class PushAction {

    /**
     * User's actions.
     */
    public enum ActionType {
        REPLY, OPEN_APP, OPEN_URL, DISMISS;

        /**
         * valueOf is case-sensitive, so "open_app" throws IllegalArgumentException, just as null
         * or empty input does.
         */
        public static ActionType fromName(String name) {
            if (TextUtils.isEmpty(name)) {
                throw new IllegalArgumentException("ActionType can not be null or empty.");
            }
            return valueOf(name);
        }

        /**
         * Maps by constant name, which works because ButtonType and ActionType share REPLY,
         * OPEN_APP, OPEN_URL and DISMISS. For example, ButtonType.OPEN_URL becomes "OPEN_URL" and
         * then ActionType.OPEN_URL. UNKNOWN has no counterpart and is rejected first.
         */
        public static ActionType fromButtonType(ButtonInfo.ButtonType buttonType) {
            if (buttonType == ButtonInfo.ButtonType.UNKNOWN) {
                throw new IllegalArgumentException(buttonType.name() + "is not support action type.");
            }
            return fromName(buttonType.name());
        }
    }

    public final ActionType actionType;
    /**
     * Stays 0 when the builder never set it; notificationId and userText remain mutable after
     * construction.
     */
    public int notificationId;
    public final String notificationChannel;
    public final ToastPushMessage message;
    public CharSequence userText;

    public PushAction(Builder builder) {
        // Only channel and message are validated; actionType may be null, and userText is
        // optional.
        if (Builder.getNotificationChannel(builder) == null || Builder.getMessage(builder) == null) {
            throw new IllegalArgumentException("notificationChannel and message can not bil null.");
        }

        this.actionType = builder.actionType;
        this.notificationId = builder.notificationId;
        this.notificationChannel = builder.notificationChannel;
        this.message = builder.message;
        this.userText = builder.userText;
    }

    /**
     * Same as new Builder(actionType); the action type is fixed when the builder is created and
     * cannot be changed later.
     */
    public static Builder builder(ActionType actionType) {
        return new PushAction.Builder(actionType);
    }

    public static class Builder {
        public final ActionType actionType;
        public int notificationId;
        public String notificationChannel;
        public ToastPushMessage message;
        public CharSequence userText;

        public Builder(ActionType actionType) {
            this.actionType = actionType;
        }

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

        public Builder setUserText(CharSequence userText) {
            this.userText = userText;
            return this;
        }

        public PushAction build() {
            return new PushAction(this);
        }

        /**
         * These static accessors read the builder's public fields; the constructor uses two of
         * them for its null check.
         */
        public static String getNotificationChannel(Builder builder) {
            return builder.notificationChannel;
        }

        public static ToastPushMessage getMessage(Builder builder) {
            return builder.message;
        }

        public static ActionType getActionType(Builder builder) {
            return builder.actionType;
        }

        public static int getNotificationId(Builder builder) {
            return builder.notificationId;
        }

        public static CharSequence getUserText(Builder builder) {
            return builder.userText;
        }
    }

    @Override
    public String toString() {
        // message is dereferenced without a check, which the constructor's non-null rule allows.
        return "PushAction{" +
                "actionType='" + actionType.name() + '\'' +
                ", notificationId=" + notificationId +
                ", notificationChannel='" + notificationChannel + '\'' +
                ", message=" + message.toString() +
                ", userText=" + userText +
                '}';
    }
}
