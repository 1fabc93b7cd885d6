/*
 * Declares the deprecated callback for replies to a notification, and the event whose fields carry
 * one reply to it.
 */
package push.listener;

import android.content.Context;
import android.content.Intent;

import com.pridalio.android.push.listener.PushListener;

import java.util.Map;

/**
 * The older listener for replies typed into a notification, registered under
 * PushListener.Type.DEPRECATED_RECEIVE_ACTION.
 */
@Deprecated
public interface ActionListener extends PushListener {

    /**
     * Called with the reply wrapped in an ActionEvent; userText is a CharSequence, so call
     * toString when a String is needed.
     */
    void onAction(Context context, ActionEvent event);

    /**
     * A reply: the action intent, the typed text, the notification it came from and the intent's
     * extras as strings.
     */
    class ActionEvent {
        public final Intent intent;
        public final CharSequence userText;
        public final int notificationId;
        public final String notificationChannel;
        /**
         * The constructor stores the given map reference as is, so final fixes which map is held
         * but not what it contains.
         */
        public final Map<String, String> data;

        public ActionEvent(Intent intent, CharSequence userText, int notificationId, String notificationChannel,
                           Map<String, String> data) {
            this.intent = intent;
            this.userText = userText;
            this.notificationId = notificationId;
            this.notificationChannel = notificationChannel;
            this.data = data;
        }
    }
}
