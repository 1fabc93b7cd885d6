/*
 * Pairs a step with an untyped payload, so a receiver chooses its cast from the step value.
 */
package icdevice.manager.task.event.worker.model.session;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/**
 * One measurement step of a scale worker and the data that goes with it (a MeasureData copy or a
 * BodyCenterData), carried by an UploadDataEx event.
 */
public class MeasureStepEvent {
    public ICConstant.ICMeasureStep step;
    public Object data;
}
