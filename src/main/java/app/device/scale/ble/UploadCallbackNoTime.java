/*
 * Timeout callback for a BleScaleDevice2 that cancels and clears the owner's timeout task, flags
 * the data as sent and uploads the stored record unchanged. Unlike the timestamping callbacks, it
 * neither rewrites the record's timestamp nor resets the owner's pending data.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import device.config.MeasureData;
import app.bodyfat.util.DelayedTask;

/**
 * 待传结果上传的超时回调（不设置时间戳）
 */
public class UploadCallbackNoTime implements DelayedTask.Callback {
    public final BleScaleDevice2 owner;
    public final MeasureData record;

    public UploadCallbackNoTime(BleScaleDevice2 owner, MeasureData record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onTimeout() {
        if (BleScaleDevice2.getTimeoutTask(owner) != null) {
            BleScaleDevice2.getTimeoutTask(owner).cancel();
            BleScaleDevice2.setTimeoutTask(owner, null);
        }
        BleScaleDevice2.setDataSent(owner, true);
        owner.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.record);
    }
}
