/*
 * Builds a SessionInfo from the crash agent's global state, the app context and a fresh
 * DeviceData, so StateData must already hold the key, uuid and flavor.
 */
package io.ralvotro.crash.session;

import android.content.Context;

import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.crash.IMQACrashAgent;
import io.ralvotro.crash.common.StateData;

public class SessionInfoFactory {
    public static SessionInfo CreateSessionInfo(Context context) {
        DeviceData deviceData = new DeviceData();
        SessionInfo session = new SessionInfo();
        session.projectKey = StateData.APIKEY;
        session.uuid = StateData.uuid;
        session.flavor = StateData.AppFlavor;
        session.packageName = context.getPackageName();
        session.appVersion = deviceData.getAppVersion();
        session.osVersion = deviceData.getDeviceOs();
        session.device = deviceData.getDeviceModel();
        session.brand = deviceData.getDeviceBrand();
        session.bootTime = IMQACrashAgent.getBoottime();
        // Stamped when the object is built, not when it is later sent.
        session.sendTime = System.currentTimeMillis();
        return session;
    }
}
