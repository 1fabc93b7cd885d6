/*
 * Central singleton that turns app calls into queued tasks and turns event-bus uploads back into
 * listener callbacks. Public entry points take lock, check input such as MAC strings, and post
 * task objects to TaskPool; the static forwarders let those tasks reach the manager's fields and
 * methods. doInit configures AppContext, checks BLE support and location permission, registers bus
 * listeners and creates the worker singletons. onWorkerUpload and onBleUpload post notification
 * tasks and share the state in connectedMacs, bleState, sdkInited and userInfo.
 */
package icdevice.manager.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import cn.galvilio.icdevicemanager.manager.worker.ICWorkerManager;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import app.ble.BleHandler;
import sdk.setting.SettingManager;
import device.callback.AddDeviceCallBack;
import device.callback.DataPayload;
import device.callback.RemoveDeviceCallBack;
import device.config.BodyCenterData;
import device.config.FeatureConfig;
import device.config.JumpRopeData;
import device.config.MeasureData;
import device.config.RulerConfig;
import device.config.ScaleStatus;
import device.config.WeightData;
import device.info.DeviceCommand;
import device.info.DeviceInfo;
import device.info.UserInfo;
import event.bus.EventBus;
import event.message.PublishModel;
import event.report.AdvertisementData;
import event.report.BleStateEvent;
import icdevice.manager.task.event.worker.model.payload.WorkerPublishPayload;
import icdevice.manager.task.event.worker.model.session.BleSession;
import icdevice.manager.task.event.worker.model.session.MeasureStepEvent;
import icdevice.manager.tasks.callback.DataCallback;
import app.bodyfat.util.AppContext;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class DeviceManager {

    public final String logTag = "ICDMGR";

    /**
     * Monitor shared by getInstance and by each public entry point that posts work, so those
     * synchronized sections do not run concurrently with one another.
     */
    public static final Integer lock = 1;
    /**
     * Created lazily by getInstance; the public constructor still allows separate instances that
     * do not share this one.
     */
    public static DeviceManager instance;

    /**
     * Receives device callbacks. While it is null, onWorkerUpload still builds tasks, but
     * postIfListening drops them.
     */
    public DeviceExecutor listener = null;
    /**
     * Receives scan results; onBleUpload skips building a DeviceInfo while this is null.
     */
    public DataCallback dataListener;

    /**
     * MACs, as returned by getMacAddress, currently reported as connected. It is created in
     * doInit, so worker events that touch it must arrive after init. It ensures each connect and
     * disconnect is reported once, and it is cleared whenever BLE leaves the powered-on state.
     */
    public HashSet<String> connectedMacs;

    public boolean bleSupported = false;

    /**
     * doInit replaces this with a fresh UserInfo when it is null, and onWorkerUpload writes unit
     * and mode changes into it.
     */
    public UserInfo userInfo;

    public List<UserInfo> userInfoList = new ArrayList<>();

    /**
     * Stays false through doInit. onBleUpload sets it on the first BLE state change and posts
     * NotifyTrueTask, and AddDevicesTask checks it before publishing.
     */
    public boolean sdkInited = false;
    /**
     * onBleUpload compares incoming states against this value and reacts only to changes.
     */
    public ICConstant.ICBleState bleState = ICConstant.ICBleState.ICBleStatePoweredOff;

    /**
     * Lazily creates the shared instance under lock, so concurrent first calls create only one
     * instance.
     */
    public static DeviceManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new DeviceManager();
            }
        }
        return instance;
    }

    public DeviceManager() {}

    /**
     * These static pass-throughs, down to publishBleEvent, let the task classes read and write the
     * manager's state and call its instance methods through an explicit manager argument.
     */
    public static void onBleUpload(DeviceManager manager, ICBleUploadEvent event) {
        manager.onBleUpload(event);
    }

    public static ICConstant.ICBleState getBleState(DeviceManager manager) {
        return manager.bleState;
    }

    public static DataCallback getDataListener(DeviceManager manager) {
        return manager.dataListener;
    }

    public static boolean isSdkInited(DeviceManager manager) {
        return manager.sdkInited;
    }

    public static void onWorkerUpload(DeviceManager manager, ICWUploadEvent event) {
        manager.onWorkerUpload(event);
    }

    public static void dispatchTask(DeviceManager manager, TaskPool.BleTask task) {
        manager.postTask(task);
    }

    public static void publishWorkerEvent(
            DeviceManager manager,
            ICWPublishEvent.ICWPublishEventType event,
            DeviceCommand device,
            WorkerPublishPayload payload
    ) {
        manager.publishWorkerEvent(event, device, payload);
    }

    public static void doInit(DeviceManager manager, DataPayload config) {
        manager.doInit(config);
    }

    public static UserInfo getUserInfo(DeviceManager manager) {
        return manager.userInfo;
    }

    /**
     * Assigns the UserInfo and returns the same object, so the caller gets back what it stored.
     */
    public static UserInfo setUserInfo(DeviceManager manager, UserInfo userInfo) {
        manager.userInfo = userInfo;
        return userInfo;
    }

    public static void publishGlobalEvent(DeviceManager manager, ICGPublishEvent.ICGPublishEventType event, Object data) {
        manager.publishGlobalEvent(event, data);
    }

    public static DataCallback setDataListener(DeviceManager manager, DataCallback dataListener) {
        manager.dataListener = dataListener;
        return dataListener;
    }

    public static void publishBleEvent(DeviceManager manager, ICBlePublishEvent.ICBlePublishEventType event, PublishModel model) {
        manager.publishBleEvent(event, model);
    }

    /**
     * Hands config to a RefreshDeviceListTask posted through postSync while lock is held.
     */
    public void initSdkAsync(DataPayload config) {
        synchronized (lock) {
            TaskPool.getInstance().postSync(new RefreshDeviceListTask(this, config));
        }
    }

    /**
     * Must run before DeviceLogger.init and checkBleFeature, because the feature check reads its
     * context back from AppContext.
     */
    public final void applyInitConfig(DataPayload config) {
        AppContext.getInstance().setContext(config.context);
        AppContext.getInstance().ready = config.started;
    }

    /**
     * Runs the init sequence unless sdkInited is already true, in which case it logs and returns.
     * Each early exit for missing BLE support or missing permission posts a failure notice to the
     * listener captured at entry and leaves sdkInited false, so doInit can be called again.
     */
    public final void doInit(final DataPayload config) {
        if (sdkInited) {
            DeviceLogger.error(logTag, "SDK already Init Finish!");
            return;
        }

        // Captured once so the failure tasks are bound to the listener present when init began,
        // even if setListener changes it afterward.
        final DeviceExecutor oldListener = listener;

        applyInitConfig(config);
        DeviceLogger.init(config.context);

        // Reads the context back from AppContext rather than from config, so it sees what
        // applyInitConfig stored. checkBleFeature also writes bleSupported itself.
        bleSupported = checkBleFeature(AppContext.getInstance().getContext());
        if (!bleSupported) {
            DeviceLogger.error(logTag, "don't support ble");
            TaskPool.getInstance().post(new NotifyFalseTask(this, oldListener));
            return;
        }

        // Checked only on API 23 and later. Without fine location, init stops and the listener
        // gets NotifyFalseAltTask rather than NotifyFalseTask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasLocationPermission(config.context)) {
            DeviceLogger.error(logTag, "no ble permission");
            TaskPool.getInstance().post(new NotifyFalseAltTask(this, oldListener));
            return;
        }

        // The two UUID strings are stored in AppContext before the listeners and worker singletons
        // are created.
        ArrayList<String> uuids = new ArrayList<>();
        uuids.add("0000FFB0-0000-1000-8000-00805F9B34FB");
        uuids.add("0000FEB0-0000-1000-8000-00805F9B34FB");

        AppContext.getInstance().setItems(uuids);

        // A new set is created each time init gets this far, which discards any earlier connection
        // records.
        this.connectedMacs = new HashSet<>();

        // Keeps a UserInfo that was set earlier through setUserInfo; only a missing one is
        // replaced.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        // Both upload listeners are registered before EventBus.init and before the worker and BLE
        // singletons are created below.
        EventBus.addListener(ICBleUploadEvent.class, new BleUploadEventListener(this));
        EventBus.addListener(ICWUploadEvent.class, new WorkerUploadEventListener(this));

        onSdkReady();

        // Setting Unknown here and leaving sdkInited false means init finishes later. Any first
        // reported state other than Unknown counts as a change in onBleUpload, which then sets
        // sdkInited and posts NotifyTrueTask.
        this.bleState = ICConstant.ICBleState.ICBleStateUnknown;
        this.sdkInited = false;

        EventBus.init();
        // getWorker, ICWorkerManager.getInstance and BleHandler.getInstance create or fetch their
        // singletons, and the results are discarded. The user info is published only after these
        // calls.
        DeviceManager.this.getWorker();
        ICWorkerManager.getInstance();
        BleHandler.getInstance();

        // Sends userInfo and userInfoList as two global events. userInfoList starts empty unless
        // something has added entries to it.
        publishGlobalEvent(ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfo, this.userInfo);
        publishGlobalEvent(ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfoList, this.userInfoList);

        DeviceLogger.info(logTag, "SDK Init Finish!");
    }

    public final void onSdkReady() {
    }

    public void startScan(DataCallback downChannel) {
        synchronized (lock) {
            TaskPool.getInstance().postSync(new StartScanTask(this, downChannel));
        }
    }

    /**
     * Wraps the event type, the target device and the payload into one worker event on the bus.
     * The device may be null, as AddDevicesTask passes it.
     */
    public final void publishWorkerEvent(
            ICWPublishEvent.ICWPublishEventType event,
            DeviceCommand device,
            WorkerPublishPayload payload
    ) {
        EventBus.post(
                ICWPublishEvent.create(event, device, payload));
    }

    /**
     * Turns one worker event into at most one task. DeviceOperate forward tasks are posted even
     * without a listener, while all other tasks go through postIfListening. oldListener is read
     * once, so every task built for this event targets the same listener.
     */
    public final void onWorkerUpload(ICWUploadEvent event) {
        DeviceCommand device = event.device;

        final DeviceExecutor oldListener = listener;

        switch (event.type) {
            case ICWUploadEventTypeConnected:
                // A connect is reported only the first time a MAC is seen. Repeats are ignored
                // until a disconnect or a BLE power-off removes that MAC.
                if (!connectedMacs.contains(device.getMacAddress())) {
                    DeviceLogger.info(logTag, "callback %s connected", device.getMacAddress());
                    connectedMacs.add(device.getMacAddress());

                    postIfListening(new NotifyConnectedTask(
                            this,
                            oldListener,
                            device)
                    );
                }
                break;

            case ICWUploadEventTypeDisConnected:
                // A disconnect is reported only for a MAC whose connect was reported; unknown MACs
                // are dropped.
                if (connectedMacs.contains(device.getMacAddress())) {
                    connectedMacs.remove(device.getMacAddress());

                    DeviceLogger.info(logTag, "callback %s disconnected", device.getMacAddress());

                    postIfListening(new NotifyDisconnectedTask(
                            this,
                            oldListener,
                            device)
                    );
                }
                break;

            case ICWUploadEventTypeUploadData:
                Object data = event.data;
                // Null payloads are ignored. Otherwise the payload's runtime class picks the task,
                // checked in the order below, and an unmatched class posts nothing.
                if (data == null) break;

                boolean isScale = data instanceof MeasureData;
                if (isScale) {
                    postIfListening(new NotifyMeasureDataTask(this, oldListener, device, event));
                    break;
                }

                isScale = data instanceof RulerConfig;
                if (isScale) {
                    postIfListening(new NotifyRecordDataTask(this, oldListener, device, event));
                    break;
                }

                isScale = data instanceof ScaleStatus;
                if (isScale) {
                    postIfListening(new NotifySampleDataTask(this, oldListener, device, event));
                    break;
                }

                isScale = data instanceof WeightData;
                if (isScale) {
                    postIfListening(new NotifyWeightDataTask(this, oldListener, device, event));
                    break;
                }

                isScale = data instanceof JumpRopeData;
                if (isScale) {
                    postIfListening(new NotifyJumpRopeDataTask(this, oldListener, device, event));
                    break;
                }

                // A bare Integer is read as a kitchen-scale unit code and converted with fromValue
                // before posting.
                isScale = data instanceof Integer;
                if (isScale) {
                    Integer scaleCode = (Integer) data;
                    ICConstant.ICKitchenScaleUnit unit = ICConstant.ICKitchenScaleUnit.fromValue(scaleCode);
                    postIfListening(new NotifyKitchenUnitTask(this, oldListener, device, unit));
                    break;
                }

                // Map payloads carry a setting change keyed by an Integer under "type", which must
                // be present. Type 1 holds an Integer weight-unit code converted with fromValue,
                // type 2 a ruler-unit enum, and type 3 a ruler measure-mode enum. Each value is
                // stored in userInfo before its task is posted, so userInfo must be non-null. Any
                // other type posts nothing, so {type:1, unit:code} sets userInfo.weightUnit and
                // posts NotifyWeightUnitTask.
                isScale = data instanceof Map;
                if (isScale) {
                    Map _data = (Map) data;
                    Integer type = (Integer) _data.get("type");
                    if (type == 1) {
                        Integer value = (Integer) _data.get("unit");
                        ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.fromValue(value);
                        this.userInfo.weightUnit = unit;
                        postIfListening(new NotifyWeightUnitTask(this, oldListener, device, unit));
                    } else if (type == 2) {
                        ICConstant.ICRulerUnit unit = (ICConstant.ICRulerUnit) _data.get("unit");
                        this.userInfo.rulerUnit = unit;
                        postIfListening(new NotifyRulerUnitTask(this, oldListener, device, unit));
                    } else if (type == 3) {
                        ICConstant.ICRulerMeasureMode mode = (ICConstant.ICRulerMeasureMode) _data.get("mode");
                        this.userInfo.rulerMeasureMode = mode;
                        postIfListening(new ApplyRulerModeTask(this, oldListener, device, mode));
                    }
                    break;
                }

                isScale = data instanceof BodyCenterData;
                if (isScale) {
                    BodyCenterData config = (BodyCenterData) data;
                    postIfListening(new SetDeviceConfigTask(this, oldListener, device, config));
                    break;
                }

                isScale = data instanceof FeatureConfig;
                if (isScale) {
                    FeatureConfig config = (FeatureConfig) data;
                    postIfListening(new SetFeatureConfigTask(this, oldListener, device, config));
                    break;
                }

                break;

            // Extended uploads must carry a MeasureStepEvent, whose step and data are forwarded
            // unchanged.
            case ICWUploadEventTypeUploadDataEx:
                Object _data = event.data;
                if (_data == null) break;
                MeasureStepEvent stepEx = (MeasureStepEvent) _data;

                ICConstant.ICMeasureStep step = stepEx.step;
                Object stepData = stepEx.data;
                postIfListening(new NotifyMeasureStepTask(this, oldListener, device, step, stepData));
                break;

            // The payload must be a BleSession. A set addCode takes precedence over removeCode,
            // and a session with neither posts nothing.
            case ICWUploadEventTypeDeviceOperate:
                BleSession session = (BleSession) event.data;
                if (session.addCode != null) {
                    // add device result.
                    DeviceLogger.info(logTag,
                            "add device result, mac=%s, state=%s",
                            device.getMacAddress(),
                            session.addCode);
                    postTask(new ForwardBleCommandTask(this, session, device));
                } else if (session.removeCode != null) {
                    DeviceLogger.info(logTag,
                            "remove device result, mac=%s, state=%s",
                            device.getMacAddress(),
                            session.removeCode);
                    postTask(new ForwardBleScanTask(this, session, device));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Handles scan results and BLE adapter state changes from the BLE layer; other event types are
     * ignored.
     */
    public final void onBleUpload(ICBleUploadEvent event) {
        final DeviceExecutor oldListener = listener;

        switch (event.type) {
            case ICBleUploadEventTypeScanDevice:

                AdvertisementData adv = (AdvertisementData) event.model;

                // Scan results are dropped while dataListener is null. Otherwise the advertisement
                // fields are copied into a DeviceInfo for it.
                if (adv != null && this.dataListener != null) {
                    DeviceInfo info = new DeviceInfo();
                    info.setDeviceId(adv.mac);
                    info.setVersion(adv.firmwareVersion);
                    info.setName(adv.serialNumber);
                    info.setFeatures(adv.supportedTypes);
                    info.setType(adv.type);
                    info.setCommunicationType(adv.communicationType);

                    // A subtype is set in only two cases. A ruler with protocolVersion 3 becomes
                    // Height, and a fat, weight or fat-with-temperature scale with protocolVersion
                    // 4 or 6 becomes EightElectrode. A weight scale at version 5, for example,
                    // gets no setSubType call.
                    ICConstant.ICDeviceType type = adv.type;
                    if (type == ICConstant.ICDeviceType.ICDeviceTypeRuler) {
                        if (adv.protocolVersion == 3) {
                            info.setSubType(ICConstant.ICDeviceSubType.ICDeviceSubTypeHeight);
                        }
                    } else if (type == ICConstant.ICDeviceType.ICDeviceTypeFatScale
                            || type == ICConstant.ICDeviceType.ICDeviceTypeWeightScale
                            || type == ICConstant.ICDeviceType.ICDeviceTypeFatScaleWithTemperature) {
                        if (adv.protocolVersion == 4
                                || adv.protocolVersion == 6) {
                            info.setSubType(ICConstant.ICDeviceSubType.ICDeviceSubTypeEightElectrode);
                        }
                    }

                    // Copied to a local so the task holds the callback that was current when this
                    // advertisement was handled.
                    DataCallback _dataListener = this.dataListener;

                    // Posted directly rather than through postIfListening, which checks listener,
                    // because this path is already gated on dataListener above.
                    TaskPool.getInstance().post(new NotifyUploadTask(
                            this,
                            _dataListener,
                            info)
                    );
                }

                break;

            case ICBleUploadEventTypeStateChanged:

                BleStateEvent _event = (BleStateEvent) event.model;
                // Repeated reports of the same state are ignored.
                if (bleState != _event.bleState) {
                    bleState = _event.bleState;

                    // Any state other than PoweredOn forgets all connections, so once power
                    // returns each device's next connect is reported again.
                    if (bleState != ICConstant.ICBleState.ICBleStatePoweredOn) {
                        connectedMacs.clear();
                    }

                    // The first state change after doInit completes init. NotifyTrueTask is posted
                    // before NotifyManagerStateTask.
                    if (this.sdkInited == false) {
                        DeviceLogger.info(logTag, "callback sdk init state=1");
                        this.sdkInited = true;
                        TaskPool.getInstance().post(new NotifyTrueTask(this, oldListener));
                    }

                    DeviceLogger.info(logTag, "callback ble state=%s", bleState);
                    TaskPool.getInstance().post(new NotifyManagerStateTask(this, oldListener));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Global events carry no target device; the payload is set on the event before it goes to the
     * bus.
     */
    public final void publishGlobalEvent(ICGPublishEvent.ICGPublishEventType event, Object data) {
        ICGPublishEvent publishEvent = ICGPublishEvent.create(event, data);
        publishEvent.data = data;
        EventBus.post(publishEvent);
    }

    /**
     * BLE publish events are always sent with a null device.
     */
    public final void publishBleEvent(ICBlePublishEvent.ICBlePublishEventType event, PublishModel model) {
        EventBus.post(ICBlePublishEvent.create(event, null, model));
    }

    public final void postTask(TaskPool.BleTask task) {
        TaskPool.getInstance().post(task);
    }

    /**
     * Drops the task when no listener is set or the task is null. The check reads the current
     * listener, not the one the task captured.
     */
    public final void postIfListening(TaskPool.BleTask task) {
        if (this.listener != null && task != null) {
            postTask(task);
        }
    }

    /**
     * Takes effect for events handled after this call; tasks already built keep the listener they
     * captured.
     */
    public void setListener(DeviceExecutor listener) {
        this.listener = listener;
    }

    /**
     * Returns the SettingManager singleton typed as DeviceSettingListener.
     */
    public DeviceSettingListener getWorker() {
        return SettingManager.getInstance();
    }

    /**
     * Below API 23, location is treated as granted. From API 23 on, only a granted
     * ACCESS_FINE_LOCATION counts.
     */
    public static boolean hasLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // when api >= 6.0
        boolean hasPermission =
                ContextCompat.checkSelfPermission(context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }

    /**
     * Stores the result in bleSupported as well as returning it.
     */
    public boolean checkBleFeature(Context context) {
        bleSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        return bleSupported;
    }

    /**
     * Requests fine location with request code 1, but only on API 23 and later and only when the
     * permission is missing. The result arrives through the activity's permission-result callback.
     */
    public static void requestLocationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        final int REQUEST_CODE_LOCATION = 1;

        if (!hasLocationPermission(activity.getApplicationContext())) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    public void releaseSdk() {
        synchronized (lock) {
            TaskPool.getInstance().postSync(new StopScanTask(this));
        }
    }

    public String getVersion() {
        return "1.0.8_ap_build_129_78a4883_2020-06_12_14:30:19";
    }

    /**
     * A MAC passes when exactly 12 characters remain after colons are removed. "AA:BB:CC:DD:EE:FF"
     * passes, while "AABBCC" or null fails, and only length is checked. A failure posts
     * AddSingleDeviceInvalidMacTask carrying the device. A pass goes to addDevices, which
     * re-enters lock and checks the MAC again. The device itself must be non-null.
     */
    public void addDevice(DeviceCommand device, AddDeviceCallBack callback) {
        synchronized (lock) {
            String mac = device.getMacAddress();
            if (mac == null) mac = "";
            mac = mac.replace(":", "");
            if (mac.length() != 12) {
                DeviceLogger.error(logTag, "add device failed, no mac");
                postTask(new AddSingleDeviceInvalidMacTask(this, callback, device));
                return;
            }

            ArrayList <DeviceCommand> devices = new ArrayList<>();
            devices.add(device);
            addDevices(devices, callback);
        }
    }

    /**
     * An empty or null list posts one empty-list failure. Each bad MAC posts its own
     * AddDeviceListInvalidMacTask without the device and is skipped. For three devices with one
     * bad MAC, the callback gets one failure and AddDevicesTask receives the other two. If none
     * pass, only the failures are posted. Valid devices go into a new list, so later edits to the
     * caller's list do not change what the task holds.
     */
    public void addDevices(List<DeviceCommand> originDevices, AddDeviceCallBack callback) {
        synchronized (lock) {
            if (originDevices == null || originDevices.size() == 0) {
                DeviceLogger.error(logTag, "add device failed, no device");
                postTask(new AddDeviceListEmptyTask(this, callback));
                return;
            }

            ArrayList <DeviceCommand> devices = new ArrayList<>();
            for (DeviceCommand device : originDevices) {
                String mac = device.getMacAddress();
                if (mac == null) mac = "";
                mac = mac.replace(":", "");
                if (mac.length() != 12) {
                    DeviceLogger.error(logTag, "add device failed, no mac");
                    postTask(new AddDeviceListInvalidMacTask(this, callback));
                    continue;
                }
                devices.add(device);
            }
            if (devices.size() == 0) {
                return;
            }

            TaskPool.getInstance().postSync(new AddDevicesTask(this, devices, callback));
        }
    }

    /**
     * Applies the same 12-character MAC rule as addDevice. A failure posts
     * RemoveDeviceParamErrorTask with the device; otherwise a single-item list goes to
     * removeDevices.
     */
    public void removeDevice(DeviceCommand device, RemoveDeviceCallBack callback) {
        synchronized (lock) {
            String mac = device.getMacAddress();
            if (mac == null) mac = "";
            mac = mac.replace(":", "");
            if (mac.length() != 12) {
                DeviceLogger.error(logTag, "remove device failed, no mac");
                postTask(new RemoveDeviceParamErrorTask(this, callback, device));
                return ;
            }

            ArrayList <DeviceCommand> devices = new ArrayList<>();
            devices.add(device);
            removeDevices(devices, callback);
        }
    }

    /**
     * Mirrors addDevices. A null or empty list posts RemoveDeviceFailedTask, and each bad MAC
     * posts one RemoveDeviceFailedNullTask. When any MAC passes, RemoveDevicesTask gets both the
     * filtered list and the caller's original list.
     */
    public void removeDevices(List<DeviceCommand> originDevices, RemoveDeviceCallBack callback) {
        synchronized (lock) {
            if (originDevices == null || originDevices.size() == 0) {
                DeviceLogger.error(logTag, "add device failed, no devices");
                postTask(new RemoveDeviceFailedTask(this, callback));
                return ;
            }

            ArrayList <DeviceCommand> devices = new ArrayList<>();
            for (DeviceCommand device : originDevices) {
                String mac = device.getMacAddress();
                if (mac == null) mac = "";
                mac = mac.replace(":", "");
                if (mac.length() != 12) {
                    DeviceLogger.error(logTag, "remove device failed, no mac");
                    postTask(new RemoveDeviceFailedNullTask(this, callback));
                    continue;
                }
                devices.add(device);
            }
            if (devices.size() == 0) {
                return ;
            }

            TaskPool.getInstance().postSync(new RemoveDevicesTask(this, devices, callback, originDevices));
        }
    }

    /**
     * Posts UpdateUserInfoTask under lock; the userInfo field itself is not assigned here.
     */
    public void updateUserInfo(UserInfo userInfo) {
        synchronized (lock) {
            TaskPool.getInstance().postSync(new UpdateUserInfoTask(this, userInfo));
        }
    }

}
