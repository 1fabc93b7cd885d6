/*
 * Handles a reply button without calling the base handler. It cancels the notification itself and
 * reads the typed text from the RemoteInput results, using the input id ButtonActionBuilder
 * stored. It then dispatches a PushAction that includes the user text. If text is present and a
 * DEPRECATED_RECEIVE_ACTION listener is registered, the intent's extras are flattened to strings
 * and an ActionEvent is handed to that listener on a background thread.
 */
package push.notification.action;

import android.annotation.TargetApi;
import android.app.RemoteInput;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.pridalio.android.push.listener.PushAction;
import com.pridalio.android.push.listener.PushListener;
import com.pridalio.android.push.notification.action.NotificationActionIntent;

import app.toast.core.util.ThreadUtils;
import app.toast.core.ToastLogger;
import push.listener.ActionListener;
import e.m.a.i.listener.PushDispatcher;

import java.util.HashMap;
import java.util.Map;

public class ReplyActionHandler extends ActionHandler {

    public static final String TAG = "e";

    @Override
    public void handleAction(Context context, NotificationActionIntent intent) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancel(intent.getNotificationId());

        CharSequence userText = getUserText(intent);
        // Dispatching comes before the null check, so a reply with no readable text is still
        // reported, with null user text.
        dispatchReplyAction(intent, userText);

        if (userText == null) {
            ToastLogger.warn(TAG, "UserText is null.");
            return;
        }

        // Action Listener 처리
        PushDispatcher registry = PushDispatcher.getInstance();
        PushListener listener = registry.getListener(
                PushListener.Type.DEPRECATED_RECEIVE_ACTION);

        if (listener != null) {
            // Each non-null extra is stored via toString, for example an Integer 5 becomes "5";
            // null values are left out.
            Map<String, String> data = new HashMap<String, String>();
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value != null) {
                        data.put(key, value.toString());
                    }
                }
            }

            ActionListener.ActionEvent event = new ActionListener.ActionEvent(
                    intent,
                    userText,
                    intent.getNotificationId(),
                    intent.getNotificationChannel(),
                    data
            );

            // 콜백은 백그라운드 쓰레드에서 동작하도록 함.
            Runnable actionRunner = new ActionListenerTask(this, listener, context, event);
            // The listener callback runs on a background thread, not on the thread that received
            // the broadcast.
            ThreadUtils.runOnBackground(actionRunner);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public final CharSequence getUserText(NotificationActionIntent intent) {
        // Below API 20 the text is always null, so the listener path is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            return null;
        }

        String replyInputId = intent.getParameter(
                NotificationActionIntent.IntentParameter.REPLY_INPUT_ID);

        if (replyInputId == null) {
            ToastLogger.warn(TAG, "Input id is null.");
            return null;
        }

        // Holds the text the user typed, keyed by result key; for this handler the key is
        // replyInputId.
        Bundle bundle = RemoteInput.getResultsFromIntent(intent);
        if (bundle != null) {
            return bundle.getCharSequence(replyInputId);

        } else {
            ToastLogger.warn(TAG, "Bundle in RemoteInput is null.");
            return null;
        }
    }

    /**
     * Same fields as the base dispatch plus the user text, which may be null.
     */
    public final void dispatchReplyAction(NotificationActionIntent intent, CharSequence userText) {
        PushAction.Builder builder = PushAction.builder(intent.getActionType());
        builder.setNotificationId(intent.getNotificationId());
        builder.setNotificationChannel(intent.getNotificationChannel());
        builder.setMessage(intent.getMessage());
        builder.setUserText(userText);

        PushDispatcher.getInstance().dispatchAction(builder.build());
    }
}
