/*
 * Wraps one push action with its listener so delivery can be posted as a Runnable; running it
 * casts the listener to ActionListener and hands it the action.
 */
package e.m.a.i.listener;

import com.pridalio.android.push.listener.PushAction;
import com.pridalio.android.push.listener.PushListener;

public class ActionTask implements Runnable {

    public final PushDispatcher dispatcher;
    public final PushListener listener;
    public final PushAction action;


    public ActionTask(PushDispatcher dispatcher, PushListener listener, PushAction action) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.action = action;
    }


    @Override
    public void run() {
        ((ActionListener) listener).handleAction(action);
    }

}
