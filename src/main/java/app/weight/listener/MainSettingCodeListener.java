/*
 * Device setting callback for the weight main screen with an empty result handler. Every setting
 * result code is dropped with no log and no UI change.
 */
package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import icdevice.manager.task.DeviceSettingListener;

public class MainSettingCodeListener implements DeviceSettingListener.SettingCallBack {

    public final WeightMainActivity activity;

    public MainSettingCodeListener(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onSettingResult(ICConstant.ICSettingCallBackCode icSettingCallBackCode) {

    }
}
