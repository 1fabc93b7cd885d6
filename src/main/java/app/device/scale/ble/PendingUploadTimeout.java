/*
 * Fires the delayed stabilized upload for BleScaleWeighing. It cancels and clears the owner's
 * pending task, marks the weighing finished, then uploads the copy that requestUpload built.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import device.config.MeasureData;
import app.bodyfat.util.DelayedTask;

/**
 * 上传测量数据超时回调
 * 超时后, 上传测量数据
 * */
public class PendingUploadTimeout implements DelayedTask.Callback {

    public final BleScaleWeighing owner;

    public final MeasureData data;

    public PendingUploadTimeout(BleScaleWeighing owner, MeasureData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onTimeout() {
        if (BleScaleWeighing.getTimeoutTask(this.owner) != null) {
            BleScaleWeighing.getTimeoutTask(this.owner).cancel();
            BleScaleWeighing.setTimeoutTask(this.owner, null);
        }
        // Finished is set before the upload, so later stable packets cannot schedule a second copy
        // and an unstable packet will not flush the record again.
        BleScaleWeighing.setFinished(this.owner, true);
        this.owner.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.data);
    }
}
