/*
 * Bridges the event bus to the manager. Each event received is cast to a worker upload event and
 * passed, with the stored manager, to the static onWorkerUpload.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import event.bus.BusEvent;
import event.bus.EventBus;

public class WorkerUploadEventListener implements EventBus.EventListener {
    public final DeviceManager manager;

    public WorkerUploadEventListener(DeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(BusEvent event) {
        DeviceManager.onWorkerUpload(manager, (ICWUploadEvent) event);
    }
}
