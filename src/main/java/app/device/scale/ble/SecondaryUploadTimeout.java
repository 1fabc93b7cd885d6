/*
 * Runs when a WeightScaleDevice stable timer fires. It cancels and clears that timer, sets the
 * owner's stabilized flag, and uploads the measurement passed in at construction.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import device.config.MeasureData;
import app.bodyfat.util.DelayedTask;

/**
 * 上传测量数据超时回调
 * 超时后, 上传测量数据
 * */
public class SecondaryUploadTimeout implements DelayedTask.Callback {

    public final WeightScaleDevice owner;

    public final MeasureData data;

    public SecondaryUploadTimeout(WeightScaleDevice owner, MeasureData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onTimeout() {
        if (this.owner.stableTimer != null) {
            // 取消超时任务
            this.owner.stableTimer.cancel();
            this.owner.stableTimer = null;
        }
        this.owner.stabilized = true;
        this.owner.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.data);
    }
}
