package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import d.a.a.d.b.a_2;
import d.a.a.d.c.b_2;

/**
 * Receives the device manager's result after a scale is removed. It only logs the callback code
 * and does not change any screen state.
 */
public class WeightMainRemoveDeviceCallback implements b_2 {
    public final WeightMainActivity activity;

    public WeightMainRemoveDeviceCallback(WeightMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 command, ICConstant.ICRemoveDeviceCallBackCode callBackCode) {
        activity.logMessage("delete device state : " + callBackCode);
    }
}
