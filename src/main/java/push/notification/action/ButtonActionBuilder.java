/*
 * Turns each ButtonInfo into a NotificationCompat.Action. Each action's PendingIntent broadcasts a
 * NotificationActionIntent carrying the action type, notification id, channel and message.
 * OPEN_URL buttons also carry their link. On Android N and later, REPLY buttons get a RemoteInput
 * keyed by a fresh UUID, and the same key is stored in the intent so ReplyActionHandler can read
 * the typed text back. Every other button, including REPLY below N, gets a plain action with no
 * input. Actions are returned in the order of the button list.
 */
package push.notification.action;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.pridalio.android.push.listener.PushAction;
import com.pridalio.android.push.message.ButtonInfo;
import com.pridalio.android.push.message.ToastPushMessage;
import com.pridalio.android.push.notification.action.NotificationActionIntent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Notification에 버튼을 추가하고 버튼에 따른 액션 처리를 정의하는 모델입니다.
 */
public class ButtonActionBuilder {

    public List<ButtonInfo> buttons;

    public ButtonActionBuilder(List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }

    /**
     * NewApi is suppressed because the RemoteInput path sits behind the SDK_INT check below.
     */
    @SuppressLint("NewApi")
    public Collection<NotificationCompat.Action> buildActionIntents(Context context,
                                                    int notificationId,
                                                    String notificationChannel,
                                                    ToastPushMessage pushMessage) {

        List<NotificationCompat.Action> actions = new ArrayList<NotificationCompat.Action>();

        for (ButtonInfo button : buttons) {
            ButtonInfo.ButtonType type = button.getType();

            NotificationActionIntent.Builder builder =
                    new NotificationActionIntent.Builder(context);
            builder.setActionType(PushAction.ActionType.fromButtonType(type));
            builder.setNotificationId(notificationId);
            builder.setNotificationChannel(notificationChannel);
            builder.setMessage(pushMessage);

            // No icon resource is set; every action is created with 0.
            int iconId = 0;
            NotificationCompat.Action.Builder actionBuilder;
            switch (type) {
                case OPEN_URL:
                    builder.putParameter(
                            NotificationActionIntent.IntentParameter.OPEN_URL_LINK,
                            button.getLink());
                    break;

                case REPLY:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // A new id per reply button keys the RemoteInput results. Storing it as
                        // REPLY_INPUT_ID lets ReplyActionHandler look up the text with
                        // bundle.getCharSequence(replyInputId).
                        String replyInputId = UUID.randomUUID().toString();
                        builder.putParameter(
                                NotificationActionIntent.IntentParameter.REPLY_INPUT_ID,
                                replyInputId);

                        RemoteInput.Builder remoteInputBuilder = new RemoteInput.Builder(replyInputId);
                        remoteInputBuilder.setLabel(button.getHint());

                        RemoteInput remoteInput = remoteInputBuilder.build();
                        // With request code 0 and FLAG_UPDATE_CURRENT, the system reuses an
                        // existing PendingIntent whose intent matches by filterEquals and replaces
                        // its extras with this intent's extras.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                context,
                                0,
                                builder.build(),
                                PendingIntent.FLAG_UPDATE_CURRENT);

                        actionBuilder = new NotificationCompat.Action.Builder(
                                iconId,
                                button.getName(),
                                pendingIntent);

                        actionBuilder.addRemoteInput(remoteInput);
                        // Lets the system offer generated reply suggestions in addition to free
                        // text.
                        actionBuilder.setAllowGeneratedReplies(true);
                        actions.add(actionBuilder.build());
                        // continue skips the generic action below, so a reply button is added
                        // exactly once.
                        continue;
                    }
                    // break를 하지 않음.
                default:
                    break;
            }

            // The shared path for OPEN_URL, for REPLY below Android N, and for every other button
            // type.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    0,
                    builder.build(),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Action action = new NotificationCompat.Action(iconId, button.getName(), pendingIntent);
            actions.add(action);
        }

        return actions;
    }
}
