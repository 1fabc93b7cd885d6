/*
 * Runs when a WeightDataHandler delay expires. It cancels and clears the owner's timer, sets the
 * owner's uploading flag and sends the measurement captured at construction. It then gives the
 * owner a new BodyCenterData as its pair data.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import device.config.BodyCenterData;
import device.config.MeasureData;
import app.bodyfat.util.DelayedTask;

/**
 * 上传测量数据超时回调
 * 超时后, 上传测量数据
 * */
public class ScaleUploadTimeout implements DelayedTask.Callback {
    public final WeightDataHandler owner;

    public final MeasureData data;

    public ScaleUploadTimeout(WeightDataHandler owner, MeasureData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onTimeout() {
        // 取消超时任务
        if (WeightDataHandler.getTimer(this.owner) != null) {
            // Clearing the reference after cancelling leaves the owner with no pending timer once
            // this callback has run.
            WeightDataHandler.getTimer(this.owner).cancel();
            WeightDataHandler.setTimer(this.owner, (DelayedTask) null);
        }
        // 上传测量数据
        WeightDataHandler.setUploading(this.owner, true);
        this.owner.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.data);
        // 重置缓存数据
        WeightDataHandler.setPairData(this.owner, new BodyCenterData());
    }
}
