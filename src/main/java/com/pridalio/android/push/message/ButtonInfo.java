/*
 * Describes one action button of a rich message, built from JSON by fromJson. fromJson returns
 * null for a button that lacks a name or has an unrecognised type, so callers must skip nulls.
 */
package com.pridalio.android.push.message;

import android.text.TextUtils;

import app.toast.core.ToastLogger;

import org.json.JSONObject;

public class ButtonInfo {

    public static final String TAG = ButtonInfo.class.getSimpleName();

    public enum ButtonType {
        UNKNOWN, REPLY, OPEN_APP, OPEN_URL, DISMISS;

        public static final String TAG = ButtonType.class.getSimpleName();

        /**
         * Empty input is logged as a warning and an unmatched name as an error; both yield UNKNOWN
         * instead of throwing.
         */
        public static ButtonType parse(String buttonType){
            if (TextUtils.isEmpty(buttonType)){
                ToastLogger.warn(TAG, "richMessage.buttons.buttonType MUST NOT be null or empty");
                return UNKNOWN;
            }
            try {
                return ButtonType.valueOf(buttonType);
            } catch (IllegalArgumentException e) {
                ToastLogger.error(TAG, "Invalid richMessage.buttons.buttonType=" + buttonType, e);
                return UNKNOWN;
            }
        }
    }

    public String name;
    public ButtonType type;
    public String link;
    public String hint;

    public ButtonInfo(String name, ButtonType type, String link, String hint) {
        this.name = name;
        this.type = type;
        this.link = link;
        this.hint = hint;
    }

    public ButtonType getType() {
        return type;
    }

    public String getHint() {
        return hint;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public static ButtonInfo fromJson(JSONObject btnInfo) {

        // optString returns "" for absent keys, so a missing name becomes empty, and link or hint
        // may be empty strings rather than null.
        String name = btnInfo.optString("name");
        ButtonType buttonType = ButtonType.parse(btnInfo.optString("buttonType"));
        String link = btnInfo.optString("link");
        String hint = btnInfo.optString("hint");

        if (TextUtils.isEmpty(name)) {
            ToastLogger.warn(TAG, "button.name is invalid : " + name);
            return null;
        }

        // Rejecting UNKNOWN here means any ButtonInfo that fromJson returns can be passed to
        // PushAction.ActionType.fromButtonType without hitting that method's UNKNOWN exception.
        if (buttonType == ButtonType.UNKNOWN){
            ToastLogger.warn(TAG, "button.buttonType is unknown");
            return null;
        }
        return new ButtonInfo(name, buttonType, link, hint);
    }
}
