/*
 * Bus listener that hands each event to the worker manager's publish handler; the cast means it
 * must be registered only for ICWPublishEvent, or a ClassCastException is thrown.
 */
package sdk.dispatch;

import cn.galvilio.icdevicemanager.manager.worker.ICWorkerManager;
import cn.galvilio.icdevicemanager.notify.worker.ICWPublishEvent;

import event.bus.BusEvent;
import event.bus.EventBus;

public class WorkerPublishListener implements EventBus.EventListener {
    public final ICWorkerManager manager;

    public WorkerPublishListener(ICWorkerManager mgr) {
        manager = mgr;
    }

    @Override
    public void onEvent(BusEvent event) {
        manager.onWorkerPublish((ICWPublishEvent) event);
    }
}
