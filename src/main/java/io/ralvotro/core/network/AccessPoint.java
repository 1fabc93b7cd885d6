/*
 * Describes one Wi-Fi network by IP address, SSID and BSSID.
 */
package io.ralvotro.core.network;

/**
 * A Wi-Fi network the agent may collect on; an empty field matches any value.
 */
public class AccessPoint {
    /**
     * The constructor overwrites these empty defaults with its arguments, null included.
     */
    public String ipAddress = "";
    public String ssid = "";
    public String bssid = "";

    public AccessPoint(String ipAddress, String ssid, String bssid) {
        this.ipAddress = ipAddress;
        this.ssid = ssid;
        this.bssid = bssid;
    }
}
