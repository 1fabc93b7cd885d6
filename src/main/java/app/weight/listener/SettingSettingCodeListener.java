/*
 * Device setting callback for the settings screen with an empty result handler. Each setting
 * result code is discarded with no log and no UI change.
 */
package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

import icdevice.manager.task.DeviceSettingListener;

public class SettingSettingCodeListener implements DeviceSettingListener.SettingCallBack {

    public final WeightSettingActivity activity;

    public SettingSettingCodeListener(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onSettingResult(ICConstant.ICSettingCallBackCode icSettingCallBackCode) {

    }
}
