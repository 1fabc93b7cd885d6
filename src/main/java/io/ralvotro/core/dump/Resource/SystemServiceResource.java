/*
 * Captures, once at construction, whether Wi-Fi, mobile data and GPS are on for the app's context,
 * and serves the three flags as JSON. Each check first asks the package manager whether the app
 * holds the needed permission and reports false without it, so a false value can mean either
 * switched off or not permitted. Both JSON forms read the same map, so later changes to it show up
 * in the next call.
 */
package io.ralvotro.core.dump.Resource;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import io.ralvotro.core.CoreContext;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SystemServiceResource implements Resource {

    /**
     * Keys are "wifi", "mobile_network" and "gps"; the map is public and mutable, and both
     * serializers read it as it stands.
     */
    public HashMap<String, Boolean> systemServiceList = new HashMap<String, Boolean>();

    public SystemServiceResource() {
        //check system service info
        systemServiceList.put("wifi", checkWifiNetworkOn(CoreContext.getInstance().getAppContext()));
        systemServiceList.put("mobile_network", checkMobileNetworkOn(CoreContext.getInstance().getAppContext()));
        systemServiceList.put("gps", checkGpsOn(CoreContext.getInstance().getAppContext()));
    }

    private boolean checkGpsOn(Context context) {

        int gps = context.getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName());

        if (gps == PackageManager.PERMISSION_GRANTED) { // 위치 권한 있음.
            final LocationManager manager = (LocationManager) context.getSystemService(Context
                    .LOCATION_SERVICE);

            // GPS가 켜져있는지 확인
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            return false;
        }
    }

    private boolean checkMobileNetworkOn(Context context) {
        return checkNetworkOn(context, ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Shared by the Wi-Fi and mobile checks; any exception, such as a null NetworkInfo for a
     * network type the device lacks, is swallowed and leaves the result false.
     */
    private boolean checkNetworkOn(Context context, int networkID) {

        boolean isNetworkOn = false;

        try {
            int networkAccessPermission = context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName());

            if (networkAccessPermission == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                isNetworkOn = connectivityManager.getNetworkInfo(networkID).isConnected();
            }
        } catch (Exception ignored) {
        }

        return isNetworkOn;
    }

    private boolean checkWifiNetworkOn(Context context) {
        return checkNetworkOn(context, ConnectivityManager.TYPE_WIFI);
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject(systemServiceList);
    }

    @Override
    public JSONArray toJsonArray() {
        return new JSONArray();
    }

    @Override
    public String toJsonString() {
        StringBuilder s = new StringBuilder();
        s.append("{");
        int i = 0;
        // Entries come out in HashMap order; the counter puts a comma after every entry but the
        // last and the closing brace after the last, so three entries get commas at i = 0 and 1
        // and "}" at i = 2.
        for (String key : systemServiceList.keySet()) {
            s.append("\"" + key + "\":").append(systemServiceList.get(key));
            if (i++ != systemServiceList.size() - 1) {
                s.append(",");
            } else {
                s.append("}");
            }
        }
        return s.toString();
    }
}
