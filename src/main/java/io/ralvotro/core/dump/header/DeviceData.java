/*
 * Collects device, app and environment facts for dump reports, reading through the shared
 * CoreContext application context, Build constants and the "pref" SharedPreferences file.
 * getDumpData assembles one nested header JSON object from package info, stored preferences and
 * Build fields. Each public getter queries one platform service on its own. Many return a sentinel
 * (ERROR, "unknown", null, false or an empty string) instead of throwing when the query fails or a
 * permission is missing. No state is kept between calls, so getters can run in any order, but most
 * need CoreContext to already hold an application context.
 */
package io.ralvotro.core.dump.header;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceData implements DumpData {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "DeviceInfo";
    /**
     * Sentinel -1 returned by numeric getters when a query fails; it is also the default for
     * missing battery intent extras.
     */
    public static final int ERROR = -1;

    /**
     * Builds the header with top-level launch, interval, package, process, key, version and custom
     * user fields, a nested device_info object and a data array. A JSONException from any put
     * stops filling silently, so callers can get a partly filled object.
     */
    @Override
    @Deprecated
    public JSONObject getDumpData() {
        JSONObject headerObject = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        JSONArray data = new JSONArray();
        // Starts empty so a failed package lookup still yields "app": "" rather than null.
        String version_name = "";
        try {
            version_name = CoreContext.getInstance().getAppContext().getPackageManager().getPackageInfo(CoreContext.getInstance().getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e(TAG, errors.toString());
        }
        try {
            {
                SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                // Wall-clock time of this call in milliseconds, not the process start time.
                headerObject.put("launch_time", System.currentTimeMillis());
                // Falls back to 1000 when no "dump_term" value was ever stored.
                headerObject.put("dump_interval", pref.getInt("dump_term", 1000));
                headerObject.put("package_name", CoreContext.getInstance().getAppContext().getPackageName());
                headerObject.put("process_name", ProcessManager.getInstance().getProcessName());
                headerObject.put("project_key", pref.getString("imqa_projectKey", ""));
                headerObject.put("mpm_version", CoreContext.getInstance().getMpmVersion());
                headerObject.put("crash_version", CoreContext.getInstance().getCrashVersion());
                headerObject.put("core_version", CoreContext.getInstance().getCoreVersion());
                // Each user field defaults to an empty string when it was never stored.
                JSONObject customUserId = new JSONObject();
                customUserId.put("id", pref.getString("imqa_user_id", ""));
                customUserId.put("name", pref.getString("imqa_user_name", ""));
                customUserId.put("email", pref.getString("imqa_user_email", ""));
                headerObject.put("custom_user_id", customUserId);

                //  -- DEVICE INFO
                deviceInfo.put("os", Build.VERSION.RELEASE);
                deviceInfo.put("app", version_name);
                deviceInfo.put("device", Build.MODEL);
                deviceInfo.put("brand", Build.BRAND);
                deviceInfo.put("uuid", pref.getString("imqa_uuid", ""));

                headerObject.put("device_info", deviceInfo);
                // The data array is added empty here.
                headerObject.put("data", data);
            }
        } catch (JSONException e) {
        }
        return headerObject;
    }

    /**
     * Takes a ConnectivityManager TYPE_ constant and returns false without the
     * ACCESS_NETWORK_STATE permission. Below API 23 it reads the legacy per-type NetworkInfo. From
     * API 23 it ORs the connected state of every network whose type matches, so one connected
     * match gives true. Any exception, including a null NetworkInfo, leaves false.
     */
    private boolean getNetwork(int network) {
        boolean connected = false;
        try {
            if (CoreContext.getInstance().getAppContext().getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, CoreContext.getInstance().getAppContext().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager cm = (ConnectivityManager) CoreContext.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (Build.VERSION.SDK_INT < 23) {
                    NetworkInfo mInternetInfo = cm.getNetworkInfo(network);
                    connected = mInternetInfo.isConnected();
                } else {
                    Network[] networks = cm.getAllNetworks();
                    for (int i = 0; i < networks.length; i++) {
                        if (cm.getNetworkInfo(networks[i]).getType() == network) {
                            connected |= cm.getNetworkInfo(networks[i]).isConnected();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return connected;
    }

    /**
     * Returns the configured language's display name in the default locale, e.g. "English".
     */
    public String getLocale() {
        return CoreContext.getInstance().getAppContext().getResources().getConfiguration().locale.getDisplayLanguage();
    }

    /**
     * Converts the int versionCode to a String by concatenation; returns null after logging if the
     * package is not found.
     */
    public String getVersionCode() {
        try {
            return "" + CoreContext.getInstance().getAppContext().getPackageManager().getPackageInfo(CoreContext.getInstance().getAppContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e(TAG, errors.toString());
            return null;
        }

    }

    /**
     * Same lookup as getAppVersion but returns null instead of "" on failure.
     */
    public String getVersionName() {
        try {
            return CoreContext.getInstance().getAppContext().getPackageManager().getPackageInfo(CoreContext.getInstance().getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e(TAG, errors.toString());
            return null;
        }
    }

    /**
     * Physical pixels per inch along the X axis of the default display; returns ERROR (-1.0) if
     * the window service or metrics lookup throws.
     */
    public float getXDPI() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display;
        try {
            display = ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            display.getMetrics(metrics);
        } catch (Exception e) {
            return ERROR;
        }
        return metrics.xdpi;
    }

    /**
     * Y-axis counterpart of getXDPI with the same ERROR fallback.
     */
    public float getYDPI() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display;
        try {
            display = ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            display.getMetrics(metrics);
        } catch (Exception e) {
            return ERROR;
        }
        return metrics.ydpi;
    }

    /**
     * Prefers the SIM operator name and falls back to the registered network operator name when
     * that is null or empty. Returns "unknown" when both are empty or null, or when any exception
     * occurs, such as a missing telephony service.
     */
    public String getCarrierName() {
        try {
            TelephonyManager manager = (TelephonyManager) CoreContext.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName = manager.getSimOperatorName();
            if (carrierName == null || "".equals(carrierName)) {
                carrierName = manager.getNetworkOperatorName();
                if (carrierName == null) {
                    return "unknown";
                }
                if ("".equals(carrierName)) {
                    return "unknown";
                }
            }
            return carrierName;
        } catch (Exception e) {
        }
        return "unknown";
    }

    /**
     * Same SIM-then-network fallback as getCarrierName, applied to ISO country codes; the local
     * variable holds the code despite its name.
     */
    public String getCountryIso() {
        try {
            TelephonyManager manager = (TelephonyManager) CoreContext.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName = manager.getSimCountryIso();
            if (carrierName == null || "".equals(carrierName)) {
                carrierName = manager.getNetworkCountryIso();
                if (carrierName == null) {
                    return "unknown";
                }
                if ("".equals(carrierName)) {
                    return "unknown";
                }
            }
            return carrierName;
        } catch (Exception e) {
        }
        return "unknown";
    }

    /**
     * Returns null instead of throwing if the context lookup fails.
     */
    public String getApplicationId() {
        try {
            return CoreContext.getInstance().getAppContext().getPackageName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Below API 13 uses Display.getHeight; otherwise fills a Point through getSize. Returns ERROR
     * on any exception.
     */
    public int getHeightScreenSize() {
        Display display = null;
        Point size = new Point();
        try {
            display = ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            if (android.os.Build.VERSION.SDK_INT < 13) //up to 3.1
            {
                return display.getHeight();
            } else {
                display.getSize(size);
                return size.y;
            }
        } catch (Exception e) {
            return ERROR;
        }
    }

    /**
     * Width counterpart of getHeightScreenSize with the same API split and ERROR fallback.
     */
    public int getWidthScreenSize() {
        Display display = null;
        Point size = new Point();
        try {
            display = ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            if (android.os.Build.VERSION.SDK_INT < 13) //up to 3.1
            {
                return display.getWidth();
            } else {
                display.getSize(size);
                return size.x;
            }
        } catch (Exception e) {
            return ERROR;
        }
    }

    /**
     * Primary ABI string reported by Build.
     */
    public String getArchitecture() {
        return Build.CPU_ABI;
    }

    /**
     * Secondary ABI string reported by Build.
     */
    public String getArchitecture2() {
        return Build.CPU_ABI2;
    }

    /**
     * Registering a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without
     * registering anything. The value is the raw "level" extra, relative to "scale" rather than a
     * percentage. It stays ERROR if the extra is missing or the lookup throws.
     */
    public int getBatteryLevel() {
        Intent batteryIntent;
        int level = ERROR;
        try {
            batteryIntent = new Intent();
            batteryIntent = CoreContext.getInstance().getAppContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            level = batteryIntent.getIntExtra("level", ERROR);
            return level;
        } catch (Exception e) {
        }
        return level;
    }

    /**
     * Returns "" when no UUID was ever stored.
     */
    public String getDevicesUUID() {
        SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        return pref.getString("imqa_uuid", "");
    }

    /**
     * True when a mobile-data network is connected, using getNetwork's permission and API
     * handling.
     */
    public boolean getMobileNetwork() {
        return this.getNetwork(ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Returns false without READ_EXTERNAL_STORAGE even if storage is mounted. Only the
     * MEDIA_MOUNTED state counts, so a read-only mount gives false.
     */
    public boolean isExternalMemoryAvailable() {
        if (CoreContext.getInstance().getAppContext().getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, CoreContext.getInstance().getAppContext().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            try {
                return Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Free bytes equal available blocks times block size; e.g. 1,000,000 blocks of 4096 bytes
     * gives 4,096,000,000. Returns ERROR when storage is unavailable or the stat call throws.
     */
    public long getAvailableExternalMemorySize() {
        long availableSize = ERROR;
        if (isExternalMemoryAvailable()) {
            try {
                File path = Environment.getExternalStorageDirectory();
                StatFs AvaliableSize = new StatFs(path.getPath());
                long blockSize;
                long availableBlocks;
                // Below API 18 only the int StatFs getters exist. Storing them in long variables
                // makes the multiplication run in long.
                if (android.os.Build.VERSION.SDK_INT < 18) {
                    blockSize = AvaliableSize.getBlockSize();
                    availableBlocks = AvaliableSize.getAvailableBlocks();
                } else {
                    blockSize = AvaliableSize.getBlockSizeLong();
                    availableBlocks = AvaliableSize.getAvailableBlocksLong();
                }
                availableSize = availableBlocks * blockSize;
                return availableSize;
            } catch (Exception e) {
                return availableSize;
            }

        }
        return availableSize;
    }

    /**
     * True only when fine-location permission is granted and the GPS provider is enabled; every
     * other path, including exceptions, returns false.
     */
    public boolean getGps() {
        boolean gpsPermission = false;
        try {
            if (CoreContext.getInstance().getAppContext().getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, CoreContext.getInstance().getAppContext().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                LocationManager lManager = (LocationManager) CoreContext.getInstance().getAppContext().getSystemService(Context.LOCATION_SERVICE);
                if (lManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return gpsPermission;
        }
        return gpsPermission;
    }

    /**
     * True when a Wi-Fi network is connected, using getNetwork's permission and API handling.
     */
    public boolean getWiFiNetwork() {
        return this.getNetwork(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Returns the default display's Surface rotation constant (0 to 3 for 0 to 270 degrees), or
     * ERROR if the lookup throws.
     */
    public int getOrientation() {
        Display display;
        try {
            display = ((WindowManager) CoreContext.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            return display.getRotation();
        } catch (Exception e) {
            return ERROR;
        }
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Percentage is level divided by scale times 100; e.g. level 45 and scale 50 give 90.0. The
     * float cast stops integer division, which would give 0. Unlike getBatteryLevel this has no
     * try, so lookup exceptions reach the caller.
     */
    public float getBatteryPercent() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = CoreContext.getInstance().getAppContext().registerReceiver(null, ifilter);
        int level = batteryStatus.getIntExtra("level", ERROR);
        int scale = batteryStatus.getIntExtra("scale", ERROR);
        float batteryPct = level / (float) scale * 100;
        return batteryPct;
    }

    /**
     * Checks for a file named su under each listed directory and stops at the first hit. True
     * means at least one exists.
     */
    public boolean isRooted() {
        boolean root = false;
        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        for (String path : paths) {
            if (new File(path + "su").exists()) {
                root = true;
                break;
            }
        }
        return root;
    }

    /**
     * Static, so no instance is needed; logs each listed Build field on its own line under the
     * SYSTEM_SERVICE log type.
     */
    public static void printDeviceInfo(){
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "BOARD = " + Build.BOARD);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "BRAND = " + Build.BRAND);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "CPU_ABI = " + Build.CPU_ABI);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "DEVICE = " + Build.DEVICE);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "DISPLAY = " + Build.DISPLAY);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "FINGERPRINT = " + Build.FINGERPRINT);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "HOST = " + Build.HOST);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "ID = " + Build.ID);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "MANUFACTURER = " + Build.MANUFACTURER);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "MODEL = " + Build.MODEL);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "PRODUCT = " + Build.PRODUCT);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "TAGS = " + Build.TAGS);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "TYPE = " + Build.TYPE);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "USER = " + Build.USER);
        Logger.i(LogOption.Type.SYSTEM_SERVICE, TAG, "VERSION.RELEASE = " + Build.VERSION.RELEASE);
    }

    /**
     * Fully qualified class name of the manifest's Application subclass, which can be null when
     * none is declared.
     */
    public String getApplicationClassName() {
        return CoreContext.getInstance().getAppContext().getApplicationInfo().className;
    }

    /**
     * Splits the package name on "." plus the flavor as a regex and keeps the first piece. For
     * example, "com.example.app.dev" with flavor "dev" gives "com.example.app". The full name is
     * returned when the split yields nothing.
     */
    private String getPackageNameWithoutFlavor() {
        String[] temp = CoreContext.getInstance().getAppContext().getPackageName().split("." + CoreContext.getInstance().getFlavor());
        if(temp.length > 0) {
            return temp[0];
        } else return CoreContext.getInstance().getAppContext().getPackageName();
    }

    /**
     * Derives a BuildConfig class name from the Application class's package, e.g.
     * "com.example.app.MyApp" to "com.example.app.BuildConfig", loads it and returns its package
     * name. It returns null on any failure, such as no Application class, no dot or a missing
     * class.
     */
    public String getPackageName() {
        try {
            String bcName = getApplicationClassName().substring(0, getApplicationClassName().lastIndexOf(".")) + ".BuildConfig";
            return Class.forName(bcName).getPackage().getName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the static BUILD_TYPE field of that same derived BuildConfig class by reflection, e.g.
     * "debug" or "release"; it stays null on any failure.
     */
    public String getBuildType() {
        String buildTypeName = null;
        try {
            String bcName = getApplicationClassName().substring(0, getApplicationClassName().lastIndexOf(".")) + ".BuildConfig";
            buildTypeName = (String) Class.forName(bcName).getField("BUILD_TYPE").get(null);
        } catch (Exception e) {
        }
        return buildTypeName;
    }

    /**
     * Returns "" when no project key was ever stored.
     */
    public String getProjectKey() {
        SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        return pref.getString("imqa_projectKey", "");
    }

    /**
     * Returns "" rather than null when the package lookup fails, after logging the stack trace.
     */
    public String getAppVersion() {
        String version_name = "";
        try {
            version_name = CoreContext.getInstance().getAppContext().getPackageManager().getPackageInfo(CoreContext.getInstance().getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e(TAG, errors.toString());
        }
        return version_name;
    }

    public String getDeviceOs() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Delegates to the ProcessManager singleton.
     */
    public String getProcessName() {
        return ProcessManager.getInstance().getProcessName();
    }

    /**
     * Kernel version as reported by the JVM "os.version" system property.
     */
    public String getKernelVersion() {
        return System.getProperty("os.version");
    }

}
