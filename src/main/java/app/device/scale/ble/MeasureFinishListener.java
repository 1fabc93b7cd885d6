/*
 * Timer callback that ends a weighing by writing into its owning ScaleNew2Device: it clears the
 * owner's timer, marks the measure done, sends the stored snapshot as the over step and drops the
 * current measure.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.config.MeasureData;
import app.bodyfat.util.DelayedTask;

/**
 * Closes a weighing of a ScaleNew2Device that got no balance, impedance or heart-rate packet
 * within the wait: the weight-only snapshot goes out as the last measurement step.
 */
public class MeasureFinishListener implements DelayedTask.Callback {
    public final ScaleNew2Device owner;
    public final MeasureData data;

    public MeasureFinishListener(ScaleNew2Device owner, MeasureData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onTimeout() {
        // The owner's timer and current measure are cleared here, and the over step is sent
        // between the two writes, while currentMeasure is still set.
        owner.timer = null;
        owner.measureDone = true;
        owner.notifyStep(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, data);
        owner.currentMeasure = null;
    }
}
