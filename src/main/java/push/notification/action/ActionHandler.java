package push.notification.action;

import android.content.Context;

import c.i.a.q;

import com.pridalio.android.push.listener.PushAction;
import com.pridalio.android.push.notification.action.NotificationActionIntent;

import app.toast.core.PushListenerRegistry;

public class ActionHandler {
    /**
     * Cancels the notification and reports the action to registered listeners.
     */
    public void handleAction(Context context, NotificationActionIntent intent) {
        q manager = q.a(context);
        manager.a(intent.m());

        PushAction.a_2 builder = PushAction.a(intent.a());
        builder.a(intent.m());
        builder.a(intent.n());
        builder.a(intent.o());

        PushListenerRegistry.getInstance().dispatchAction(builder.a());
    }
}
