/*
 * Keeps at most one push listener per listener type and forwards incoming messages and actions to
 * them. Registration and lookup are synchronized on the dispatcher. Each dispatch reads the
 * current listener for its type and posts a MessageTask or ActionTask through ThreadUtils.post, so
 * the callback runs later instead of inside the dispatch call. When no listener is registered for
 * the type, the event is dropped.
 */
package e.m.a.i.listener;

import com.pridalio.android.push.listener.PushAction;
import com.pridalio.android.push.listener.PushListener;
import com.pridalio.android.push.message.ToastPushMessage;

import app.toast.core.util.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Push 수신 타입 별로 Listener에 대한 Callback을 발생하는 클래스입니다.
 * <p>
 * 이 클래스는 Push 수신 타입 별로 한개의 {@link PushListener}를 가집니다.
 */
public class PushDispatcher {

    public Map<PushListener.Type, PushListener> listeners;

    public PushDispatcher() {
        listeners = new HashMap<PushListener.Type, PushListener>();
    }

    private static class InstanceHolder {
        public static final PushDispatcher INSTANCE = new PushDispatcher();
    }

    public static PushDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Passing null unregisters the type, so later lookups return null and events of that type are
     * dropped until a listener is set again.
     */
    public synchronized void setListener(PushListener.Type type, PushListener listener) {
        if (listener != null) {
            listeners.put(type, listener);
        } else {
            listeners.remove(type);
        }
    }

    public synchronized PushListener getListener(PushListener.Type type) {
        return listeners.get(type);
    }


    public void dispatchMessage(ToastPushMessage pushMessage, boolean activated) {
        PushListener listener = getListener(PushListener.Type.RECEIVE_MESSAGE);
        if (listener != null) {
            ThreadUtils.post(new MessageTask(this, listener, pushMessage, activated));
        }
    }

    public void dispatchAction(PushAction action) {
        PushListener listener = getListener(PushListener.Type.RECEIVE_ACTION);
        if (listener != null) {
            ThreadUtils.post(new ActionTask(this, listener, action));
        }
    }

}
