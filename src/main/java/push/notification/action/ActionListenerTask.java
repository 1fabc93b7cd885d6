/*
 * Delivers a reply ActionEvent to a listener on whatever thread runs it; ReplyActionHandler posts
 * it to a background thread.
 */
package push.notification.action;

import android.content.Context;

import com.pridalio.android.push.listener.PushListener;

import push.listener.ActionListener;

public class ActionListenerTask implements Runnable {

    public final ReplyActionHandler handler;
    public final PushListener listener;
    public final Context context;
    public final ActionListener.ActionEvent actionEvent;

    public ActionListenerTask(ReplyActionHandler handler, PushListener listener, Context context, ActionListener.ActionEvent actionEvent) {
        this.handler = handler;
        this.listener = listener;
        this.context = context;
        this.actionEvent = actionEvent;
    }

    @Override
    public void run() {
        // The cast assumes the listener implements ActionListener; any other listener type throws
        // ClassCastException here.
        ActionListener actionListener = (ActionListener) listener;
        actionListener.onAction(context, actionEvent);
    }
}
