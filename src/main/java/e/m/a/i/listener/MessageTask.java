/*
 * Holds one received push message, its activated flag and the target listener so delivery can be
 * posted as a Runnable; running it casts the listener to MessageListener and passes both values.
 */
package e.m.a.i.listener;

import com.pridalio.android.push.listener.PushListener;
import com.pridalio.android.push.message.ToastPushMessage;

public class MessageTask implements Runnable {

    public final PushDispatcher dispatcher;
    public final PushListener listener;

    public final ToastPushMessage message;
    public final boolean activated;

    public MessageTask(PushDispatcher dispatcher, PushListener listener, ToastPushMessage message, boolean activated) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.message = message;
        this.activated = activated;
    }


    @Override
    public void run() {
        ((MessageListener) listener).handleMessage(message, activated);
    }

}
