package push.notification.action;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import c.i.a.n;
import c.i.a.r;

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

    @SuppressLint("NewApi")
    public Collection<n.a_2> buildActionIntents(Context context,
                                                    int notificationId,
                                                    String notificationChannel,
                                                    ToastPushMessage pushMessage) {

        List<n.a_2> actions = new ArrayList<n.a_2>();

        // Each button becomes one action in list order.
        for (ButtonInfo button : buttons) {
            ButtonInfo.ButtonType type = button.a();

            NotificationActionIntent.a_2 builder =
                    new NotificationActionIntent.a_2(context);
            builder.a(PushAction.ActionType.a(type));
            builder.a(notificationId);
            builder.a(notificationChannel);
            builder.a(pushMessage);

            // No icon is set on any action.
            int iconId = 0;
            n.a_2.a_3 actionBuilder;
            switch (type) {
                case OPEN_URL:
                    builder.a(
                            NotificationActionIntent.IntentParameter.OPEN_URL_LINK,
                            button.c());
                    break;

                case REPLY:
                    // Inline reply needs Android N; on older versions a reply button falls through
                    // and becomes a plain action without text input.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // A fresh UUID is the key the reply text is later read under.
                        String replyInputId = UUID.randomUUID().toString();
                        builder.a(
                                NotificationActionIntent.IntentParameter.REPLY_INPUT_ID,
                                replyInputId);

                        r.a_2 remoteInputBuilder = new r.a_2(replyInputId);
                        remoteInputBuilder.a(button.b());

                        r remoteInput = remoteInputBuilder.a();
                        // Every button uses request code 0 with FLAG_UPDATE_CURRENT, so it depends
                        // on the intents differing in more than their extras.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                context,
                                0,
                                builder.a(),
                                PendingIntent.FLAG_UPDATE_CURRENT);

                        actionBuilder = new n.a_2.a_3(
                                iconId,
                                button.d(),
                                pendingIntent);

                        actionBuilder.a(remoteInput);
                        actionBuilder.a(true);
                        actions.add(actionBuilder.a());
                        // Skips the plain action build below, so a reply button adds only one
                        // action.
                        continue;
                    }
                    // break를 하지 않음.
                default:
                    break;
            }

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    0,
                    builder.a(),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            n.a_2 action = new n.a_2(iconId, button.d(), pendingIntent);
            actions.add(action);
        }

        return actions;
    }
}
