package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

import icdevice.manager.task.DeviceSetting;

/**
 * Device setting result handler that ignores every result code.
 */
public class SettingSettingCodeListener implements DeviceSetting.SettingCallback {

    public final WeightSettingActivity activity;

    public SettingSettingCodeListener(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(ICConstant.ICSettingCallBackCode icSettingCallBackCode) {

    }
}
