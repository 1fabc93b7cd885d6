/*
 * Replaces the manager's user info with a clone of the given one, then publishes a global
 * update-user-info event. The log line is written only when the app context holds a non-null
 * context.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;
import app.bodyfat.util.AppContext;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;
import device.info.UserInfo;

public class UpdateUserInfoTask implements TaskPool.BleTask {
    public final UserInfo userInfo;
    public final DeviceManager manager;

    public UpdateUserInfoTask(DeviceManager manager, UserInfo userInfo) {
        this.manager = manager;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        if (AppContext.getInstance().getContext() != null) {
            DeviceLogger.info("ICDMGR", "update user info : " + this.userInfo);
        }

        // A null userInfo throws NullPointerException here, after the log line may already have
        // run.
        DeviceManager.setUserInfo(manager, this.userInfo.clone());

        // The event carries what getUserInfo returns after the set, meaning the stored clone
        // rather than the caller's object.
        DeviceManager.publishGlobalEvent(manager, ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfo, DeviceManager.getUserInfo(manager));
    }
}
