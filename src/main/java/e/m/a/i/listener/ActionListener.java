package e.m.a.i.listener;

import com.pridalio.android.push.listener.PushAction;
import com.pridalio.android.push.listener.PushListener;

/**
 * Push 수신 Action에 대한 Callback을 받기위한 리스너입니다.
 */
public interface ActionListener extends PushListener {

    /**
     * Action 이벤트가 발생했을 때 호출됩니다.
     *
     * @param action 발생한 {@link PushAction}입니다.
     */
    void handleAction(PushAction action);

}
