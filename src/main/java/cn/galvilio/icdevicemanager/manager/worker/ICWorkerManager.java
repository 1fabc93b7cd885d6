/*
 * Keeps a singleton registry of device flows, one per device the caller asked to manage, and of
 * the BLE worker objects serving them, and drives both from EventBus events. Add and delete
 * requests create or drop flows and answer through device-operate upload events carrying the
 * caller's callback and a result code. While Bluetooth is powered on, processFlows posts a search
 * event for each idle flow. A matching advertisement then selects a worker class from device type
 * and protocol version and instantiates it reflectively. Worker-over and reconnect uploads release
 * the worker and re-run processFlows, so unfinished flows are searched for again.
 */
package cn.galvilio.icdevicemanager.manager.worker;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import event.bus.EventBus;
import event.message.PublishModel;
import event.message.TextMessage;
import event.report.AdvertisementData;
import event.report.BleStateEvent;
import icdevice.manager.task.event.worker.model.payload.WorkerPublishPayload;
import icdevice.manager.task.event.worker.model.session.BleSession;
import sdk.dispatch.BleUploadListener;
import sdk.dispatch.GlobalPublishListener;
import sdk.dispatch.WorkerPublishListener;
import sdk.dispatch.WorkerUploadListener;
import app.ble.worker.BleWorker;
import app.ruler.device.RulerDevice;
import app.ruler.device.RulerGemDevice;
import app.ruler.device.RulerGeneralDevice;
import app.device.scale.ble.BleScaleDevice;
import app.device.scale.ble.BleScaleDevice2;
import app.device.scale.ble.BleScaleSession;
import app.device.scale.ble.BleScaleWeighing;
import app.device.scale.ble.JumpRopeDevice;
import app.device.scale.ble.KitchenScaleDevice;
import app.device.scale.ble.ScaleBleDevice;
import app.device.scale.ble.ScaleNew2Device;
import app.device.scale.ble.WeightDataHandler;
import app.device.scale.ble.WeightScaleDevice;
import app.device.scale.ble.BalanceScaleDevice;
import device.callback.AddDeviceCallBack;
import device.callback.RemoveDeviceCallBack;
import device.info.DeviceCommand;
import device.info.DeviceInfo;
import device.info.UserInfo;
import app.bodyfat.util.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class ICWorkerManager {
    /**
     * Lazily created singleton. getInstance also registers the listeners and initialises the
     * state, so obtain it through that method rather than by constructing the class.
     */
    public static ICWorkerManager instance;
    /**
     * Boxed constant used only as the monitor for getInstance, so every caller synchronises on the
     * same object.
     */
    public static final Integer lock = 1;

    /**
     * Last adapter state reported by a state-changed upload. It starts as Unknown, and
     * processFlows and startWorker do nothing unless it is PoweredOn.
     */
    public ICConstant.ICBleState bleState;
    /**
     * Toggled by the global enter-background and enter-foreground events and starts false.
     */
    public boolean inBackground;
    public String logTag;
    /**
     * Replaced by a clone on each user-info update event and passed to each worker at creation in
     * startWorker.
     */
    public UserInfo userInfo;
    /**
     * Stored by reference from the update event and passed to new workers alongside userInfo. It
     * stays null until that event arrives, because registerListeners does not initialise it.
     */
    public List<UserInfo> userInfoList;
    /**
     * One entry per managed device and flow type. Whether a device counts as added is decided by
     * this list, through hasFlow.
     */
    public ArrayList<WorkerFlow> flows;
    public ArrayList<DeviceInfo> pendingTasks;
    /**
     * Live workers, added by startWorker and removed when a worker-over or reconnect upload names
     * their device.
     */
    public ArrayList<BleWorker> workers;

    /**
     * Creating and registering happen inside the lock, so only the first call constructs the
     * instance and hooks its four listeners to EventBus. Later calls return the same object
     * without registering again.
     */
    public static ICWorkerManager getInstance() {
        synchronized(lock) {
            if(instance == null) {
                instance = new ICWorkerManager();
                instance.registerListeners();
            }
        }
        return instance;
    }

    /**
     * Wraps the type, identifier and model into a BLE publish event and posts it. Every call in
     * this class passes a null identifier.
     */
    public final void postBleEvent(ICBlePublishEvent.ICBlePublishEventType type, String identifier, PublishModel model) {
        ICBlePublishEvent event = ICBlePublishEvent.create(type, identifier, model);
        EventBus.post(event);
    }

    /**
     * The four listeners, each wrapping this manager, are registered before the state below is
     * initialised. Calling this a second time would replace flows, workers and pending tasks with
     * empty lists.
     */
    public final void registerListeners() {
        EventBus.addListener(ICBleUploadEvent.class, new BleUploadListener(this));
        EventBus.addListener(ICWUploadEvent.class, new WorkerUploadListener(this));
        EventBus.addListener(ICWPublishEvent.class, new WorkerPublishListener(this));
        EventBus.addListener(ICGPublishEvent.class, new GlobalPublishListener(this));
        this.bleState = ICConstant.ICBleState.ICBleStateUnknown;
        this.inBackground = false;
        this.logTag = "ICBLEINFO";
        this.userInfo = new UserInfo();
        this.workers = new ArrayList<BleWorker>();
        this.flows = new ArrayList<WorkerFlow>();
        this.pendingTasks = new ArrayList<DeviceInfo>();
    }

    /**
     * Declaration order matters, because processFlows compares ordinals when deduplicating: Normal
     * outranks Unknown since it is declared later. Only Normal flows are ever started.
     */
    enum ICDeviceFlowType {
        ICDeviceFlowTypeUnknown,
        ICDeviceFlowTypeNormal,
    }

    /**
     * Per-device bookkeeping record. working marks a flow whose search has been posted and must
     * not be posted again. finished marks a flow being removed while its worker disconnects.
     * retryable starts true and is cleared on the first start.
     */
    class WorkerFlow {
        public ICDeviceFlowType flowType;
        public boolean working;
        public boolean finished;
        public boolean retryable;
        public DeviceCommand device;
        public AdvertisementData searchParams;

        /**
         * Remove callback saved by removeDevices when a live worker must disconnect first. It is
         * answered and cleared once the worker-over upload arrives.
         */
        public RemoveDeviceCallBack callback;

        /**
         * The static accessors take the flow explicitly and none of them checks for null, so
         * callers look a flow up before using them.
         */
        public static DeviceCommand getDevice(WorkerFlow flow) {return flow.device;}
        public static ICDeviceFlowType getFlowType(WorkerFlow flow) {return flow.flowType;}
        public static boolean isWorking(WorkerFlow flow) {return flow.working;}
        public static boolean isFinished(WorkerFlow flow) {return flow.finished;}
        public static boolean isRetryable(WorkerFlow flow) {return flow.retryable;}
        public static RemoveDeviceCallBack getCallback(WorkerFlow flow) {return flow.callback;}

        public static DeviceCommand setDevice(WorkerFlow flow, DeviceCommand device) {flow.device = device; return device;}
        public static boolean setFinished(WorkerFlow flow, boolean finished) {flow.finished = finished; return finished;}
        public static boolean setRetryable(WorkerFlow flow, boolean retryable) {flow.retryable = retryable; return retryable;}
        public static ICDeviceFlowType setFlowType(WorkerFlow flow, ICDeviceFlowType flowType) {flow.flowType = flowType; return flowType;}
        public static boolean setWorking(WorkerFlow flow, boolean working) {flow.working = working; return working;}
        public static AdvertisementData setSearchParams(WorkerFlow flow, AdvertisementData searchParams) {flow.searchParams = searchParams; return searchParams;}
        public static RemoveDeviceCallBack setCallback(WorkerFlow flow, RemoveDeviceCallBack callback) {flow.callback = callback; return callback;}

        /**
         * A new flow is idle, unfinished, retryable and of Unknown type until addFlow sets its
         * type.
         */
        public WorkerFlow() {
            this.working = false;
            this.finished = false;
            this.retryable = true;
            this.flowType = ICDeviceFlowType.ICDeviceFlowTypeUnknown;
        }
    }

    /**
     * Removes the first worker whose session MAC matches. For any type other than Normal, target
     * stays null and nothing is removed. Removal happens after the loop, so workers is not
     * modified while being iterated.
     */
    public final void removeWorkerByMac(String mac, ICDeviceFlowType type) {
        BleWorker target = null;
        for(BleWorker worker : workers) {
            if(!BleUtils.isSameMacAddress(worker.session.getMacAddress(), mac)) {
                continue;
            }

            if(type == ICDeviceFlowType.ICDeviceFlowTypeNormal) {
                target = worker;
            }
            if(target != null) {
                break;
            }
        }

        if(target != null) {
            workers.remove(target);
        }
    }

    /**
     * Drops only the first flow that findFlowByDevice returns for that device and type.
     */
    public void removeFlowByDevice(DeviceCommand device, ICDeviceFlowType type) {
        WorkerFlow target = findFlowByDevice(device, type);
        if(target != null) {
            flows.remove(target);
        }
    }

    public void removeWorkerByDevice(DeviceCommand device, ICDeviceFlowType type) {
        removeWorkerByMac(device.getMacAddress(), type);
    }

    public final void processFlows() {
        // Nothing starts while Bluetooth is off. onBleUpload re-runs this method on power-on.
        if(bleState != ICConstant.ICBleState.ICBleStatePoweredOn) {
            return;
        }

        // 排重, 如果存在多个, 保留优先级高的; 如存在多个相同优先级的, 则保留最先的
        ArrayList<WorkerFlow> tmpList = new ArrayList<WorkerFlow>();
        // The work is done on a copy, so this.flows itself is never altered here; duplicates are
        // only skipped for this pass.
        for(WorkerFlow flow : this.flows) {
            boolean needAdd = true;
            for(WorkerFlow tmp : tmpList) {
                boolean isSame = WorkerFlow.getDevice(flow).equals(WorkerFlow.getDevice(tmp));
                if(!isSame) {
                    continue;
                }

                // Example: an Unknown flow (ordinal 0) is already in tmpList, and a Normal flow
                // (ordinal 1) arrives for the same device. The Unknown flow is removed, needAdd
                // stays true, and the Normal flow is added.
                if(WorkerFlow.getFlowType(flow).ordinal() > WorkerFlow.getFlowType(tmp).ordinal()) {
                    // Removing from tmpList while iterating it only works because the loop breaks
                    // at once; continuing the iteration could throw
                    // ConcurrentModificationException.
                    tmpList.remove(tmp);
                    break;
                } else {
                    needAdd = false;
                    break;
                }
            }

            if(needAdd) {
                tmpList.add(flow);
            }
        }

        // 去除工作中及结束的
        ArrayList<WorkerFlow> removeList = new ArrayList<WorkerFlow>();
        // These flows are collected first and removed afterwards, so tmpList is not modified
        // during its own iteration.
        for(WorkerFlow tmp : tmpList) {
            if(WorkerFlow.isWorking(tmp) || WorkerFlow.isFinished(tmp)) {
                removeList.add(tmp);
            }
        }
        if(removeList.size() > 0) {
            tmpList.removeAll(removeList);
        }

        // 开始
        for(WorkerFlow tmp : tmpList) {
            // Unknown flows can survive deduplication but are never started.
            if(WorkerFlow.getFlowType(tmp) != ICDeviceFlowType.ICDeviceFlowTypeNormal) {
                continue;
            }

            // The flow is marked working before posting, so later processFlows calls skip it. Only
            // a worker-over, a reconnect or a power-off clears the flag.
            WorkerFlow.setWorking(tmp, true);
            // Both branches post the search. retryable only records whether this flow has been
            // started before.
            if(WorkerFlow.isRetryable(tmp)) {
                WorkerFlow.setRetryable(tmp, false);
                postDeviceFound(WorkerFlow.getDevice(tmp));
            } else {
                postDeviceFound(WorkerFlow.getDevice(tmp));
            }
        }
    }

    /**
     * Used by addDevices to reject a second add for the same device.
     */
    public boolean hasFlow(DeviceCommand device, ICDeviceFlowType type) {
        return this.findFlowByDevice(device, type) != null;
    }

    /**
     * Matches on the worker's own mac field case-insensitively, whereas removeWorkerByMac compares
     * session MACs through BleUtils. Only the Normal type can find anything.
     */
    public final BleWorker findWorkerByMac(String mac, ICDeviceFlowType type) {
        BleWorker target = null;
        for(BleWorker worker : this.workers) {
            if(!worker.mac.equalsIgnoreCase(mac)) {
                continue;
            }

            if(type == ICDeviceFlowType.ICDeviceFlowTypeNormal) {
                target = worker;
            }
            if(target != null) {
                break;
            }
        }
        return target;
    }

    /**
     * Returns null unless a flow of the given type exists for the device. The worker match itself
     * ignores type and takes the first worker whose session MAC equals the device's.
     */
    public BleWorker findWorkerByDevice(DeviceCommand device, ICDeviceFlowType type) {
        if(this.findFlowByDevice(device, type) == null) {
            return null;
        }
        for(BleWorker worker : this.workers) {
            if(BleUtils.isSameMacAddress(worker.session.getMacAddress(), device.getMacAddress())) {
                return worker;
            }
        }
        return null;
    }

    /**
     * Returns the first flow with a matching MAC and exactly the given type. Flows of other types
     * for the same MAC are skipped.
     */
    public WorkerFlow findFlowByMac(String mac, ICDeviceFlowType type) {
        for(WorkerFlow flow : this.flows) {
            if(!BleUtils.isSameMacAddress(mac, WorkerFlow.getDevice(flow).getMacAddress()))
                continue;

            if(type == WorkerFlow.getFlowType(flow)) {
                return flow;
            }
        }
        return null;
    }

    /**
     * Matching relies on DeviceCommand.equals against the stored copy, which addFlow built from
     * the MAC address alone.
     */
    public WorkerFlow findFlowByDevice(DeviceCommand device, ICDeviceFlowType type) {
        for(WorkerFlow flow : this.flows) {
            if(!WorkerFlow.getDevice(flow).equals(device)) {
                continue;
            }

            if(type == WorkerFlow.getFlowType(flow)) {
                return flow;
            }
        }
        return null;
    }

    public final void startWorker(AdvertisementData data) {
        // Advertisements are ignored while Bluetooth is not powered on.
        if(bleState != ICConstant.ICBleState.ICBleStatePoweredOn) {
            return;
        }

        // If findWorkerByMac already finds a worker under this key, nothing else happens.
        BleWorker worker = findWorkerByMac(data.name, ICDeviceFlowType.ICDeviceFlowTypeNormal);
        if(worker == null) {
            String workerClassName = getWorkerClassName(data);
            // Device types without a mapping produce null, and no worker is created.
            if(workerClassName == null) {
                return;
            }

            Class cls = null;
            try {
                // The worker class is loaded by name at runtime, and a load failure is only
                // printed.
                cls = Class.forName(workerClassName);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // update flow's search data
            updateFlowEvent(data.mac, data, ICDeviceFlowType.ICDeviceFlowTypeNormal);

            // 在设备连接信息中获取该设备的连接信息
            DeviceCommand info = getDeviceByMac(data.mac, ICDeviceFlowType.ICDeviceFlowTypeNormal);
            worker = null;
            try {
                // Instantiated through the no-argument constructor. Instantiation errors are
                // printed and leave worker null, so nothing is added to workers.
                worker = (BleWorker)cls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if(worker != null) {
                // initialize receives the flow's stored device, which is null when no Normal flow
                // has this MAC. It also receives the current user info and user list.
                worker.initialize(data.name, info, data, userInfo, userInfoList);
                workers.add(worker);
            }
        }
    }

    /**
     * Chooses a worker class by checking device type, then communication type, then protocol
     * version and sub-type code. Example: a fat scale that broadcasts with version 5 maps to
     * ScaleBleDevice before the sub-type is looked at. With version 2 and sub-type 1 it maps to
     * BleScaleWeighing instead.
     */
    public final String getWorkerClassName(AdvertisementData data) {
        ICConstant.ICDeviceType deviceType = data.type;
        if (deviceType == ICConstant.ICDeviceType.ICDeviceTypeSkip) {
            return JumpRopeDevice.class.getName();
        }
        if (deviceType == ICConstant.ICDeviceType.ICDeviceTypeFatScale || deviceType == ICConstant.ICDeviceType.ICDeviceTypeFatScaleWithTemperature) {
            if (data.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
                int version = data.protocolVersion;
                if (version == 3 || version == 4 || version == 5 || version == 6) {
                    return ScaleBleDevice.class.getName();
                }
                if (data.subTypeCode == 1) {
                    return BleScaleWeighing.class.getName();
                }
                if (data.subTypeCode == 2) {
                    return BleScaleSession.class.getName();
                }
                return WeightDataHandler.class.getName();
            } else if (data.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                // For a connected fat scale, sub-type 0 chooses by version: 3 to 6 give
                // ScaleBleDevice, 7 gives ScaleNew2Device, and anything else gives
                // BleScaleDevice2. Sub-types 3 and 4 have their own classes, and every other
                // sub-type uses BleScaleDevice2.
                if (data.subTypeCode == 0x00) {
                    int version = data.protocolVersion;
                    if (version == 3 || version == 4 || version == 5 || version == 6) {
                        return ScaleBleDevice.class.getName();
                    }

                    if (version == 7) {
                        return ScaleNew2Device.class.getName();
                    }
                    return BleScaleDevice2.class.getName();
                }
                if (data.subTypeCode == 3) {
                    return WeightScaleDevice.class.getName();
                }
                if (data.subTypeCode == 4) {
                    return BleScaleDevice.class.getName();
                }
                return BleScaleDevice2.class.getName();
            }

        } else if (deviceType == ICConstant.ICDeviceType.ICDeviceTypeRuler) {
            // A ruler with version 1 uses RulerGemDevice, 2 or 3 uses RulerGeneralDevice, and any
            // other value uses RulerDevice.
            if(data.protocolVersion == 1) {
                return RulerGemDevice.class.getName();
            } else if(data.protocolVersion == 2 || data.protocolVersion == 3) {
                return RulerGeneralDevice.class.getName();
            } else {
                return RulerDevice.class.getName();
            }
        } else if (deviceType == ICConstant.ICDeviceType.ICDeviceTypeBalance) {
            if (data.communicationType == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
                // A broadcast balance shares the fallback class used for broadcast fat scales.
                return WeightDataHandler.class.getName();
            } else {
                return BalanceScaleDevice.class.getName();
            }
        } else if (deviceType == ICConstant.ICDeviceType.ICDeviceTypeKitchenScale) {
            return KitchenScaleDevice.class.getName();
        }
        // Reached for unmapped device types and for fat scales whose communication type is neither
        // broadcast nor connect. startWorker then creates nothing.
        return null;
    }

    /**
     * processFlows calls this for each flow it starts, and the MAC travels as the text of a
     * TextMessage.
     */
    public final void postDeviceFound(DeviceCommand device) {
        TextMessage text = new TextMessage();
        text.text = device.getMacAddress();
        postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeSearch, null, text);
    }

    /**
     * Returns the copy held by the flow, which addFlow built, not the DeviceCommand the caller
     * originally passed in.
     */
    public DeviceCommand getDeviceByMac(String mac, ICDeviceFlowType type) {
        for(WorkerFlow flow : this.flows) {
            if(!BleUtils.isSameMacAddress(mac, WorkerFlow.getDevice(flow).getMacAddress())) {
                continue;
            }

            if(type == WorkerFlow.getFlowType(flow)) {
                return WorkerFlow.getDevice(flow);
            }
        }
        return null;
    }

    /**
     * identifier is not used. startWorker runs once for each flow whose MAC matches the
     * advertisement, so advertisements from devices without a flow are dropped.
     */
    public void dispatchSearchToWorkers(String identifier, AdvertisementData data) {
        for(WorkerFlow flow : this.flows) {
            if(!BleUtils.isSameMacAddress(WorkerFlow.getDevice(flow).getMacAddress(), data.mac)) {
                continue;
            }

            this.startWorker(data);
        }
    }

    /**
     * Does nothing when no flow of the given type has this MAC.
     */
    public void updateFlowEvent(String identifier, AdvertisementData data, ICDeviceFlowType flowType) {
        WorkerFlow flow = this.findFlowByMac(identifier, flowType);
        if(flow == null) {
            return;
        }

        WorkerFlow.setSearchParams(flow, data);
    }

    /**
     * Stores a new DeviceCommand holding only the caller's macAddress. The flow is appended
     * without a duplicate check, since addDevices checks with hasFlow first.
     */
    public void addFlow(DeviceCommand device, ICDeviceFlowType flowType) {
        DeviceCommand copy = new DeviceCommand();
        copy.macAddress = device.macAddress;

        WorkerFlow flow = new WorkerFlow();
        WorkerFlow.setFlowType(flow, flowType);
        WorkerFlow.setDevice(flow, copy);
        this.flows.add(flow);
    }

    /**
     * Puts a flow back into the set that processFlows may start. Missing flows are ignored.
     */
    public void setFlowWorking(DeviceCommand device, ICDeviceFlowType type, boolean working) {
        WorkerFlow flow = this.findFlowByDevice(device, type);
        if(flow != null) {
            WorkerFlow.setWorking(flow, working);
        }
    }

    /**
     * The callback is not invoked here. It travels with the device and result code in a session on
     * a device-operate upload event posted to EventBus.
     */
    public void notifyAddDevice(DeviceCommand device, AddDeviceCallBack callBack, ICConstant.ICAddDeviceCallBackCode code) {
        BleSession session = new BleSession();
        session.addCallBack = callBack;
        session.device = device;
        session.addCode = code;
        ICWUploadEvent event = ICWUploadEvent.create(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDeviceOperate, device, null, session, null);
        EventBus.post(event);
    }

    /**
     * Same as notifyAddDevice, but fills the remove fields of the session.
     */
    public void notifyRemoveDevice(DeviceCommand device, RemoveDeviceCallBack callBack, ICConstant.ICRemoveDeviceCallBackCode code) {
        BleSession session = new BleSession();
        session.removeCallBack = callBack;
        session.device = device;
        session.removeCode = code;
        ICWUploadEvent event = ICWUploadEvent.create(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDeviceOperate, device, null, session, null);
        EventBus.post(event);
    }

    /**
     * A null list is ignored without any reply. Null entries and devices that already have a
     * Normal flow are reported as failed-and-exist, and a null entry is posted with a null device.
     * processFlows runs once after the whole list, so new flows start only if Bluetooth is already
     * on.
     */
    public void addDevices(List<DeviceCommand> devices, AddDeviceCallBack addCallBack) {
        if(devices == null) {
            return;
        }

        for(DeviceCommand device : devices) {
            if(device == null || hasFlow(device, ICDeviceFlowType.ICDeviceFlowTypeNormal)) {
                notifyAddDevice(device, addCallBack, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndExist);
                continue;
            }

            addFlow(device, ICDeviceFlowType.ICDeviceFlowTypeNormal);
            notifyAddDevice(device, addCallBack, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess);
        }
        processFlows();
    }

    public void removeDevices(List<DeviceCommand> devices, RemoveDeviceCallBack removeCallBack) {
        for(DeviceCommand device : devices) {
            BleWorker worker= findWorkerByDevice(device, ICDeviceFlowType.ICDeviceFlowTypeNormal);
            WorkerFlow flow = findFlowByDevice(device, ICDeviceFlowType.ICDeviceFlowTypeNormal);
            DeviceCommand targetDevice = flow != null? WorkerFlow.getDevice(flow) : null;
            // A device without a Normal flow gets failed-and-not-exist and is otherwise skipped.
            if(targetDevice == null) {
                notifyRemoveDevice(device, removeCallBack, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndNotExist);
                continue;
            }

            if(worker != null) {
                // finished keeps processFlows from restarting the flow during the disconnect.
                // Success is reported later by onWorkerUpload, using the callback saved here.
                WorkerFlow.setFinished(flow, true);
                WorkerFlow.setCallback(flow, removeCallBack);
                worker.disconnect();
            } else {
                // With no worker, the flow is dropped at once, a stop-search event carrying the
                // MAC is posted, and success is reported immediately.
                removeFlowByDevice(targetDevice, ICDeviceFlowType.ICDeviceFlowTypeNormal);

                TextMessage text = new TextMessage();
                text.text = device.getMacAddress();
                postBleEvent(ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopSearch, null, text);
                notifyRemoveDevice(device, removeCallBack, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess);
            }
        }
        processFlows();
    }

    /**
     * userInfo is stored as a clone of the event data, while the user list is kept by reference.
     */
    public void onGlobalEvent(ICGPublishEvent event) {
        switch (event.type) {
            case ICGPublishEventTypeUpdateUserInfo:
                userInfo = ((UserInfo)event.data).clone();
                break;
            case ICGPublishEventTypeUpdateUserInfoList:
                userInfoList = (List<UserInfo>)event.data;
                break;
            case ICGPublishEventTypeEnterBackground:
                this.inBackground = true;
                break;
            case ICGPublishEventTypeEnterForeground:
                this.inBackground = false;
                break;
            default:
                break;
        }
    }

    /**
     * Routes add and delete requests from the payload to addDevices or removeDevices. Other event
     * types are ignored.
     */
    public void onWorkerPublish(ICWPublishEvent event) {
        if(event.type == ICWPublishEvent.ICWPublishEventType.ICWPublishEventTypeAddDevices) {
            WorkerPublishPayload payload = (WorkerPublishPayload) event.payload;
            this.addDevices(payload.devices, payload.addCallBack);
        } else if(event.type == ICWPublishEvent.ICWPublishEventType.ICWPublishEventTypeDeleteDevices) {
            WorkerPublishPayload payload = (WorkerPublishPayload) event.payload;
            this.removeDevices(payload.devices, payload.removeCallBack);
        }
    }

    public void onWorkerUpload(ICWUploadEvent event) {
        DeviceCommand device = event.device;
        Object object = event.data;
        if(event.type == ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeWorkerOver) {
            ICWorkerManager.ICDeviceFlowType flowType = ICDeviceFlowType.ICDeviceFlowTypeUnknown;
            // Only a BleWorker as data sets the Normal type. For other data the type stays
            // Unknown, so removeWorkerByMac removes nothing.
            if(object instanceof BleWorker) {
                flowType = ICDeviceFlowType.ICDeviceFlowTypeNormal;
                WorkerFlow flow = findFlowByDevice(device, flowType);
                boolean finished = flow != null && WorkerFlow.isFinished(flow);
                // A finished flow is one that removeDevices is removing. It is dropped, and its
                // saved remove callback is answered with success and cleared.
                if(finished) {
                    removeFlowByDevice(device, flowType);
                    if (WorkerFlow.getCallback(flow) != null) {
                        notifyRemoveDevice(device, WorkerFlow.getCallback(flow), ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess);
                        WorkerFlow.setCallback(flow, null);
                    }
                } else {
                    // An unfinished flow is marked idle, so the processFlows call below posts its
                    // search again.
                    setFlowWorking(device, flowType, false);
                }
            }

            // The worker is removed before processFlows runs, so the next matching advertisement
            // can create a new one through startWorker.
            removeWorkerByDevice(device, flowType);
            processFlows();
        } else if( event.type == ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeReConnect) {
            // On reconnect, the flow is made idle and the worker dropped, so processFlows posts a
            // new search for the device.
            ICWorkerManager.ICDeviceFlowType flowType = ICDeviceFlowType.ICDeviceFlowTypeUnknown;
            if(object instanceof BleWorker) {
                flowType = ICDeviceFlowType.ICDeviceFlowTypeNormal;
            }
            setFlowWorking(device, flowType, false);
            removeWorkerByDevice(device, flowType);
            processFlows();
        }
    }

    public void onBleUpload(ICBleUploadEvent event)
    {
        if(event.type == ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeStateChanged) {
            bleState = ((BleStateEvent)event.model).bleState;
            // Power-on resumes every idle, unfinished flow.
            if(bleState == ICConstant.ICBleState.ICBleStatePoweredOn) {
                processFlows();
            } else {
                ArrayList<WorkerFlow> hasWorkerFlows = new ArrayList<WorkerFlow>();
                // Any other state clears working on Normal flows, so they start again when power
                // returns, while the flows themselves stay in the list.
                for(WorkerFlow flow : this.flows) {
                    if (WorkerFlow.getFlowType(flow) == ICDeviceFlowType.ICDeviceFlowTypeNormal) {
                        WorkerFlow.setWorking(flow, false);
                    }
                }
                if(hasWorkerFlows.size() > 0) {
                    this.flows.remove(hasWorkerFlows);
                }
            }

        } else if(event.type == ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSearch) {
            AdvertisementData data = (AdvertisementData) event.model;
            // Search results only act on MACs that have a flow.
            dispatchSearchToWorkers(event.identifier, data);
        }
    }

}
