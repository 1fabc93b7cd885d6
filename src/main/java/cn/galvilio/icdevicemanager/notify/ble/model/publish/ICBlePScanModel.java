/*
 * Payload for a scan or discovery request: it holds the scan kind and a map from service UUID to a
 * list of data strings used as filters. addFilter and addFilterKeys fill the map, and each first
 * recreates it if the public field was set to null. The two getters hand out copies of the map and
 * of its keys.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

import event.message.PublishModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ICBlePScanModel extends PublishModel {
    public ICBlePScanType scanType;
    //扫描过滤条件: service uuid 与对应的 data
    public HashMap<String, List<String>> scanFilters = new HashMap<>();

    /**
     * HashMap.clone is shallow: the caller gets its own map, but the value lists are shared, so
     * editing one changes this model's filters.
     */
    public Map<String,List<String>> getScanFilters() {
        return (Map<String,List<String>>) this.scanFilters.clone();
    }

    /**
     * Keys are copied into a new list in HashMap iteration order, not the order they were added.
     */
    public List<String> getFilterKeys() {
        Set<String> strings = this.scanFilters.keySet();
        List<String> filters = new ArrayList<>();
        for (String filter : strings) {
            filters.add(filter);
        }
        return filters;
    }

    /**
     * A null or empty UUID is ignored, null data becomes an empty list, and a UUID already present
     * has its list replaced.
     */
    public void addFilter(String serviceUuid, List<String> data) {
        if (serviceUuid == null || serviceUuid.length() == 0) {
            return;
        }
        if (scanFilters == null) {
            scanFilters = new HashMap<>();
        }
        if (data == null) {
            data = new ArrayList<>();
        }

        this.scanFilters.put(serviceUuid,data);
    }

    public void addFilterKeys(List<String> serviceUuids) {
        if(serviceUuids == null || serviceUuids.size() == 0) {
            return;
        }
        if (scanFilters == null) {
            scanFilters = new HashMap<>();
        }

        // Each key gets a fresh empty list, which drops any data stored earlier for the same UUID.
        for (String serviceUuid : serviceUuids) {
            this.scanFilters.put(serviceUuid, new ArrayList<>());
        }
    }

    public enum ICBlePScanType{
        ICBlePScanTypeScanDevice,
        ICBlePScanTypeDiscoverService,
        ICBlePScanTypeDiscoverCharacteristic,
    }
}
