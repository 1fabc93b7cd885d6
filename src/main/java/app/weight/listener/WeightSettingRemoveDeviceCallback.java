package app.weight.listener;

import d.a.a.d.b.a_2;
import d.a.a.d.c.b_2;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

/**
 * Logs the device manager's removal result code for the settings screen and does nothing else.
 */
public class WeightSettingRemoveDeviceCallback implements b_2 {
    public final WeightSettingActivity activity;

    public WeightSettingRemoveDeviceCallback(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 command, ICConstant.ICRemoveDeviceCallBackCode callBackCode) {
        activity.logMessage("delete device state : " + callBackCode);
    }
}
