package e.m.a.i.listener;

import com.pridalio.android.push.listener.PushListener;
import com.pridalio.android.push.message.ToastPushMessage;

/**
 * Push 수신 완료 Callback을 받기위한 리스너입니다.
 */
public interface MessageListener extends PushListener {

    /**
     * Push 수신 완료 이벤트가 발생했을 때 호출됩니다.
     *
     * @param message Push {@link ToastPushMessage}입니다.
     * @param activated   이 Push 수신에 대한 이벤트가 발생되었을 때, application이 실행된 상태인지 여부입니다.
     */
    void handleMessage(ToastPushMessage message, boolean activated);

}
