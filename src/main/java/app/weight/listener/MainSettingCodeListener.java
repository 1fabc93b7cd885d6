package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import icdevice.manager.task.DeviceSetting;

/**
 * Device setting result handler on the main screen that ignores every result code.
 */
public class MainSettingCodeListener implements DeviceSetting.SettingCallback {

    public final WeightMainActivity activity;

    public MainSettingCodeListener(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onResult(ICConstant.ICSettingCallBackCode icSettingCallBackCode) {

    }
}
