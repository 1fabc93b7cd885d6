/*
 * Bus listener that hands each event to the worker manager's global event handler; the cast means
 * it must be registered only for ICGPublishEvent, or a ClassCastException is thrown.
 */
package sdk.dispatch;

import cn.galvilio.icdevicemanager.manager.worker.ICWorkerManager;
import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;

import event.bus.BusEvent;
import event.bus.EventBus;

public class GlobalPublishListener implements EventBus.EventListener {
    public final ICWorkerManager manager;

    public GlobalPublishListener(ICWorkerManager mgr) {
        manager = mgr;
    }

    @Override
    public void onEvent(BusEvent event) {
        manager.onGlobalEvent((ICGPublishEvent) event);
    }
}
