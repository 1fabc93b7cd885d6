/*
 * Turns device setting requests into bus events and returns each result to the caller's callback.
 * publishSetting builds an ICSettingPublishEvent, and a pool task records the callback under the
 * event's serial before posting it. A matching SettingResult removes that entry and runs the
 * callback as another pool task.
 */
package sdk.setting;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;

import icdevice.manager.task.DeviceSettingListener;
import event.bus.BusEvent;
import event.bus.EventBus;
import icdevice.manager.task.event.setting.SettingResult;
import device.info.DeviceCommand;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;

import java.util.HashMap;

public class SettingManager implements DeviceSettingListener, EventBus.EventListener {
    public static final Integer lock = 1;

    /**
     * Pending callbacks keyed by the decimal text of a publish serial; filled by
     * SettingPublishTask and emptied as results arrive.
     */
    public HashMap<String, SettingCallBack> callbacks;
    public static SettingManager instance;
    /**
     * Set by the SDK-init-finish global event; nothing here clears it.
     */
    public boolean sdkInitFinished;

    public static SettingManager getInstance() {
        // Holding the lock while checking and creating ensures only one instance is built and init
        // runs once.
        synchronized (lock) {
            if (instance == null) {
                instance = new SettingManager();
                instance.init();
            }
        }

        return instance;
    }

    /**
     * The map is created before listeners are registered, so an event delivered right away finds
     * it.
     */
    public void init() {
        callbacks = new HashMap<>();
        EventBus.addListener(SettingResult.class, this);
        EventBus.addListener(ICGPublishEvent.class, this);
    }

    @Override
    public void onEvent(BusEvent event) {
        // Events of any other type fall through and are ignored.
        if (event instanceof ICGPublishEvent) {
            handleGlobalEvent((ICGPublishEvent) event);
            return;
        }

        if (event instanceof SettingResult) {
            handleSettingResult((SettingResult) event);
            return;
        }
    }

    public final void handleGlobalEvent(ICGPublishEvent event) {
        // Only the init-finish type changes state; other global event types are ignored.
        switch (event.type) {
            case ICGPublishEventTypeSDKInitFinish: {
                sdkInitFinished = true;
                break;
            }
        }
    }

    public final void handleSettingResult(SettingResult event) {
        DeviceLogger.info("SettingMgr", "setting result, mac=%s, code=%s", event.device.getMacAddress(), event.code);
        // Formats the key the same way as the serial, e.g. 42 becomes "42", so the lookup matches.
        String key = String.format("%d", event.key);
        SettingCallBack callback = callbacks.get(key);
        ICConstant.ICSettingCallBackCode code = event.code;
        // Removing before dispatch means a duplicate result for the same key finds nothing and
        // cannot fire the callback twice.
        callbacks.remove(key);
        // A result with no pending callback is only logged.
        if (callback != null) {
            TaskPool.getInstance().post(new SettingResultTask(this, callback, code));
        }
    }

    public final void publishSetting(DeviceCommand setting, ICSettingPublishEvent.ICSettingPublishCode code, Object value, SettingCallBack callback) {
        ICSettingPublishEvent event = new ICSettingPublishEvent();
        event.setting = setting;
        event.code = code;
        event.value = value;

        // The pending callback is stored under the publish event's serial number
        String key = String.format("%d", event.serial);
        // Storing the callback inside the task, just before the post, means the entry exists
        // before any result can be looked up.
        TaskPool.getInstance().postSync(new SettingPublishTask(this, key, callback, event));
    }

    /**
     * The ruler body-part type travels as the event's value.
     */
    @Override
    public void setRulerBodyParts(DeviceCommand setting, ICConstant.ICRulerBodyPartsType type, SettingCallBack callback) {
        DeviceLogger.info("SettingMgr", "set ruler body parts type =%s, mac=%s", type, setting.getMacAddress());
        publishSetting(setting, ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetRulerBodyPartsType, type, callback);
    }
}
