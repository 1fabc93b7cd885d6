/*
 * Delayed upload for BleScaleSession. When the timer fires, it cancels and clears the session's
 * timeout task, marks the session uploaded and sends the captured measurement. It then replaces
 * the session's body-fat record with a new BodyCenterData.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import device.config.BodyCenterData;
import device.config.MeasureData;
import app.bodyfat.util.DelayedTask;

/*
 * 延时上传回调, 超时后上传测量数据
 * */
public class StableUploadTimeout implements DelayedTask.Callback {
    public final BleScaleSession owner;

    public final MeasureData data;

    public StableUploadTimeout(BleScaleSession owner, MeasureData data) {
        this.owner = owner;
        this.data = data;
    }

    /**
     * 上传测量数据
     * */
    @Override
    public void onTimeout() {
        // 取消超时任务
        if (BleScaleSession.getTimeoutTask(this.owner) != null) {
            BleScaleSession.getTimeoutTask(this.owner).cancel();
            BleScaleSession.setTimeoutTask(this.owner, (DelayedTask) null);
        }

        BleScaleSession.setUploaded(this.owner, true);
        this.owner.uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this.data);
        // The record is replaced only after the upload call, so the next measurement starts from a
        // new BodyCenterData.
        BleScaleSession.setBodyFatRecord(this.owner, new BodyCenterData());
    }
}
