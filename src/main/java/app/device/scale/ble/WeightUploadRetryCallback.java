/*
 * Timeout callback for a BleScaleDevice2 with the same sequence as WeightUploadCallback. It stops
 * and clears the owner's timeout task and flags the data as sent. It then overwrites the record's
 * timestamp with the current Unix seconds, uploads the record, and resets the owner's pending data
 * to an empty BodyCenterData.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import device.config.BodyCenterData;
import device.config.MeasureData;
import app.bodyfat.util.DelayedTask;

/**
 * 待传结果上传的超时回调，上传前写入当前时间戳
 */
public class WeightUploadRetryCallback implements DelayedTask.Callback {
    public final BleScaleDevice2 owner;
    public final MeasureData record;

    public WeightUploadRetryCallback(BleScaleDevice2 owner, MeasureData record) {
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
        // Integer division truncates milliseconds to whole seconds; e.g. 12 345 ms becomes 12 s.
        record.timestamp = System.currentTimeMillis() / 1000L;
        owner.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, record);
        BleScaleDevice2.setPendingData(owner, new BodyCenterData());
    }
}
