/*
 * Timeout callback that completes a pending measurement for a BleScaleDevice. When the delay
 * fires, it cancels and clears the owner's timer and marks the data as sent. It then uploads the
 * stored record as measurement data and replaces the owner's current result with an empty
 * BodyCenterData.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import device.config.BodyCenterData;
import device.config.MeasureData;
import app.bodyfat.util.DelayedTask;

/**
 * 稳定重量上传的超时回调
 */
public class StableWeightCallback implements DelayedTask.Callback {
    public final BleScaleDevice owner;
    public final MeasureData record;

    public StableWeightCallback(BleScaleDevice owner, MeasureData record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onTimeout() {
        // The timer is cleared before the upload, so the owner no longer holds a running timer
        // while the event is reported.
        if (BleScaleDevice.getTimer(owner) != null) {
            BleScaleDevice.getTimer(owner).cancel();
            BleScaleDevice.setTimer(owner, null);
        }
        owner.dataSent = true;
        owner.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, record);
        owner.currentResult = new BodyCenterData();
    }
}
