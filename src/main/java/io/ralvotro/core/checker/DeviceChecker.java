/*
 * Builds one DeviceData snapshot and writes each of its app, system, display, network and storage
 * properties as a separate always-on debug log line under the "Common" category and this class's
 * tag. deviceCheck is the only entry point. It keeps no state, and its only output is the log.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

public class DeviceChecker {

    public static final String TAG = "DeviceChecker";

    /**
     * One DeviceData instance is created per call, so every line logged in a single run reads from
     * the same object.
     */
    public static void deviceCheck() {
        DeviceData deviceData = new DeviceData();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Process Name: " + deviceData.getProcessName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Package Name: " + deviceData.getPackageName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Application ID: " + deviceData.getApplicationId());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "App Version: " + deviceData.getAppVersion());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "OS Version: " + deviceData.getDeviceOs());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Kernel Version: " + deviceData.getKernelVersion());


        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Locale: " + deviceData.getLocale());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Carrier: " + deviceData.getCarrierName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Build Type: " + deviceData.getBuildType());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Application Class: " + deviceData.getApplicationClassName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Version Code: " + deviceData.getVersionCode());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Version Name: " + deviceData.getVersionName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "CPU Architecture: " + deviceData.getArchitecture());
        // X and Y DPI share one line in "x, y" form. The screen size line below uses the same
        // width-then-height order.
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "X, Y DPI: " + deviceData.getXDPI() + ", " + deviceData.getYDPI());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Screen Size: " + deviceData.getWidthScreenSize() + ", " + deviceData.getHeightScreenSize());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Screen Orientation: " + deviceData.getOrientation());
        // Values are appended through string concatenation, so a null object value prints as the
        // word null instead of failing.
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Rooted: " + deviceData.isRooted());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "GPS On: " + deviceData.getGps());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Wifi On: " + deviceData.getWiFiNetwork());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Mobile Network On: " + deviceData.getMobileNetwork());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "External Memory Available: " + deviceData.isExternalMemoryAvailable());
    }
}
