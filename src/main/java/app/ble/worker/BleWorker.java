/*
 * Base worker for one BLE device session. It turns method calls into ICBlePublishEvent commands
 * posted on EventBus, and turns incoming upload, setting and global events back into calls on
 * overridable hook methods. initialize must run first, because it stores the mac, session and user
 * data, sets self, and registers the listener for the three event types; only then are events
 * routed. Outbound commands and inbound replies are matched through this.mac, while the session's
 * own MAC decides which scan and setting events belong here. finish removes the listener and posts
 * a worker-over event carrying the worker itself.
 */
package app.ble.worker;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import app.bodyfat.util.AppContext;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.DeviceLogger;
import device.info.DeviceCommand;
import device.info.UserInfo;
import event.bus.BusEvent;
import event.bus.EventBus;
import event.message.NotifyModel;
import event.message.PublishModel;
import event.report.AdvertisementData;
import event.report.BleCharacteristic;
import event.report.BleStateEvent;
import event.report.CharacteristicListModel;
import event.report.ConnectResult;
import event.report.NotifyInfo;
import event.report.ReadResult;
import event.report.RssiResult;
import event.report.ServiceList;
import event.report.WriteResult;
import icdevice.manager.task.event.setting.SettingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses override the empty on... hooks and onSettingCommand; the handle... dispatchers and
 * publish are final, so the routing rules below hold for every worker.
 */
public class BleWorker implements EventBus.EventListener {
    public class Payload {
        public Integer status;
        public List<byte[]> chunks;
    }

    // 蓝牙状态
    public ICConstant.ICBleState bleState;

    /**
     * Replaced by handleGlobalEvent on a user-info update; it must be non-null there, since its
     * clone() is taken before the replacement.
     */
    public UserInfo userInfo;

    public List<UserInfo> userInfoList;

    public DeviceCommand session;

    /**
     * Written only by connect-changed uploads; an error in that event forces Disconnected,
     * whatever the model says.
     */
    public ICConstant.ICDeviceConnectState connectState;

    public AdvertisementData scanResult;

    // worker
    public BleWorker self;

    // 当前mac
    public String mac;

    /**
     * Set to true only by disconnect() and reset to false by initialize(); publishDisconnect()
     * sends the same command without setting it.
     */
    public boolean disconnecting;

    /**
     * Starts true in initialize and is rewritten by startScanning; while true, scan uploads are
     * filtered by the session's MAC.
     */
    public boolean scanning;

    /**
     * Logging calls session.getMacAddress() before any field is assigned, so session must be
     * non-null. The flags and the default PoweredOn state are set before the listeners are added,
     * and onWorkerStart runs last, after registration, so a subclass can send commands from it and
     * receive their replies.
     */
    public void initialize(String mac,
                           DeviceCommand session,
                           AdvertisementData scanResult,
                           UserInfo userInfo,
                           List<UserInfo> userInfoList) {
        DeviceLogger.info(session.getMacAddress(), "create %s worker, userInfo:%s", this.getClass().getSimpleName(), userInfo);
        // self receives the default onSettingCommand reply, so it must be set before any setting
        // event arrives.
        this.self = this;
        scanning = true;
        this.mac = mac;
        this.session = session;
        this.userInfo = userInfo;
        this.scanResult = scanResult;
        this.userInfoList = userInfoList;
        disconnecting = false;

        // default ble state
        bleState = ICConstant.ICBleState.ICBleStatePoweredOn;

        // register event
        EventBus.addListener(ICBleUploadEvent.class, this);
        EventBus.addListener(ICSettingPublishEvent.class, this);
        EventBus.addListener(ICGPublishEvent.class, this);

        // on start
        this.onWorkerStart();
    }

    // 子类重写
    public void onWorkerStart() {

    }

    /**
     * Connect carries no model; the target device is named only by this.mac inside publish.
     */
    public void connect() {
        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeConnect, null);
    }

    public void unregister() {
        EventBus.removeListener(this);
    }

    public void discoverServices() {
        // The scan model is sent with no scan type or filter set, unlike the start-scan and
        // stop-scan requests.
        ICBlePScanModel scanModel = new ICBlePScanModel();

        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDiscoverService, scanModel);
    }

    public void finish() {
        // The listener is removed before the worker-over event is posted, so this worker gets no
        // further bus events while the owner reacts to that event.
        this.unregister();

        DeviceLogger.info(session.getMacAddress(), "worker over");

        this.uploadWorkerEvent(
                ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeWorkerOver,
                this
        );
    }

    public void beginScan() {
        this.startScanning(true);
    }

    public void disconnect() {
        this.disconnecting = true;
        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDisconnect, null);
    }

    public void stopScan() {
        ICBlePScanModel scanModel = new ICBlePScanModel();
        scanModel.scanType = ICBlePScanModel.ICBlePScanType.ICBlePScanTypeScanDevice;
        // Stopping filters by the keys from AppContext, while startScanning sends an empty key
        // list.
        scanModel.addFilterKeys(AppContext.getInstance().getItems());

        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopScan, scanModel);
    }

    // event处理, 子类重写
    @Override
    public void onEvent(BusEvent busEvent) {
        if (busEvent instanceof ICBleUploadEvent) {
            this.handleBleUpload((ICBleUploadEvent) busEvent);
        } else if (busEvent instanceof ICSettingPublishEvent) {
            this.handleSettingEvent((ICSettingPublishEvent) busEvent);
        } else if (busEvent instanceof ICGPublishEvent) {
            this.handleGlobalEvent((ICGPublishEvent) busEvent);
        }
    }

    /**
     * Even with start false this posts a StartScan command; the argument only sets the scanning
     * flag that controls MAC filtering in handleBleUpload. Example: beginScan calls this with
     * true, so scan uploads are filtered until something calls it with false.
     */
    public void startScanning(boolean start) {
        scanning = start;
        ICBlePScanModel scanModel = new ICBlePScanModel();
        scanModel.scanType = ICBlePScanModel.ICBlePScanType.ICBlePScanTypeScanDevice;
        scanModel.addFilterKeys(new ArrayList<>());

        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStartScan, scanModel);
    }

    public void publishDisconnect() {
        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDisconnect, null);
    }

    public void discoverCharacteristics(String serviceUuid) {
        ICBlePScanModel scanModel = new ICBlePScanModel();
        // The service UUID becomes the single filter, paired with an empty characteristic list.
        scanModel.addFilter(serviceUuid, new ArrayList<>());

        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDiscoverCharacteristic, scanModel);
    }

    public void setNotify(boolean enable, String serviceUuid, String charUuid) {
        NotifyModel notifyModel = new NotifyModel();
        // NotifyModel's name carries the service UUID, value the characteristic UUID and required
        // the enable switch.
        notifyModel.name = serviceUuid;
        notifyModel.value = charUuid;
        notifyModel.required = enable;

        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeSetNotify, notifyModel);
    }

    public void writeData(byte[] data, String serviceUuid, String charUuid, ICBlePWriteDataModel.ICBlePWriteDataType writeType) {
        // The payload is logged as hex before the write command is posted.
        DeviceLogger.info(this.session.getMacAddress(), "write data:%s, type=%s", BleUtils.bytesToHex(data), writeType);

        ICBlePWriteDataModel writeModel = new ICBlePWriteDataModel();
        writeModel.serviceUuid = serviceUuid;
        writeModel.characteristicUuid = charUuid;
        writeModel.data = data;
        writeModel.writeType = writeType;

        this.publish(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeWriteValue, writeModel);
    }

    public void uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType eventType, Object extra) {
        // Each worker event carries the session and this.mac so listeners can tell which device it
        // came from; the last create argument is passed as null.
        ICWUploadEvent event = ICWUploadEvent.create(eventType, this.session, this.mac, extra, null);

        EventBus.post(event);
    }

    // publish ble command
    public final void publish(ICBlePublishEvent.ICBlePublishEventType eventType, PublishModel model) {
        // Every command is tagged with this.mac, the same value handleBleUpload compares replies
        // against.
        ICBlePublishEvent event = ICBlePublishEvent.create(eventType, this.mac, model);

        EventBus.post(event);
    }

    // setting回调
    public void postSettingResult(Integer callbackId, ICConstant.ICSettingCallBackCode code) {
        SettingResult result = new SettingResult();
        // key echoes the caller's callbackId so the requester can pair this result with its
        // setting command.
        result.key = callbackId;
        result.code = code;
        result.device = session;

        EventBus.post(result);
    }

    // 子类重写
    public void onSettingCommand(Integer callbackId, ICSettingPublishEvent.ICSettingPublishCode code, Object value) {
        // Default answer when a subclass does not handle a setting: reply function-not-supported
        // through self, which needs initialize to have run.
        self.postSettingResult(callbackId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }

    public void onBleStateChanged(ICConstant.ICBleState state) {

    }

    public void onDeviceScanned(AdvertisementData model) {

    }

    public void onConnectChanged(ICConstant.ICDeviceConnectState connectState, Exception err) {

    }

    public void onServicesDiscovered(List<String> serviceUuids, Exception err) {

    }

    public void onCharacteristicsDiscovered(String serviceUuid, List<BleCharacteristic> characteristics, Exception err) {

    }

    public void onNotifySet(String serviceUuid, BleCharacteristic characteristic, Exception err) {

    }

    public void onDataRead(byte[] data, String serviceUuid, BleCharacteristic characteristic, Exception err) {

    }

    public void onDataWritten(String serviceUuid, BleCharacteristic characteristic, Exception err) {

    }

    public void onRssiRead(Integer rssi, Exception err) {

    }

    public void onMemoryWarning() {

    }

    public void onUserInfoUpdated(UserInfo newInfo, UserInfo oldInfo) {

    }

    public void onUserInfoListUpdated(List<UserInfo> list) {

    }

    // 消息处理
    public final void handleBleUpload(ICBleUploadEvent event) {
        String identifier = event.identifier;
        // Events with no identifier or another device's identifier are treated as adapter-wide:
        // only a Bluetooth state change is acted on, updating bleState before the hook, and
        // everything else is dropped by the early return. The MAC comparison ignores case, so
        // AA:BB and aa:bb match.
        if (identifier == null || !identifier.equalsIgnoreCase(this.mac)) {
            switch (event.type) {
                case ICBleUploadEventTypeStateChanged: {
                    bleState = ((BleStateEvent) event.model).bleState;
                    this.onBleStateChanged(bleState);
                    break;
                }
                default: {
                    // 其他
                    break;
                }
            }

            return;
        }

        // From here the event belongs to this worker; types without a case are ignored.
        switch (event.type) {
            case ICBleUploadEventTypeScanDevice: {      // 扫描到设备
                AdvertisementData model = (AdvertisementData) event.model;
                // While scanning, only advertisements whose MAC matches the session's reach
                // subclasses; once scanning is false every advertisement for this mac is passed on
                // unfiltered.
                if (scanning) {
                    if (BleUtils.isSameMacAddress(session.getMacAddress(), model.mac)) {
                        this.onDeviceScanned(model);
                    }
                } else {
                    this.onDeviceScanned(model);
                }
                break;
            }

            case ICBleUploadEventTypeConnectChanged: {  // 连接回调
                ConnectResult result = (ConnectResult) event.model;
                // An error overrides the model: connectState becomes Disconnected even if result
                // reports a connected state, and the hook receives the error as well.
                if (event.error != null) {
                    connectState = ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected;
                } else {
                    connectState = result.connectState;
                }
                this.onConnectChanged(connectState, event.error);
                break;
            }

            case ICBleUploadEventTypeDiscoverService: { // 发现服务
                ServiceList result = (ServiceList) event.model;
                // A missing model gives a null UUID list but still calls the hook, so subclasses
                // must check err or null.
                this.onServicesDiscovered(result != null ? result.tags : null, event.error);
                break;
            }

            case ICBleUploadEventTypeDiscoverCharacteristic: { // 发现characteristic
                CharacteristicListModel result = (CharacteristicListModel) event.model;
                // With a missing model the service UUID becomes an empty string and the
                // characteristic list null.
                this.onCharacteristicsDiscovered(result != null ? result.title : "", result != null ? result.items : null, event.error);
                break;
            }

            case ICBleUploadEventTypeSetNotify: {       // 通知回调
                NotifyInfo info = (NotifyInfo) event.model;
                // Same fallback as characteristics: empty service UUID and null characteristic
                // when the model is missing.
                this.onNotifySet(info != null ? info.title : "", info != null ? info.item : null, event.error);
                break;
            }

            case ICBleUploadEventTypeWriteData: {       // 写入数据回调
                WriteResult result = (WriteResult) event.model;
                // Here a missing model yields null for the service UUID rather than an empty
                // string.
                this.onDataWritten(result != null ? result.label : null, result != null ? result.item : null, event.error);
                break;
            }

            case ICBleUploadEventTypeReadData: {        // 读数据回调
                ReadResult result = (ReadResult) event.model;
                // A missing model passes null data, service and characteristic to the hook.
                this.onDataRead(result != null ? result.rawData : null, result != null ? result.address : null, result != null ? result.item : null, event.error);
                break;
            }

            case ICBleUploadEventTypeReadRSSI: {        // 读RSSI回调
                RssiResult info = (RssiResult) event.model;
                // With no model, the hook receives 0xff (255) in place of an RSSI value.
                this.onRssiRead(info != null ? info.status : 0xff, event.error);
                break;
            }
        }
    }

    public final void handleGlobalEvent(ICGPublishEvent globalEvent) {
        ICGPublishEvent.ICGPublishEventType type = globalEvent.type;
        // Memory warnings and user-info updates reach every registered worker, with no MAC check.
        if (type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeMemoryWaring) {
            this.onMemoryWarning();
        } else if (type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfo) {
            UserInfo newInfo = (UserInfo) globalEvent.data;
            // The old info is captured through clone() before the field is replaced, so the hook
            // gets both; a null userInfo or null event data throws here.
            UserInfo oldInfo = this.userInfo.clone();
            // The stored value is the clone() of the event data, and that clone, not the event
            // object, is what the hook receives as the new info.
            this.userInfo = newInfo.clone();

            DeviceLogger.info(session.getMacAddress(), "update user info:%s", newInfo);

            this.onUserInfoUpdated(this.userInfo, oldInfo);
        } else if (type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfoList) {
            // The list goes straight to the hook through an unchecked cast and is not stored in
            // userInfoList.
            this.onUserInfoListUpdated((List<UserInfo>) globalEvent.data);
        }
    }

    public final void handleSettingEvent(ICSettingPublishEvent event) {
        // Only setting commands whose MAC matches this session's are handled, so workers for
        // other devices ignore them.
        if (BleUtils.isSameMacAddress(this.session.getMacAddress(), event.setting.getMacAddress())) {
            // The event's serial becomes the callbackId, which postSettingResult returns as the
            // result key.
            this.onSettingCommand(event.serial, event.code, event.value);
        }
    }
}
