/*
 * Implements the push message callback with a handler that takes no action on the message or the
 * foreground flag; the stored app reference is not read by the handler.
 */
package app.databinding;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.pridalio.android.push.message.ToastPushMessage;

/**
 * Push message listener that ignores every received message.
 */
public class PushMessageListener implements e.m.a.i.listener.MessageListener {

    public final BeautyQApp app;

    public PushMessageListener(final BeautyQApp app) {
        this.app = app;
    }

    @Override
    public void handleMessage(final ToastPushMessage message, final boolean foreground) {
    }
}
