/*
 * Holds the monitoring and crash-reporting configuration as public fields with defaults, and
 * exposes getters and setters for them. Most setters also put a fixed key mapped to true into
 * userSet, which records which options were set explicitly. Some setters clamp numbers into a
 * range or to a minimum. The two URL setters let a JVM system property override their argument,
 * then rebuild the URL from scheme, host, optional port and a path with repeated slashes
 * collapsed. Getters return the stored references, so the lists and the map they return are the
 * live objects this instance holds.
 */
package io.ralvotro.core;

import io.ralvotro.core.http.AddonFinder;
import io.ralvotro.core.http.URLBlacklist;
import io.ralvotro.core.network.AccessPoint;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.OSProhibitList;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Because every field is public, assigning one directly skips both the userSet entry and any
 * clamping that its setter applies.
 */
public class IMQAOption {

    /**
     * Keys are option names such as "imqa_dump_interval". The setters below only ever store true,
     * while setUserSetting can store any key with either value.
     */
    public Map<String, Boolean> userSet = new HashMap<>();

    /**
     * Written by both setBuildType overloads and by the deprecated setRunMode overloads. The
     * String overloads map "debug" in opposite directions.
     */
    public Boolean buildType = false;
    public Boolean printLog = false;
    public LogOption logOption = new LogOption();

    /**
     * Matches the fallback host and scheme that setServerUrl uses when its input cannot be parsed.
     */
    public String serverUrl = "http://collector.example";
    public String imqaCrashServer = "http://collector.example";
    public String projectKey = "NO_KEY";
    public String imqaKey = "YOUR_API_KEY";

    public String uploadType = "http";

    public boolean remoteConfig = false;
    public int timeout = 3000;

    public Boolean uploadByCellular = true;
    public Boolean uploadPeriod = false;

    public Boolean keepFileUploadFail = true;

    public Boolean crashCollect = true;
    public Boolean monitorThread = true;

    public Boolean webViewHttp = false;

    public Boolean socketTracing = false;
    public Boolean httpTracing = true;
    public Boolean networkParams = false;
    public Boolean resourceTracing = true;

    public Boolean stackCollect = true;
    public Boolean appMemoryCollect = true;
    public Boolean osMemoryCollect = true;
    public Boolean appCpuCollect = true;
    public Boolean osCpuCollect = true;
    public Boolean batteryCollect = true;
    public Boolean networkCollect = true;
    public Boolean fpsCollect = true;

    public Boolean fileSave = true;
    public Boolean lifecycleTracing = true;
    public Boolean eventTracing = true;
    public Boolean behaviorTracing = true;
    public Boolean fragmentLifecycleTracing = true;
    public Boolean saveInternal = true;
    public Boolean forceHttps = false;


    public Integer dumpInterval = 5000;
    public Integer fileInterval = 5;
    public Integer maximumEventCount = 1000;


    public Integer monitorInterval = 1000;
    public Integer dumpSizeMax = 10;
    public Integer behaviorLengthMax = 15;
    public Integer anrTimeoutInterval = 5000;

    /**
     * Has no default, so getRandomCollect returns null until setRandomCollect is called.
     */
    public Integer randomCollect;
    /**
     * These three levels start at 0, which is below the minimum each setter enforces: 10 for CPU,
     * 15 for memory and 50 for FPS. The default is not raised to that minimum.
     */
    public Integer cpuCollectLevel = 0;
    public Integer memoryCollectLevel = 0;
    public Integer fpsCollectLevel = 0;

    /**
     * The add methods only append to these lists and never remove anything. The getters hand back
     * these same list objects.
     */
    public ArrayList<Integer> osVersionLimitList = new ArrayList<Integer>();
    public OSProhibitList osProhibitVersionLimitList = new OSProhibitList();
    public ArrayList<String> AppVersionLimitList = new ArrayList<String>();
    public ArrayList<AccessPoint> WifiLimitList = new ArrayList<AccessPoint>();
    public URLBlacklist urlBlackLists = new URLBlacklist();

    /**
     * Null means no end date. It is set only through setEndDate or by direct assignment.
     */
    public Date endDate = null;
    public Boolean printCrashLog = false;

    /**
     * Normalized by setCrashServerUrl. isSetCrashServerUrl reports whether it is non-null.
     */
    public String crashServerUrl = "http://collector.example";
    public boolean crashDirectUpload = true;

    public boolean anrOn = true;

    public boolean httpAddon = false;
    public AddonFinder.Addon httpAddonType = AddonFinder.Addon.IMQA;

    public IMQAOption() {

    }

    /**
     * Appends without checking for duplicates, so adding "1.0" twice leaves two entries.
     */
    public void addAppVersionLimitList(String appVersion) {
        this.userSet.put("imqa_app_version_limit_list", true);
        AppVersionLimitList.add(appVersion);

    }

    /**
     * Arrays.asList requires a non-null array. Null elements inside the array are copied in as
     * they are.
     */
    public void addAppVersionLimitList(String[] appVersionList) {
        this.userSet.put("imqa_app_version_limit_list", true);
        AppVersionLimitList.addAll(Arrays.asList(appVersionList));

    }

    /**
     * The int is autoboxed, so the list holds Integer values and can contain duplicates.
     */
    public void addOSVersionLimitList(int osVersion) {
        this.userSet.put("imqa_os_version_limit_list", true);
        osVersionLimitList.add(osVersion);

    }

    /**
     * Takes Integer[] rather than int[] because Arrays.asList on an int[] would give a
     * single-element list of the array itself.
     */
    public void addOSVersionLimitList(Integer[] osVersionList) {
        this.userSet.put("imqa_os_version_limit_list", true);
        osVersionLimitList.addAll(Arrays.asList(osVersionList));

    }

    public void addWifiLimitList(AccessPoint wifi) {
        this.userSet.put("imqa_wifi_limit_list", true);
        WifiLimitList.add(wifi);
    }

    public void addWifiLimitList(AccessPoint[] wifiList) {
        this.userSet.put("imqa_wifi_limit_list", true);
        WifiLimitList.addAll(Arrays.asList(wifiList));
    }

    public boolean getAnrOn() {
        return anrOn;
    }

    public Integer getAnrTimeoutInterval() {
        return anrTimeoutInterval;
    }

    /**
     * Returns the live list, so adding to the result changes this option without recording
     * anything in userSet.
     */
    public ArrayList<String> getAppVersionLimitList() {
        return AppVersionLimitList;
    }

    public int getBehaviorLengthMax() {
        return behaviorLengthMax;
    }

    public Boolean getBehaviorTracing() {
        return behaviorTracing;
    }

    /**
     * Unboxes the Boolean field, so a null assigned directly to buildType would throw here.
     */
    public boolean getBuildType() {
        return buildType;
    }

    public Integer getCpuCollectLevel() {
        return cpuCollectLevel;
    }

    public boolean getCrashCollect() {
        return crashCollect;
    }

    public boolean getCrashDirectUploadFlag() {
        return crashDirectUpload;
    }

    public String getCrashServerUrl() {
        return crashServerUrl;
    }

    public Integer getDumpInterval() {
        return dumpInterval;
    }

    public int getDumpSizeMax() {
        return dumpSizeMax;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Boolean getEventTracing() {
        return eventTracing;
    }

    public Integer getFileInterval() {
        return fileInterval;
    }

    public Integer getFpsCollectLevel() {
        return fpsCollectLevel;
    }

    public Boolean getFragmentLifecycleTracing() {
        return this.fragmentLifecycleTracing;
    }

    public AddonFinder.Addon getHttpAddonType() {
        return this.httpAddonType;
    }

    public boolean getHttpTracing() {
        return httpTracing;
    }

    public String getIMQAKey() {
        return this.imqaKey;
    }

    public String getImqaCrashServer() {
        return this.imqaCrashServer;
    }

    public Boolean getKeepFileAtUploadFail() {
        return keepFileUploadFail;
    }

    public Boolean getLifecycleTracing() {
        return lifecycleTracing;
    }

    public LogOption getLogOption() {
        return logOption;
    }

    public Integer getMaximumEventCount() {
        return maximumEventCount;
    }

    public Integer getMemoryCollectLevel() {
        return memoryCollectLevel;
    }

    public int getMonitorInterval() {
        return monitorInterval;
    }

    public Boolean getMonitorThread() {
        return monitorThread;
    }

    public boolean getNetworkParams() {
        return networkParams;
    }

    /**
     * Reads socketTracing, so it always agrees with getSocketTracing.
     */
    @Deprecated
    public boolean getNetworkTracing() {
        return socketTracing;
    }

    public OSProhibitList getOSProhibitVersionLimitList() {
        return osProhibitVersionLimitList;
    }

    public ArrayList<Integer> getOSVersionLimitList() {
        return osVersionLimitList;
    }

    public boolean getPrintCrashLog() {
        return printCrashLog;
    }

    public boolean getPrintLog() {
        return printLog;
    }

    public String getProjectKey() {
        return projectKey;
    }

    /**
     * May return null, because randomCollect has no default value.
     */
    public Integer getRandomCollect() {
        return randomCollect;
    }

    public boolean getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * Returns the timeout field, which is 3000 unless setRemoteTimeout changed it.
     */
    public int getRemoteTimeout() {
        return timeout;
    }

    public Boolean getResourceTracing() {
        return resourceTracing;
    }

    /**
     * Reads the same buildType field as getBuildType.
     */
    @Deprecated
    public boolean getRunMode() {
        return buildType;
    }

    public Boolean getSaveInternal() {
        return saveInternal;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public boolean getSocketTracing() {
        return socketTracing;
    }

    public URLBlacklist getURLBlacklist() {
        return urlBlackLists;
    }

    public Boolean getUploadByCellular() {
        return uploadByCellular;
    }

    public Boolean getUploadPeriod() {
        return uploadPeriod;
    }

    public String getUploadType() {
        return uploadType;
    }

    /**
     * Returns the live map, so callers can see and change the explicit-setting markers.
     */
    public Map<String, Boolean> getUserSetting() {
        return userSet;
    }

    public Boolean getWebViewHttp() {
        return webViewHttp;
    }

    public ArrayList<AccessPoint> getWifiLimitList() {
        return WifiLimitList;
    }

    public Boolean isAppCpuCollect() {
        return appCpuCollect;
    }

    public Boolean isAppMemoryCollect() {
        return appMemoryCollect;
    }

    public Boolean isBatteryCollect() {
        return batteryCollect;
    }

    public Boolean isFileSave() {
        return fileSave;
    }

    public boolean isForceHttps() {
        return forceHttps;
    }

    public Boolean isFpsCollect() {
        return fpsCollect;
    }

    public boolean isHttpAddon() {
        return this.httpAddon;
    }

    public Boolean isNetworkCollect() {
        return networkCollect;
    }

    public Boolean isOsCpuCollect() {
        return osCpuCollect;
    }

    public Boolean isOsMemoryCollect() {
        return osMemoryCollect;
    }

    /**
     * The default is non-null, and setCrashServerUrl always stores a concatenated string. So this
     * returns false only if the field is assigned null directly.
     */
    public boolean isSetCrashServerUrl() {
        return !(crashServerUrl == null);
    }

    /**
     * Checks for null first, so a null printCrashLog gives false instead of failing when it is
     * unboxed.
     */
    public boolean isSetPrintCrashLog() {
        if (printCrashLog == null)
            return false;
        return printCrashLog;
    }

    /**
     * Checks for null only. A value of false still counts as set.
     */
    @Deprecated
    public boolean isSetRunMode() {
        return !(buildType == null);
    }

    public Boolean isStackCollect() {
        return stackCollect;
    }

    public void setAnrOn(boolean isOn) {
        this.userSet.put("imqa_anr_on", true);
        this.anrOn = isOn;
    }

    public void setAnrTimeoutInterval(Integer anrTimeoutInterval) {
        this.anrTimeoutInterval = anrTimeoutInterval;
    }

    public void setAppCpuCollect(Boolean appCpuCollect) {
        this.userSet.put("imqa_app_cpu_collect", true);
        this.appCpuCollect = appCpuCollect;
    }

    public void setAppMemoryCollect(Boolean appMemoryCollect) {
        this.userSet.put("imqa_app_memory_collect", true);
        this.appMemoryCollect = appMemoryCollect;
    }

    public void setBatteryCollect(Boolean batteryCollect) {
        this.userSet.put("imqa_battery_collect", true);
        this.batteryCollect = batteryCollect;
    }

    public void setBehaviorLengthMax(int behaviorSize) {
        this.userSet.put("imqa_behavior_max", true);
        this.behaviorLengthMax = behaviorSize;
    }

    public void setBehaviorTracing(boolean behavior) {
        this.userSet.put("imqa_behavior_tracing", true);
        this.behaviorTracing = behavior;
    }

    public void setBuildType(boolean buildType) {
        this.userSet.put("imqa_buildType", true);
        this.buildType = buildType;
    }

    /**
     * Floors the level at 10 with no upper bound, so 3 becomes 10 and 80 stays 80. The argument
     * must not be null, because the comparison unboxes it.
     */
    public void setCpuCollectLevel(Integer cpuLevel) {
        this.userSet.put("imqa_cpu_collect_level", true);
        if (cpuLevel < 10) {
            cpuLevel = 10;
        }
        this.cpuCollectLevel = cpuLevel;
    }

    public void setCrashCollect(boolean isCollect) {
        this.userSet.put("imqa_crash_collect", true);
        this.crashCollect = isCollect;
    }

    public void setCrashDirectUploadFlag(boolean crashDirectUpload) {
        this.userSet.put("imqa_crash_direct_upload", true);
        this.crashDirectUpload = crashDirectUpload;
    }

    public void setCrashServerUrl(String crashServerUrl) {
        crashServerUrl = System.getProperty("imqa.crash.server.url", crashServerUrl);
        this.userSet.put("imqa_crash_server_url", true);

        String path = "";
        String host = "collector.example";
        String protocol = "http";
        String port = "-1";
        try {
            URL url = new URL(crashServerUrl);
            host = url.toURI().getHost();
            port = url.toURI().getPort() + "";
            protocol = url.toURI().getScheme();
            path = url.toURI().getPath();
            // Collapses runs of slashes, so "//a///b" becomes "/a/b". The leading slash is then
            // removed, because one is added back when the URL is rebuilt.
            path = path.replaceAll("/+", "/");
            if (path.length() > 0) path = path.substring(1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        String retUrl = protocol + "://" + host;
        // URI.getPort returns -1 when the URL has no explicit port, so the port is appended only
        // when one was given.
        if (!port.equals("-1")) retUrl += ":" + port;
        if (path.length() > 1) retUrl += "/" + path;

        this.crashServerUrl = retUrl;
    }

    /**
     * Clamps the value to the range 1000 to 60000. For example, 500 becomes 1000, 90000 becomes
     * 60000 and 5000 stays as it is.
     */
    public void setDumpInterval(Integer dumpInterval) {
        this.userSet.put("imqa_dump_interval", true);
        if (dumpInterval > 60000) dumpInterval = 60000;
        if (dumpInterval < 1000) dumpInterval = 1000;
        this.dumpInterval = dumpInterval;
    }

    public void setDumpSizeMax(int dumpSize) {
        this.userSet.put("imqa_dump_size_max", true);
        this.dumpSizeMax = dumpSize;
    }

    public void setEndDate(Date date) {
        this.userSet.put("imqa_end_date", true);
        this.endDate = date;
    }

    public void setEventTracing(Boolean event) {
        this.userSet.put("imqa_event_tracing", true);
        this.eventTracing = event;
    }

    /**
     * Clamps the value to the range 1 to 5. For example, 0 becomes 1 and 12 becomes 5.
     */
    public void setFileInterval(Integer fileInterval) {
        this.userSet.put("imqa_file_interval", true);
        if (fileInterval > 5) fileInterval = 5;
        if (fileInterval < 1) fileInterval = 1;
        this.fileInterval = fileInterval;
    }

    public void setFileSave(Boolean fileSave) {
        this.userSet.put("imqa_file_save", true);
        this.fileSave = fileSave;
    }

    public void setForceHttps(boolean forceHttps) {
        this.userSet.put("imqa_force_https", true);
        this.forceHttps = forceHttps;
    }

    public void setFpsCollect(Boolean fpsCollect) {
        this.userSet.put("imqa_fps_collect", true);
        this.fpsCollect = fpsCollect;
    }

    /**
     * Floors the level at 50 with no upper bound. For example, 30 becomes 50.
     */
    public void setFpsCollectLevel(Integer fpsLevel) {
        this.userSet.put("imqa_fps_collect_level", true);
        if (fpsLevel < 50) {
            fpsLevel = 50;
        }
        this.fpsCollectLevel = fpsLevel;
    }

    public void setFragmentLifecycleTracing(boolean fragmentLifecycleTracing) {
        this.userSet.put("imqa_fragment_lifecycle_tracing", true);
        this.fragmentLifecycleTracing = fragmentLifecycleTracing;
    }

    public void setHttpAddon(boolean httpAddon) {
        this.userSet.put("imqa_http_addon", true);
        this.httpAddon = httpAddon;
    }

    /**
     * Records the same "imqa_http_addon" key as setHttpAddon, so userSet cannot show which of the
     * two was called.
     */
    public void setHttpAddonType(AddonFinder.Addon httpAddonType) {
        this.userSet.put("imqa_http_addon", true);
        this.httpAddonType = httpAddonType;
    }

    public void setHttpTracing(boolean httpTracing) {
        this.userSet.put("imqa_http_tracing", true);
        this.httpTracing = httpTracing;
    }

    /**
     * Shares the "imqa_crash_server_url" key with setCrashServerUrl, but stores the value as
     * given, with no property override or normalization.
     */
    public void setImqaCrashServer(String imqaCrashServer) {
        this.userSet.put("imqa_crash_server_url", true);
        this.imqaCrashServer = imqaCrashServer;
    }

    public void setKeepFileAtUploadFail(Boolean keep) {
        this.userSet.put("imqa_keep_file_on_fail", true);
        this.keepFileUploadFail = keep;
    }

    public void setLifecycleTracing(Boolean lifecycle) {
        this.userSet.put("imqa_lifecycle_tracing", true);
        this.lifecycleTracing = lifecycle;
    }

    public void setLogOption(LogOption logOption) {
        this.logOption = logOption;
    }

    public void setMaximumEventCount(Integer maxCount) {
        this.userSet.put("imqa_maximum_event_count", true);
        this.maximumEventCount = maxCount;
    }

    /**
     * Floors the level at 15 with no upper bound. For example, 10 becomes 15.
     */
    public void setMemoryCollectLevel(Integer memoryLevel) {
        this.userSet.put("imqa_memory_collect_level", true);
        if (memoryLevel < 15) {
            memoryLevel = 15;
        }
        this.memoryCollectLevel = memoryLevel;
    }

    public void setMonitorInterval(int interval) {
        this.userSet.put("imqa_monitor_interval", true);
        this.monitorInterval = interval;
    }

    public void setMonitorThread(Boolean isMonitor) {
        this.userSet.put("imqa_monitor_thread", true);
        this.monitorThread = isMonitor;
    }

    public void setNetworkCollect(Boolean networkCollect) {
        this.userSet.put("imqa_network_collect", true);
        this.networkCollect = networkCollect;
    }

    public void setNetworkParams(boolean networkParam) {
        this.userSet.put("imqa_network_params", true);
        this.networkParams = networkParam;
    }

    /**
     * Writes the same key and field as setSocketTracing, so the two setters are interchangeable.
     */
    @Deprecated
    public void setNetworkTracing(boolean network) {
        this.userSet.put("imqa_socket_tracing", true);
        this.socketTracing = network;
    }

    public void setOsCpuCollect(Boolean osCpuCollect) {
        this.userSet.put("imqa_os_cpu_collect", true);
        this.osCpuCollect = osCpuCollect;
    }

    public void setOsMemoryCollect(Boolean osMemoryCollect) {
        this.userSet.put("imqa_os_memory_collect", true);
        this.osMemoryCollect = osMemoryCollect;
    }

    public void setPrintCrashLog(boolean isPrint) {
        this.userSet.put("imqa_print_crash_log", true);
        this.printCrashLog = isPrint;
    }

    public void setPrintLog(boolean isPrint) {
        this.userSet.put("imqa_printLog", true);
        this.printLog = isPrint;
    }

    /**
     * Returns the value it just stored, which allows the call to be used inline.
     */
    public String setProjectKey(String projectKey) {
        this.userSet.put("imqa_project_key", true);
        this.projectKey = projectKey;
        return this.projectKey;

    }

    /**
     * Clamps the value to the range 1 to 100. For example, 0 becomes 1 and 150 becomes 100. The
     * result is autoboxed into the Integer field.
     */
    public void setRandomCollect(int collectProb) {
        this.userSet.put("imqa_random_collect", true);
        if (collectProb > 100) collectProb = 100;
        if (collectProb < 1) collectProb = 1;
        this.randomCollect = collectProb;
    }

    public void setRemoteConfig(boolean remoteConfig) {
        this.userSet.put("imqa_remote_config", true);
        this.remoteConfig = remoteConfig;
    }

    public void setRemoteTimeout(int timeout) {
        this.userSet.put("imqa_remote_timeout", true);
        this.timeout = timeout;
    }

    public void setResourceTracing(Boolean resource) {
        this.userSet.put("imqa_resource_tracing", true);
        this.resourceTracing = resource;
    }

    /**
     * Writes buildType directly and records no userSet key.
     */
    @Deprecated
    public void setRunMode(boolean runMode) {
        this.buildType = runMode;
    }

    public void setSaveInternal(boolean isSave) {
        this.userSet.put("imqa_save_internal", true);
        this.saveInternal = isSave;

    }

    public void setServerUrl(String serverUrl) {
        serverUrl = System.getProperty("imqa.server.url", serverUrl);
        this.userSet.put("imqa_mpm_server_url", true);

        String path = "";
        String host = "collector.example";
        String protocol = "http";
        String port = "-1";
        try {
            URL url = new URL(serverUrl);
            host = url.toURI().getHost();
            port = url.toURI().getPort() + "";
            protocol = url.toURI().getScheme();
            path = url.toURI().getPath();
            path = path.replaceAll("/+", "/");
            if (path.length() > 0) path = path.substring(1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        String retUrl = protocol + "://" + host;
        if (!port.equals("-1")) retUrl += ":" + port;
        if (path.length() > 1) retUrl += "/" + path;

        this.serverUrl = retUrl;
    }

    public void setSocketTracing(boolean socket) {
        this.userSet.put("imqa_socket_tracing", true);
        this.socketTracing = socket;
    }

    public void setStackCollect(Boolean stackCollect) {
        this.userSet.put("imqa_stack_collect", true);
        this.stackCollect = stackCollect;
    }

    public void setUploadByCellular(Boolean cellular) {
        this.userSet.put("imqa_upload_by_cellular", true);
        this.uploadByCellular = cellular;
    }

    public void setUploadPeriod(Boolean period) {
        this.userSet.put("imqa_upload_period", true);
        this.uploadPeriod = period;
    }

    public void setUploadType(String uploadType) {
        this.userSet.put("imqa_upload_type", true);
        this.uploadType = uploadType;
    }

    /**
     * Stores the key and value exactly as given. This can mark an option as not set (false) or add
     * keys that no setter uses.
     */
    public void setUserSetting(String key, boolean value) {
        this.userSet.put(key, value);
    }

    public void setWebViewHttp(boolean resource) {
        this.userSet.put("imqa_webview_http", true);
        this.webViewHttp = resource;
    }

    /**
     * Only the exact, case-sensitive string "debug" gives false; any other string gives true. A
     * null argument throws, because equals is called on it.
     */
    @Deprecated
    public void setRunMode(String runMode) {
        if (runMode.equals("debug"))
            this.buildType = false;
        else
            this.buildType = true;
    }

    /**
     * Only the exact, case-sensitive string "debug" gives true; any other string, including
     * "release", gives false. A null argument throws, but only after the userSet key has been
     * recorded.
     */
    public void setBuildType(String buildType) {
        this.userSet.put("imqa_buildType", true);
        if (buildType.equals("debug"))
            this.buildType = true;
        else
            this.buildType = false;
    }
}
