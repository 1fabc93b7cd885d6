/*
 * Bus listener that hands each event to the worker manager's upload handler; the cast means it
 * must be registered only for ICWUploadEvent, or a ClassCastException is thrown.
 */
package sdk.dispatch;

import cn.galvilio.icdevicemanager.manager.worker.ICWorkerManager;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import event.bus.BusEvent;
import event.bus.EventBus;

public class WorkerUploadListener implements EventBus.EventListener {
    public final ICWorkerManager manager;

    public WorkerUploadListener(ICWorkerManager mgr) {
        manager = mgr;
    }

    @Override
    public void onEvent(BusEvent event) {
        manager.onWorkerUpload((ICWUploadEvent) event);
    }
}
