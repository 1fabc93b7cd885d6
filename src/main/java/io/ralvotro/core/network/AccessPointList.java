/*
 * Holds a shared list of access point entries and checks whether the current Wi-Fi connection
 * matches any of them. Entries are added through addAp or replaced as a whole through setApList,
 * and check compares each entry's gateway address, SSID and BSSID with what the WifiManager
 * reports.
 */
package io.ralvotro.core.network;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class AccessPointList {

    public static final AccessPointList singleton = new AccessPointList();
    public List<AccessPoint> apList = new ArrayList<>();

    public AccessPointList() {
        if (apList == null) {
            apList = new ArrayList<>();
        }
    }

    public static AccessPointList getInstance() {
        return singleton;
    }

    public void addAp(AccessPoint ap) {

        apList.add(ap);
    }

    /**
     * Returns false without a WifiManager or with Wi-Fi off, and true when the list is empty, so
     * an empty list accepts any network.
     */
    public boolean check(Context appContext) {
        WifiManager wifi = NetworkInfo.getWifiManager(appContext);
        if (wifi == null)
            return false;

        if (apList.size() == 0) return true;
        else {
            if (wifi.isWifiEnabled()) {
                DhcpInfo info = wifi.getDhcpInfo();
                WifiInfo winfo = wifi.getConnectionInfo();

                int ipAddress = info.gateway;

                // The gateway int holds its lowest byte first, so 0x0101A8C0 becomes 192.168.1.1.
                String gateway = String.format("%d.%d.%d.%d",
                        (ipAddress & 0xff),
                        (ipAddress >> 8 & 0xff),
                        (ipAddress >> 16 & 0xff),
                        (ipAddress >> 24 & 0xff));

                // An access point matches when every non-empty field equals the current connection
                for (AccessPoint ap : apList) {
                    if ((ap.ipAddress.equals("") || ap.ipAddress.equals(gateway))
                            && (ap.ssid.equals("") || ap.ssid.equals(winfo.getSSID()))
                            && (ap.bssid.equals("") || ap.bssid.equals(winfo.getBSSID()))
                            ) return true;
                }

                // Reached when Wi-Fi is on but no entry matches.
                return false;
            }
        }

        return false;
    }

    public List<AccessPoint> getApList() {
        return apList;
    }

    public void setApList(List<AccessPoint> apList) {
        this.apList = apList;
    }
}
