/*
 * Pool task that records a setting's callback in the manager's pending map, then posts the setting
 * event on the bus.
 */
package sdk.setting;

import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;

import icdevice.manager.task.DeviceSettingListener;
import event.bus.EventBus;
import app.bodyfat.util.TaskPool;

public class SettingPublishTask implements TaskPool.BleTask {
    public final SettingManager settingManager;
    public final String key;
    public final DeviceSettingListener.SettingCallBack callback;
    public final ICSettingPublishEvent event;

    public SettingPublishTask(SettingManager settingManager, String key, DeviceSettingListener.SettingCallBack callback, ICSettingPublishEvent event) {
        this.settingManager = settingManager;
        this.key = key;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        // Putting before posting lets a result delivered during or after the post find its
        // callback; a second publish with the same key replaces the earlier entry.
        settingManager.callbacks.put(key, callback);
        EventBus.post(event);
    }
}
