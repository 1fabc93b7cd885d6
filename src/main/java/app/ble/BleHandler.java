/*
 * Runs the app's Bluetooth LE side as one shared instance: it takes publish requests from the
 * EventBus, drives the platform scanner and GATT connections, and answers each request by posting
 * ICBleUploadEvent results or coded errors back to the bus. Devices are held as DeviceSession
 * objects keyed by a generated identifier, which are saved through CacheStore and restored at
 * startup. Scanning is reference-counted: unfiltered and filtered starts are tracked apart, their
 * service UUIDs are merged into one platform scan, and a repeating interval timer adds and removes
 * one extra reference. Each device has at most one pending timeout task, which connect,
 * disconnect, discovery and notify all share. Bus requests are acted on only while the adapter is
 * powered on, and characteristic operations need a gatt whose services are already discovered.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.ParcelUuid;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icdevicemanager.manager.err.ICErrorCode;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICBleState;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICDeviceCommunicationType;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICDeviceConnectState;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICDeviceType;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;

import sdk.errors.BleErrorFactory;
import event.bus.BusEvent;
import event.bus.EventBus;
import event.message.NotifyModel;
import event.message.PublishModel;
import event.message.ReadModel;
import event.message.TextMessage;
import event.report.AdvertisementData;
import event.report.BleCharacteristic;
import event.report.BleStateEvent;
import event.report.CharacteristicListModel;
import event.report.ConnectResult;
import event.report.NotifyInfo;
import event.report.ReadResult;
import event.report.WriteResult;
import app.bodyfat.util.AppContext;
import app.bodyfat.util.BleUtils;
import app.bodyfat.util.CacheStore;
import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Obtain instances through getInstance, which runs init; a bare constructor call leaves the
 * collections null and the listeners unregistered.
 */
public class BleHandler implements EventBus.EventListener {
	/**
	 * Minimum gap, in whole seconds, between two real connection attempts to one device; connect
	 * compares it with the epoch second stored in the session's reconnectCount.
	 */
	private static final int ICCONNECT_INTERVAL = 3;
	public final String													tag					= "BleHanlder";

	// constant
	public final static Integer											SCAN_MODE_OFF		= 0;				// 禁止扫描
	public final static Integer											SCAN_MODE_ON		= 1;				// 可以扫描
	/**
	 * Changed only by onScanIntervalTimeout, where it records whether the last timer tick added
	 * (ON) or removed (OFF) one unfiltered scan reference; the == tests against the Integer
	 * constants unbox them.
	 */
	public int                                                          scanMode            = SCAN_MODE_OFF;
	public final static Integer											SCAN_MODE_ACTIVE	= SCAN_MODE_ON;	// 激活
	/**
	 * Delay in milliseconds for every per-device timeout task started by startTimeoutTask.
	 */
	public final static Integer											TIMEOUT_MS			= 3000;
	// 扫描间隔
	public final static Integer											SCAN_INTERVAL_MS	= 4000;

	// cache key
	public String														cacheKeyDevices		= "ICBLE";
	public String														cacheKeyVersion		= "ICBLE_VER";

	/**
	 * Saved next to the device list by saveDeviceCache; loadCache ignores the stored list whenever
	 * the saved version differs, so raising this number discards caches written in an older
	 * layout.
	 */
	public Integer														cacheVersion		= 5;

	/**
	 * Number of startScan calls not yet matched by stopScan; the platform scan is stopped only
	 * when it reaches zero, and both methods pull it back to zero instead of letting it go
	 * negative.
	 */
	public Integer														scanRefCount;
	/**
	 * How many of those outstanding starts asked for no filter; while it is above zero
	 * buildScanUuids returns null and the scan is unfiltered.
	 */
	public Integer														scanAllCount;

	// scan interval timer
	public DelayedTask													scanIntervalTask;

	/**
	 * MAC addresses requested through startSearch that had no session yet; a MAC already present
	 * is refused, as judged by BleUtils.isSameMacAddress.
	 */
	public ArrayList<String>											searchList;


	/**
	 * Every known device, keyed by the generated identifier that is also stored in the session's
	 * broadcastName; filled by getOrCreateSession and loadCache, and nothing in this class removes
	 * entries.
	 */
	public HashMap<String, DeviceSession>								sessions;
	/**
	 * At most one pending timeout per device identifier; starting a new one cancels and replaces
	 * the previous one, whatever operation it guarded.
	 */
	public HashMap<String, DelayedTask>									timeoutTasks;


	/**
	 * True from a platform scan start until the stop made when the reference count reaches zero;
	 * startScan uses it to stop the running scan before restarting with the new filter set.
	 */
	public boolean														scanning;
	/**
	 * One entry per outstanding filtered startScan call, holding that call's service UUID strings;
	 * stopScan removes the first entry equal to its own keys.
	 */
	public ArrayList<List<String>>										serviceFilterLists;

	// native objects
	public ICBleState													state;
	public BluetoothAdapter												bluetoothAdapter;
	public BluetoothManager												bluetoothManager;
	public BluetoothLeScanner											leScanner;
	/**
	 * Pre-Lollipop callback; refreshBluetooth creates either this or scanCallback plus leScanner
	 * depending on the SDK level, and startScan and stopScan branch on the same check.
	 */
	@SuppressWarnings("deprecation")
	public BluetoothAdapter.LeScanCallback								leScanCallback;
	public ScanCallback													scanCallback;
	/**
	 * Replaced with a new GattCallback on every refreshBluetooth call, together with the scan
	 * callbacks.
	 */
	public BluetoothGattCallback										gattCallback;
	public StateReceiver												stateReceiver;
	public static BleHandler											instance;

	public ICBleProtocol												protocol;
	/**
	 * Wall-clock milliseconds of the last platform scan start or full stop; onScanIntervalTimeout
	 * skips its toggle when less than SCAN_INTERVAL_MS has passed since then.
	 */
	public long lastScanTime = 0;

	public static BleHandler getInstance() {
		// Creates the instance lazily under a lock on the static SCAN_MODE_ON object, so init runs
		// once and finishes before any caller receives the instance.
		synchronized (SCAN_MODE_ON) {
			if (null == instance) {
				instance = new BleHandler();
				instance.init();
			}
			return instance;
		}
	}

	/**
	 * Rebuilds sessions from the list written by saveDeviceCache. Enum fields were saved as
	 * ordinals and are read back by indexing values(), and the saved subType and deviceSubType
	 * entries go back into rssi and scanFlags, mirroring how they were written. Loaded sessions
	 * have no bluetoothDevice until findSession or findSessionByMac fills it in.
	 */
	public final void loadCache() {
		Integer cacheVer = CacheStore.getInstance().getInt(cacheKeyVersion);
		// A version mismatch only logs and returns; the old entries stay in the store until the
		// next saveDeviceCache replaces the list.
		if (cacheVer.intValue() != cacheVersion.intValue()) {
			DeviceLogger.info(tag, "refresh ble cache");
			return;
		}

		List<Object> cacheDics = CacheStore.getInstance().getList(cacheKeyDevices);
		if (cacheDics == null) {
			return;
		}
		for (Object cacheObject : cacheDics) {
			Map<String, Object> cacheDic = (Map<String, Object>) cacheObject;
			// Values go through toString before parsing, so they read the same whether the store
			// returns Integer or String objects; an ordinal outside the enum's range throws.
			int communicationTypeIndex = Integer.parseInt(cacheDic.get("communicationType").toString());
			ICDeviceCommunicationType communicationType = ICDeviceCommunicationType.values()[communicationTypeIndex];
			int deviceTypeIndex = Integer.parseInt(cacheDic.get("deviceType").toString());

			DeviceSession session = new DeviceSession();
			session.deviceName = cacheDic.get("name").toString();
			session.macAddress = cacheDic.get("macAddr").toString();
			session.broadcastName = cacheDic.get("identifier").toString();
			session.deviceType = ICDeviceType.values()[deviceTypeIndex];
			session.communicationType = communicationType;
			session.services = (List<String>) cacheDic.get("services");
			session.rssi = Integer.parseInt(cacheDic.get("subType").toString());
			session.scanFlags = Integer.parseInt(cacheDic.get("deviceSubType").toString());
			sessions.put(session.broadcastName, session);

		}
	}

	public final boolean hasTimeoutTask(String identifier) {
		DelayedTask timeoutTask = timeoutTasks.get(identifier);
		return timeoutTask != null;
	}

	/**
	 * 初始化或重新初始化蓝牙，主要是bluetoothAdapter相关回调对象
	 */
	public final void refreshBluetooth() {
		DeviceLogger.info(tag, "refresh bluetooth");
		// From Lollipop on, the scanner API is used with a ScanCallback, otherwise the adapter's
		// LeScanCallback. The scanner is fetched again on each refresh because the adapter gives
		// none while Bluetooth is off.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			leScanner = bluetoothAdapter.getBluetoothLeScanner();
			scanCallback = new ScanCallbackImpl(this);
		} else {
			leScanCallback = new LeScanCallbackImpl(this);
		}
		gattCallback = new GattCallback(this);
	}

	/**
	 * Runs every SCAN_INTERVAL_MS while the interval timer is armed and alternately adds and
	 * removes one unfiltered scan reference. Example: with an outside scan holding scanRefCount at
	 * 1, a tick in OFF mode raises it to 2 and the next tick lowers it back to 1, so the outside
	 * scan keeps running; when a toggle stop takes the count to zero, stopScan cancels the timer
	 * and the ticking ends.
	 */
	public final void onScanIntervalTimeout() {
		DeviceLogger.info(tag, "scan interval timeout");
		// The timer is rearmed before anything else so that the early return below still leaves
		// the next tick scheduled.
		startScanIntervalTimer();

		// startScan and a full stopScan both stamp lastScanTime, so a tick landing within
		// SCAN_INTERVAL_MS of such a call is skipped and scanMode keeps its value.
		if (System.currentTimeMillis() - lastScanTime < SCAN_INTERVAL_MS){
			DeviceLogger.info(tag,"last scan interval is too short");
			return;
		}
		if (scanMode == SCAN_MODE_OFF){
			scanMode = SCAN_MODE_ACTIVE;
			startScan(null);
		}else{
			scanMode = SCAN_MODE_OFF;
			stopScan(null);
		}
		return;

	}

	public final void startScanIntervalTimer() {
		// Any armed timer is cancelled first, so at most one interval task exists and each call
		// pushes the next tick a full SCAN_INTERVAL_MS away.
		if (scanIntervalTask != null) {
			scanIntervalTask.cancel();
			scanIntervalTask = null;
		}
		scanIntervalTask = DelayedTask.create(SCAN_INTERVAL_MS,new DelayedTask.Callback(){

			@Override
			public void onTimeout() {
				onScanIntervalTimeout();
			}});
		scanIntervalTask.start();
		DeviceLogger.info(tag, "start scan interval timer");

	}

	public final void stopScanIntervalTimer() {
		// Does nothing when no timer is armed, so it can be called from every stop path.
		if (scanIntervalTask != null) {
			DeviceLogger.info(tag, "stop scan interval timer");
			scanIntervalTask.cancel();
			scanIntervalTask = null;
		}
	}

	/**
	 * 开启列表扫描
	 * @param filterKeys
	 */
	public final void startScan(List<String> filterKeys) {
		if (scanRefCount < 0) {
			scanRefCount = 0;
		}
		if (scanAllCount < 0) {
			scanAllCount = 0;
		}

		// A null or empty key list counts as an unfiltered request; otherwise the list itself is
		// stored so stopScan can find and drop the same list later. Every call, filtered or not,
		// adds one to scanRefCount below.
		if (filterKeys != null && filterKeys.size() > 0) {
			serviceFilterLists.add(filterKeys);
		} else {
			scanAllCount++;
		}

		// The UUID set is built after this call's keys are recorded, so it already includes them;
		// with stored lists [A,B] and [B,C] and no unfiltered request it holds A, B and C once
		// each.
		UUID[] uuids = buildScanUuids();

		// The running platform scan was started with the old filter set, so it is stopped here and
		// restarted below with the combined set; a failed stop is only logged and the restart
		// still goes ahead.
		if (scanning) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			try{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					leScanner.stopScan(scanCallback);
				} else {
					bluetoothAdapter.stopLeScan(leScanCallback);
				}
			}catch(Exception ex){
				DeviceLogger.info(tag,"stop scan exception: "+ex.getLocalizedMessage());
			}
		}
		scanRefCount++;
		scanning = true;

		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// When this call itself is unfiltered an empty filter list is passed, so every device
			// is reported even if other callers asked for filters.
			if (filterKeys == null || filterKeys.size() == 0) {
				DeviceLogger.info(tag, "start scan1, refCount=%d", scanRefCount);
				ArrayList<ScanFilter> filters = new ArrayList<ScanFilter>();
				ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
				DeviceLogger.info(tag, "start scan2, refCount=%d", scanRefCount);
				// Each start stamps lastScanTime and restarts the interval timer, which holds off
				// the next toggle for a full interval.
				lastScanTime = System.currentTimeMillis();
				startScanIntervalTimer();
				try{
					leScanner.startScan(filters, settings, scanCallback);
				}catch (Exception ex){
					DeviceLogger.info(tag,"start scan exception: "+ex.getLocalizedMessage());
				}
			} else {
				// Filtered call: one ScanFilter per UUID in the combined set, so a device
				// advertising any outstanding caller's service is reported.
				ArrayList<ScanFilter> filters = new ArrayList<ScanFilter>();
				// null表示扫描全部，不加过滤
				if (uuids != null) {
					for (UUID uuid1 : uuids) {
						ScanFilter scanFilter =	new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuid1.toString())).build();
						filters.add(scanFilter);
					}
				}
				ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
				DeviceLogger.info(tag, "start scan2, refCount=%d", scanRefCount);
				lastScanTime = System.currentTimeMillis();
				startScanIntervalTimer();
				try{
					leScanner.startScan(filters, settings, scanCallback);
				}catch (Exception ex){
					DeviceLogger.info(tag,"start scan exception: "+ex.getLocalizedMessage());
				}
			}
		} else {
			DeviceLogger.info(tag, "start scan3, refCount=%d", scanRefCount);
			lastScanTime = System.currentTimeMillis();
			startScanIntervalTimer();
			// The legacy call filters on the combined UUID array directly.
			bluetoothAdapter.startLeScan(uuids, leScanCallback);
		}
	}

	/**
	 * 开启介入事件处理
	 * @param mac
	 */
	public final void startSearch(String mac) {
		DeviceLogger.info(tag, "start search %s", mac);
		// A MAC already pending returns without adding a scan reference, so repeated searches for
		// one device hold only one.
		for (String idString : searchList) {
			if (BleUtils.isSameMacAddress(mac, idString)) {
				DeviceLogger.error(tag, "%s already in cache", mac);
				return;
			}
		}

		// A device already in sessions is answered at once from its stored fields without
		// scanning, and the event is keyed by the session identifier rather than the MAC. Fields
		// map as stored: broadcastName to name, deviceName to serialNumber, rssi to subTypeCode
		// and scanFlags to protocolVersion.
		DeviceSession session = findSessionByMac(mac);
		if (session != null) {
			DeviceLogger.info(tag, "already search device:%s", mac);
			AdvertisementData data = new AdvertisementData();
			data.name = session.broadcastName;
			data.supportedTypes = session.services;
			data.serialNumber = session.deviceName;
			data.mac = session.macAddress;
			data.type = session.deviceType;
			data.communicationType = session.communicationType;
			data.firmwareVersion = 0;
			data.subTypeCode = session.rssi;
			data.protocolVersion = session.scanFlags;
			data.payload = null;
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSearch, session.broadcastName, data, null);
			EventBus.post(event);
		} else {
			DeviceLogger.info(tag, "cache no device:%s, start scan", mac);
			searchList.add(mac);
			// The empty list makes this an unfiltered reference, raising scanAllCount so every
			// device is reported until stopSearch releases it.
			startScan(new ArrayList<String>());
		}
	}

	/**
	 * 关闭介入事件处理
	 * @param mac
	 */
	public final void stopSearch(String mac) {
		DeviceLogger.info(tag, "stop search %s", mac);
		// Only the first matching entry is removed; returning right after the removal keeps the
		// for-each loop from advancing over the changed list, which the ArrayList iterator would
		// reject. A MAC that is not pending releases no scan reference.
		for (String idString1 : searchList) {
			if (BleUtils.isSameMacAddress(mac, idString1)) {
				searchList.remove(idString1);
				DeviceLogger.info(tag, "remove search %s", mac);
				// The reference is released with AppContext's item list as filter keys; when that
				// list is null or empty this releases an unfiltered count like the one startSearch
				// added.
				stopScan(AppContext.getInstance().getItems());
				return;
			}
		}
	}

	/**
	 * 通知系统发送于切换
	 * @param state 新状态
	 */
	public void notifyStateChanged(ICBleState state) {
		// Builds the event directly rather than through create, setting only its type and model;
		// init posts it as well as every real adapter state change.
		BleStateEvent data = new BleStateEvent();
		data.bleState = state;
		ICBleUploadEvent event = new ICBleUploadEvent();
		event.type = ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeStateChanged;
		event.model = data;
		EventBus.post(event);
	}

	/**
	 * 停止列表扫描
	 * @param filterKeys
	 */
	public void stopScan(List<String> filterKeys) {
		// A stop with no outstanding start only clears the interval timer; no counter is
		// decremented and the platform scan is not touched.
		if (scanRefCount <= 0) {
			DeviceLogger.info(tag, "no start scan, so no stop scan");
			scanRefCount = 0;
			stopScanIntervalTimer();
			return;
		}

		// Unfiltered stops decrement scanAllCount. Filtered stops look for a stored list of the
		// same size whose entries all match the keys ignoring case, e.g. stopping with [abc, DEF]
		// removes a stored [def, ABC].
		if (filterKeys == null || filterKeys.size() == 0) {
			scanAllCount--;
		} else {
			int arrayIdx = -1;
			boolean found = false;
			for (List<String> array : serviceFilterLists) {
				arrayIdx++;
				if (filterKeys.size() != array.size()) {
					continue;
				}
				boolean tempSame = true;
				for (String filterKey : filterKeys) {
					boolean isSame = false;
					for (Object key : array) {
						if (filterKey.equalsIgnoreCase(key.toString())) {
							isSame = true;
							break;
						}
					}
					if (!isSame) {
						tempSame = false;
						break;
					}
				}
				if (tempSame) {
					found = true;
					break;
				}
			}

			// Only the first equal list is removed, so two identical filtered starts need two
			// stops; keys that match no stored list still lower the reference count below.
			if (found) {
				serviceFilterLists.remove(arrayIdx);
			}
		}

		scanRefCount--;
		DeviceLogger.info(tag, "stop scan, ref count = %d", scanRefCount);
		if (scanAllCount <= 0) {
			scanAllCount = 0;
		}

		// Reaching zero ends everything at once: the interval timer, both counters and the
		// platform scan; serviceFilterLists is left as it is.
		if (scanRefCount <= 0) {
			stopScanIntervalTimer();
			scanRefCount = 0;
			scanAllCount = 0;
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				lastScanTime = System.currentTimeMillis();
				leScanner.stopScan(scanCallback);
			}else{
				lastScanTime = System.currentTimeMillis();
				bluetoothAdapter.stopLeScan(leScanCallback);
			}

			scanning = false;
			DeviceLogger.info(tag, "no scan ref count , so stop scan");
		}
	}

	/**
	 * 重置扫描状态并取消所有超时任务
	 */
	public void reset() {
		DeviceLogger.info(tag, "re-init");
		// Only bookkeeping is cleared: a platform scan already running is not stopped here, and
		// sessions and their gatt objects are kept.
		scanRefCount = 0;
		scanAllCount = 0;
		scanning = false;
		stopScanIntervalTimer();
		searchList = new ArrayList<String>();
		serviceFilterLists = new ArrayList<List<String>>();

		// Tasks are cancelled before the map is cleared so none of them can still fire once its
		// entry is gone.
		for (DelayedTask task : timeoutTasks.values()) {
			task.cancel();
		}
		timeoutTasks.clear();
	}

	public void onMemoryWarning() {
	}

	/**
	 * Receives a raw adapter state integer, which toBleState reduces to powered on or powered off.
	 */
	public void onBleStateChanged(int newState) {
		ICBleState state = toBleState(newState);
		DeviceLogger.info(tag, "ble state changed: old %s, new %d", this.state, newState);
		// The interval timer is stopped for every state other than powered on, even when the state
		// has not changed.
		if (state != ICBleState.ICBleStatePoweredOn) {
			stopScanIntervalTimer();
		}

		// A repeated state ends here, so reset and callback recreation happen only on a real
		// change; e.g. off to on clears the scan bookkeeping, rebuilds the callbacks from the
		// current adapter and posts the new state.
		if (state == this.state) {
			return;
		}

		this.state = state;
		reset();
		refreshBluetooth();
		notifyStateChanged(state);
	}

	/**
	 * Rewrites the whole stored list from every complete session; a session missing identifier,
	 * name, MAC or services is left out. Enums are saved as ordinals, so reordering ICDeviceType
	 * or ICDeviceCommunicationType constants would make loadCache read back different values. The
	 * version is saved after the list.
	 */
	public final void saveDeviceCache() {
		ArrayList<Object> caches = new ArrayList<Object>();
		for (DeviceSession session : sessions.values()) {
			if (session.broadcastName == null || session.deviceName == null || session.macAddress == null || session.services == null) {
				continue;
			}
			Map<String, Object> dic = new HashMap<String, Object>();
			dic.put("identifier", session.broadcastName);
			dic.put("deviceType", session.deviceType.ordinal());
			dic.put("name", session.deviceName);
			dic.put("macAddr", session.macAddress);
			dic.put("subType", session.rssi);
			dic.put("deviceSubType", session.scanFlags);
			dic.put("communicationType", session.communicationType.ordinal());
			dic.put("services", session.services);
			caches.add(dic);
		}
		CacheStore.getInstance().saveList(cacheKeyDevices, caches);
		CacheStore.getInstance().saveInt(cacheKeyVersion, cacheVersion);
	}

	/**
	 * Returns null while any unfiltered request is outstanding, which both start paths treat as
	 * scanning everything; otherwise the union of all stored filter lists with exact-string
	 * duplicates dropped. With no stored lists the result is an empty array, not null, and a
	 * string that is not a valid UUID makes UUID.fromString throw.
	 */
	public final UUID[] buildScanUuids() {
		if (scanAllCount > 0) {
			return null;
		}

		HashSet<String> uuidSet = new HashSet<String>();
		for (List<String> array : serviceFilterLists) {
			uuidSet.addAll(array);
		}

		UUID[] uuids = new UUID[uuidSet.size()];
		int arrayIndex = 0;

		for (Iterator<String> it = uuidSet.iterator(); it.hasNext();) {
			Object obj = it.next();
			UUID uuid = UUID.fromString(obj.toString());
			if (uuid != null) {
				uuids[arrayIndex++] = uuid;
			}
		}

		return uuids;
	}

	/**
	 * Only failures are posted from here: a known session without gatt yields a no-connect error
	 * and an unknown identifier an identifier error. A request that reaches the gatt only asks the
	 * platform, and no result event is made in this method.
	 */
	public final void readRssi(String identifier) {
		DeviceSession session = findSession(identifier);
		if (session != null) {
			DeviceLogger.info(session.macAddress, "read rssi");
			BluetoothGatt gatt = session.gatt;
			if (gatt != null) {
				gatt.readRemoteRssi();
			} else {
				DeviceLogger.info(session.macAddress, "read rssi error");
				Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_NO_CONNECT);
				ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadRSSI, identifier, null, error);
				EventBus.post(event);
			}
		} else {
			DeviceLogger.error(tag, "read rssi failed, mac=%s not found", identifier);
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_IDENTIFIER_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadRSSI, identifier, null, error);
			EventBus.post(event);
		}
	}

	@Override
	public void onEvent(BusEvent busEvent) {
		// Bus events of any other class are ignored.
		if (busEvent instanceof ICBlePublishEvent) {
			onBleEvent((ICBlePublishEvent) busEvent);
		} else if (busEvent instanceof ICGPublishEvent) {
			onGlobalEvent((ICGPublishEvent) busEvent);
		}
	}

	public final String uuidToString(UUID uuid) {
		return uuid.toString();
	}

	public final String parcelUuidToString(ParcelUuid uuid) {
		return uuid.toString();
	}

	public final List<String> parcelUuidsToStrings(List<ParcelUuid> uuids) {
		// Null or empty input gives null rather than an empty list.
		if (uuids == null || uuids.size() == 0) {
			return null;
		}
		List<String> temp = new ArrayList<String>();
		for (ParcelUuid uuid : uuids) {
			temp.add(parcelUuidToString(uuid));
		}
		return temp;
	}

	public final void onGlobalEvent(ICGPublishEvent event) {
		ICGPublishEvent.ICGPublishEventType type = event.type;
		// Of the global event types, only the memory warning leads to a call.
		if (type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeMemoryWaring) {
			onMemoryWarning();
		} else if (type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeEnableBle) {

		} else if (type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeDisableBle) {

		}
	}

	public final void onBleEvent(ICBlePublishEvent event) {
		// While the adapter is not powered on every request is dropped without posting any event.
		if (state != ICBleState.ICBleStatePoweredOn) {
			return;
		}

		String identifier = event.identifier;
		ICBlePScanModel pscanModel;
		PublishModel payload = event.payload;
		ICBlePWriteDataModel writeModel;
		NotifyModel notify;
		ReadModel readModel;

		switch (event.type) {

			case ICBlePublishEventTypeStartScan:
				pscanModel = (ICBlePScanModel) payload;
				// A missing scan model becomes an empty key list, counting as an unfiltered start;
				// the StopScan case does the same so the two balance.
				if (pscanModel == null) {
					startScan(new ArrayList<String>());
				} else {
					List<String> filterKeys = pscanModel.getFilterKeys();
					startScan(filterKeys);
				}
				break;

			case ICBlePublishEventTypeStopScan:
				pscanModel = (ICBlePScanModel) payload;
				if (pscanModel == null) {
					stopScan(new ArrayList<String>());
				} else {
					List<String> filterKeys = pscanModel.getFilterKeys();
					stopScan(filterKeys);
				}
				break;

			case ICBlePublishEventTypeSearch:
				// The payload text is normalised with formatMacAddress before it is compared with
				// stored addresses.
				startSearch(BleUtils.formatMacAddress(((TextMessage) payload).text));
				break;

			case ICBlePublishEventTypeStopSearch:
				stopSearch(BleUtils.formatMacAddress(((TextMessage) payload).text));
				break;

			case ICBlePublishEventTypeConnect:
				connect(identifier);
				break;

			case ICBlePublishEventTypeDisconnect:
				disconnect(identifier);
				break;

			case ICBlePublishEventTypeDiscoverService:
				ICBlePScanModel scanModel = (ICBlePScanModel) payload;
				if (scanModel == null) {
					discoverServices(identifier);
				} else {
					discoverServices(identifier);
				}

				break;

			case ICBlePublishEventTypeDiscoverCharacteristic:

				ICBlePScanModel sModel = (ICBlePScanModel) payload;
				// Only the chosen map key reaches discoverCharacteristics, which reports every
				// characteristic of that service.
				Map<String, List<String>> scanFilters = sModel.getScanFilters();
				String targetKey = null;
				List<String> targetValues = null;
				// 取第一个有值的服务，没有则取最后一个
				for (String key : scanFilters.keySet()) {
					// Keys are visited in the map's own iteration order, so with several keys the
					// choice depends on the map the model returns.
					targetKey = key;
					List<String> values = scanFilters.get(key);
					if (values != null) {
						targetValues = values;
						break;
					}
				}

				if (targetValues != null) {
					targetValues.size();
				}
				discoverCharacteristics(identifier, targetKey);
				break;

			case ICBlePublishEventTypeReadValue:
				readModel = (ReadModel) payload;
				if (readModel == null) {
					Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_READDATA_MODEL_NIL);
					EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData, identifier, null, error));
				} else {
					readValue(identifier, readModel.serviceUuid, readModel.characteristicUuid);
				}
				break;

			case ICBlePublishEventTypeWriteValue:
				writeModel = (ICBlePWriteDataModel) payload;
				if (writeModel == null) {
					Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_READDATA_MODEL_NIL);
					EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, identifier, null, error));
				} else {
					writeValue(writeModel.data, identifier, writeModel.serviceUuid, writeModel.characteristicUuid, writeModel.writeType);
				}
				break;

			case ICBlePublishEventTypeSetNotify:
				notify = (NotifyModel) payload;
				if (notify == null) {
					Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_WRITEDATA_MODEL_NIL);
					EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, identifier, null, error));
				} else {
					setNotify(notify.required, identifier, notify.name, notify.value);
				}
				break;

			case ICBlePublishEventTypeReadRSSI:
				readRssi(identifier);
				break;
			default:
				break;
		}

		return;
	}

	/**
	 * Returns null for an unknown identifier, a session with no gatt, or a service not held by
	 * that gatt; a malformed UUID string throws instead.
	 */
	public final BluetoothGattService findService(String identifier, String serviceUuid) {
		DeviceSession session = findSession(identifier);
		if (session == null) {
			return null;
		}
		BluetoothGatt gatt = session.gatt;
		if (gatt == null) {
			return null;
		}
		return gatt.getService(UUID.fromString(serviceUuid));
	}

	/**
	 * Translates Android property bits into the model's bit values, starting from the UnSupport
	 * value; notify and indicate both map to the single Notify value. Example: PROPERTY_READ |
	 * PROPERTY_INDICATE yields UnSupport | Read | Notify.
	 */
	public final int convertProperties(int properties) {
		int p = ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyUnSupport.getValue();
		if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
			p |= ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyRead.getValue();
		}
		if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
			p |= ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWrite.getValue();
		}
		if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
			p |= ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue();
		}
		if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 || (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
			p |= ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyNotify.getValue();
		}
		return p;
	}

	public final void startTimeoutTask(String identifier, DelayedTask.Callback callback) {
		// Only one timeout per identifier exists, so starting one here replaces whatever
		// operation's timeout was pending for that device; the callback is wrapped in a
		// DeviceTimeoutTask and scheduled after TIMEOUT_MS.
		if (hasTimeoutTask(identifier)) {
			cancelTimeoutTask(identifier);
		}

		DelayedTask timeoutTask = DelayedTask.create(TIMEOUT_MS, new DeviceTimeoutTask(this,identifier,callback));
		timeoutTasks.put(identifier, timeoutTask);

		timeoutTask.start();
	}

	public final void cancelTimeoutTask(String identifier) {
		// A missing entry is a no-op; the entry is removed so hasTimeoutTask reports false
		// afterwards.
		DelayedTask task = timeoutTasks.get(identifier);
		if (task != null) {
			task.cancel();
			timeoutTasks.remove(identifier);
		}
	}

	public final String identifierOf(BluetoothDevice peripheral) {
		// Maps a platform device back to its session identifier through its MAC address.
		DeviceSession session = findSessionByMac(peripheral.getAddress());
		return session.broadcastName;
	}

	public final UUID toUuid(String serviceUuid) {
		return UUID.fromString(serviceUuid);
	}

	/**
	 * Null whenever findService is null, so a non-null result means the session has a gatt;
	 * readValue, writeValue and setNotify rely on that before using session.gatt.
	 */
	public final BluetoothGattCharacteristic findCharacteristic(String identifier, String serviceUuid, String characteristicUuid) {
		BluetoothGattService service = findService(identifier, serviceUuid);
		if (service == null) {
			return null;
		}

		return service.getCharacteristic(UUID.fromString(characteristicUuid));
	}

	/**
	 * Deduplicates by MAC: an existing session's identifier is returned unchanged and none of the
	 * passed values are applied to it. Only a new device gets a freshly generated identifier,
	 * starts disconnected and triggers a full saveDeviceCache.
	 */
	public final String getOrCreateSession(BluetoothDevice device, List<String> services, String macAddress, String deviceName, ICDeviceType deviceType, ICDeviceCommunicationType communicationType, int rssi, int scanFlags) {
		DeviceSession session = null;
		String sessionIdentifier = null;
		for (String identifier : sessions.keySet()) {
			DeviceSession tmp = sessions.get(identifier);
			if (BleUtils.isSameMacAddress(tmp.macAddress, macAddress)) {
				sessionIdentifier = identifier;
				session = tmp;
				break;
			}
		}

		if (session != null) {
			return sessionIdentifier;
		}

		String identifier = BleUtils.generateUuid();
		// A null deviceName falls back to the platform device's own name; if that is null too,
		// saveDeviceCache leaves the session out.
		String name = deviceName == null ? device.getName() : deviceName;

		session = new DeviceSession();
		session.deviceName = name;
		session.macAddress = macAddress;
		session.broadcastName = identifier;
		session.services = services;
		session.deviceType = deviceType;
		session.rssi = rssi;
		session.communicationType = communicationType;
		session.bluetoothDevice = device;
		session.scanFlags = scanFlags;
		session.connectState = ICDeviceConnectState.ICDeviceConnectStateDisconnected;

		sessions.put(identifier, session);
		saveDeviceCache();

		return identifier;
	}


	public final void addScanResult(BluetoothDevice peripheral, String name, List<String> services,Integer rssi, byte[] advertisementData) {
		// Scan results are not handled inline: each is wrapped in a ScanResultTask and handed to
		// the TaskPool through postSync.
		ScanResultTask task = new ScanResultTask(this, name, services, peripheral, advertisementData, rssi);
		TaskPool.getInstance().postSync(task);
	}

	/**
	 * Linear search with isSameMacAddress; a match gets its bluetoothDevice replaced by one
	 * fetched from the current adapter before it is returned.
	 */
	public final DeviceSession findSessionByMac(String mac) {
		if (mac == null) {
			return null;
		}
		DeviceSession session = null;
		for (String identifier : sessions.keySet()) {
			session = sessions.get(identifier);
			if (BleUtils.isSameMacAddress(session.macAddress, mac)) {
				break;
			}
			// Resetting to null on every miss makes a loop that ends without a match leave session
			// null.
			session = null;
		}

		if (session == null) {
			return null;
		}

		BluetoothDevice device = bluetoothAdapter.getRemoteDevice(BleUtils.formatMacAddress(mac));
		if (device != null) {
			session.bluetoothDevice = device;
			return session;
		}
		return null;
	}

	/**
	 * Direct map lookup by identifier, then the same device refresh as findSessionByMac; the
	 * stored MAC is formatted first because getRemoteDevice rejects addresses not in its expected
	 * form.
	 */
	public final DeviceSession findSession(String identifier) {
		if (identifier == null) {
			return null;
		}
		DeviceSession session = sessions.get(identifier);
		if (session == null) {
			return null;
		}
		BluetoothDevice device = bluetoothAdapter.getRemoteDevice(BleUtils.formatMacAddress(session.macAddress));
		if (device != null) {
			session.bluetoothDevice = device;
			return session;
		}
		return null;
	}

	public final void connect(String identifier) {

		DeviceSession session = findSession(identifier);
		if (session != null) {
			DeviceLogger.info(session.macAddress, "start connect...");
			int sec = (int) (System.currentTimeMillis()/1000);
			// reconnectCount holds the epoch second of the last real attempt. Example: an attempt
			// at second 1000 followed by a call at 1002 gives 2 < 3, so only a ForwardTask is
			// scheduled as this device's timeout; a call at 1003 goes ahead.
			if (( sec - session.reconnectCount) >= ICCONNECT_INTERVAL) {
				// 限制连接速度
				startTimeoutTask(identifier, new ConnectTimeoutTask(this, session, identifier));

				// Any previous gatt is closed before the new attempt, and the connection is made
				// by ConnectGattTask on the TaskPool rather than here. The stamp is written before
				// the task is posted, so another call within the interval is throttled even while
				// this attempt is pending.
				BluetoothDevice device = session.bluetoothDevice;
				session.reconnectCount=sec;
				if(session.gatt!=null)session.gatt.close();
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ConnectGattTask gt = new ConnectGattTask(this,device,session);
				TaskPool.getInstance().post(gt);

			}else{
				DeviceLogger.info(session.macAddress, "connect speed too fast, wait connect...");
				startTimeoutTask(identifier, new ForwardTask(this,identifier));
			}


		} else {
			DeviceLogger.error(tag, "connect mac=%@ not found", identifier);
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_IDENTIFIER_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeConnectChanged, identifier, null, error);
			EventBus.post(event);
		}
	}


	public final void disconnect(String identifier) {
		DeviceSession session = findSession(identifier);
		if (session == null) {
			DeviceLogger.error(tag, " disconnect mac=%s not found", identifier);
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_IDENTIFIER_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeConnectChanged, identifier, null, error);
			EventBus.post(event);
			return;
		}
		// The disconnect timeout is scheduled before the gatt check, so it stays pending in the
		// no-gatt branch as well as after a real disconnect request.
		startTimeoutTask(identifier, new DisconnectTimeoutTask(this, session, identifier));
		BluetoothGatt gatt = session.gatt;
		if (gatt == null) {
			DeviceLogger.error(session.macAddress, "gatt is null");
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_NO_CONNECT);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeConnectChanged, identifier, null, error);
			EventBus.post(event);
		} else {
			DeviceLogger.info(session.macAddress, "disconnect...");
			ICDeviceConnectState oldConnectState = session.connectState;
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			gatt.disconnect();

		 	// The old state was read before disconnecting. A session that was not connected has
		 	// its disconnected result posted here at once; for a connected one this method posts
		 	// nothing.
		 	if (oldConnectState != ICDeviceConnectState.ICDeviceConnectStateConnected) {
				ConnectResult result = new ConnectResult();
				result.connectState = ICDeviceConnectState.ICDeviceConnectStateDisconnected;
				ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeConnectChanged, identifier, result, null);
				EventBus.post(event);
			}
		}

	}


	public final void readValue(String identifier, String serviceUuid, String characteristicUuid) {
		DeviceSession session = findSession(identifier);
		if (session == null) {
			DeviceLogger.error(tag, "read value, mac=%s not found", identifier);
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_IDENTIFIER_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData, identifier, null, error);
			EventBus.post(event);
			return;
		}
		DeviceLogger.info(session.macAddress, "read value ,service=%s, characteristic=%s", serviceUuid, characteristicUuid);
		BluetoothGattCharacteristic characteristic = findCharacteristic(identifier, serviceUuid, characteristicUuid);
		if (characteristic == null) {

			DeviceLogger.error(session.macAddress, "read value error, not found");
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_NOT_FOUND_CHARACTERISTIC);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData, identifier, null, error);
			EventBus.post(event);

		} else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0){
			BluetoothGatt gatt = session.gatt;
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// A false return means the request was never queued. The result is posted with a read
			// error, and value is null.
			if (!gatt.readCharacteristic(characteristic)) {
				DeviceLogger.error(session.macAddress, "read value error");
				String characteristicUuidString = uuidToString(characteristic.getUuid());
				ReadResult resutl = new ReadResult();
				BleCharacteristic characteristic2 = new BleCharacteristic();
				characteristic2.uuid = characteristicUuidString;
				characteristic2.properties = convertProperties(characteristic.getProperties());
				resutl.item = characteristic2;
				// The service UUID travels in the result's address field.
				resutl.address = serviceUuid;
				resutl.rawData = null;
				Exception error = BleErrorFactory.createException(-15663102, "Read Exception:-15663102");
				ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData, identifier, resutl, error);
				EventBus.post(event);
			}

		} else {
			DeviceLogger.error(session.macAddress, "read value error, not support read");
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_READDATA_CHARACTERISTIC_NOT_READ);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData, identifier, null, error);
			EventBus.post(event);
		}
	}


	/**
	 * Checks run in order: empty data, unknown identifier, missing characteristic, then write
	 * support; each failure posts one WriteData error and sends nothing. Either write property is
	 * enough to attempt the write, and gatt is non-null in that branch for the same reason as in
	 * readValue.
	 */
	public final void writeValue(byte[] data, String identifier, String serviceUuid, String characteristicUuid,ICBlePWriteDataModel.ICBlePWriteDataType writeType) {
		if (data == null || data.length == 0) {
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_WRITEDATA_DATA_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, identifier, null, error);
			EventBus.post(event);
			return;
		}

		DeviceSession session = findSession(identifier);
		if (session == null) {
			DeviceLogger.error(tag, "write value, mac=%s not found", identifier);
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_IDENTIFIER_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, identifier, null, error);
			EventBus.post(event);
			return;
		}
		DeviceLogger.info(session.macAddress, "write value ,service=%s, characteristic=%s", serviceUuid, characteristicUuid);
		BluetoothGattCharacteristic characteristic = findCharacteristic(identifier, serviceUuid, characteristicUuid);
		if (characteristic == null) {
			DeviceLogger.error(session.macAddress, "write value error, not found");
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_NOT_FOUND_CHARACTERISTIC);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, identifier, null, error);
			EventBus.post(event);
		} else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0){
			BluetoothGatt gatt = session.gatt;
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The value is stored on the characteristic object before writeCharacteristic, which
			// sends whatever value the object holds at that moment.
			characteristic.setValue(data);
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			boolean result = gatt.writeCharacteristic(characteristic);
			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (!result) {
				DeviceLogger.error(session.macAddress, "write value error");
				WriteResult resutl = new WriteResult();
				BleCharacteristic characteristic2 = new BleCharacteristic();
				characteristic2.uuid = uuidToString(characteristic.getUuid());
				characteristic2.properties = convertProperties(characteristic.getProperties());
				resutl.item = characteristic2;
				resutl.label = serviceUuid;
				Exception error = BleErrorFactory.createException(-15663103, "Write Exception:-15663103");
				// This error is keyed by the identifier looked up again from the gatt device's
				// MAC, which leads back to the same session as identifier.
				ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, identifierOf(gatt.getDevice()), resutl, error);
				EventBus.post(event);
			}

		} else {
			DeviceLogger.error(session.macAddress, "write value error, not support write");
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_WRITEDATA_CHARACTERISTIC_NOT_WRITE);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, identifier, null, error);
			EventBus.post(event);
		}

	}


	/**
	 * Builds the NotifyInfo model before the support check so the not-supported error can carry
	 * it. Notify or indicate support is enough, and success is reported as soon as
	 * setCharacteristicNotification returns true, whatever the descriptor writes return.
	 */
	public final void setNotify(boolean notify, String identifier, String serviceUuid, String characteristicUuid) {
		DeviceSession session = findSession(identifier);
		if (session == null) {
			DeviceLogger.error(tag, "set notify failed, mac=%@ not found", identifier);
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_IDENTIFIER_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, identifier, null, error);
			EventBus.post(event);
			return;
		}
		DeviceLogger.info(session.macAddress, "set notify, characteristic:%s", characteristicUuid);
		BluetoothGattCharacteristic characteristic = findCharacteristic(identifier, serviceUuid, characteristicUuid);
		if (characteristic == null) {

			DeviceLogger.error(session.macAddress, "set notify error, not found");
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_SETNOTIFY_CHARACTERISTIC_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, identifier, null, error);
			EventBus.post(event);

		} else {
			NotifyInfo model = new NotifyInfo();
			model.item = new BleCharacteristic();
			model.item.uuid = characteristicUuid;
			model.item.properties = convertProperties(characteristic.getProperties());
			model.title = serviceUuid;
			model.selected = notify;

			if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) <= 0 && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) <= 0) {
				DeviceLogger.error(session.macAddress, "set notify error, not support");
				Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_SETNOTIFY_CHARACTERISTIC_NOT_SUPPORT);
				ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, identifier, model, error);
				EventBus.post(event);
			} else {
				// The timeout is cancelled later in this same call, right after the descriptor
				// writes are issued, so it can fire only if this call itself runs longer than
				// TIMEOUT_MS.
				startTimeoutTask(identifier, new NotifyTimeoutTask(this, session, characteristicUuid, identifier, model));
				BluetoothGatt gatt = session.gatt;
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				boolean result = gatt.setCharacteristicNotification(characteristic, notify);
				if (result) {
					List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
					if (descriptors != null && descriptors.size() > 0) {
						// The value is written to the client configuration descriptor of the characteristic. When a
						// characteristic supports both notify and indicate, the indication value
						// wins because it is assigned second.
						for (BluetoothGattDescriptor item : descriptors) {
							// Only the standard configuration descriptor UUID is written; if the
							// characteristic lacks it, only the local notification switch was
							// changed.
							if (!UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(item.getUuid())) {
								continue;
							}
							byte[] descriptorValue = null;
							if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
								descriptorValue = notify ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
							}

							if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
								// Disabling writes DISABLE_NOTIFICATION_VALUE for an indicate
								// characteristic as well.
								descriptorValue = notify ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
							}

							item.setValue(descriptorValue);
							gatt.writeDescriptor(item);
						}
					}
				}
				cancelTimeoutTask(identifier);

				model.selected = notify;
				ICBleUploadEvent event = null;
				if (result) {
					DeviceLogger.info(session.macAddress, "set notify success");
					event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, identifier, model, null);
				} else {
					DeviceLogger.error(session.macAddress, "set notify error");
					Exception error = BleErrorFactory.createCodedException(-15663104, "GATT Exception:-15663104");
					event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, identifier, null, error);

				}
				EventBus.post(event);
			}
		}
	}


	/**
	 * Only starts discovery, which the platform reports asynchronously; this method posts failures
	 * only. The ServiceDiscoverTimeoutTask is scheduled first and stays pending in the no-gatt
	 * branch too.
	 */
	public final void discoverServices(String identifier) {
		DeviceSession session = findSession(identifier);
		if (session == null) {
			DeviceLogger.error(tag, "discover services, mac=%s not found", identifier);
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_IDENTIFIER_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverService, identifier, null, error);
			EventBus.post(event);
			return;
		}
		startTimeoutTask(identifier, new ServiceDiscoverTimeoutTask(this, session, identifier));
		BluetoothGatt gatt = session.gatt;
		if (gatt == null) {
			DeviceLogger.error(session.macAddress, "gatt is null");
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_NO_CONNECT);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverService, identifier, null, error);
			EventBus.post(event);
		} else {
			DeviceLogger.info(session.macAddress, "discover services");
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			gatt.discoverServices();
		}

	}


	/**
	 * Reads the services the gatt already holds rather than asking the device, so discoverServices
	 * must have finished first; before that getService returns null and a not-found-service error
	 * is posted. The timeout is started and cancelled within this call.
	 */
	public final void discoverCharacteristics(String identifier, String serviceUuid) {
		DeviceSession session = findSession(identifier);
		if (session == null) {
			DeviceLogger.error(tag, "discover characteristics, mac=%s not found", identifier);
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_IDENTIFIER_NIL);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverCharacteristic, identifier, null, error);
			EventBus.post(event);
			return;
		}
		startTimeoutTask(identifier, new CharacteristicDiscoverTimeoutTask(this, session, identifier));
		BluetoothGattService service = null;
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		service = session.gatt == null ? null : session.gatt.getService(toUuid(serviceUuid));
		cancelTimeoutTask(identifier);
		if (service == null) {
			DeviceLogger.error(session.macAddress, "gatt is null");
			Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_NOT_FOUND_SERVICE);
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverCharacteristic, identifier, null, error);
			EventBus.post(event);
		} else {
			DeviceLogger.info(session.macAddress, "discover characteristics");
			List<BluetoothGattCharacteristic>  characteristics = service.getCharacteristics();
			ArrayList<BleCharacteristic> characteristics2 = new ArrayList<BleCharacteristic>();
			StringBuffer buffer = new StringBuffer();
			// Every characteristic of the service is reported with its converted properties, in
			// the order the platform lists them.
			for (BluetoothGattCharacteristic item : characteristics) {
				BleCharacteristic characteristic = new BleCharacteristic();
				characteristic.uuid = uuidToString(item.getUuid());
				characteristic.properties = convertProperties(item.getProperties());
				characteristics2.add(characteristic);
				buffer.append(characteristic.uuid + ",");
			}
			DeviceLogger.info(session.macAddress, "upload characteristics:%s", buffer.toString());
			CharacteristicListModel model = new CharacteristicListModel();
			model.title = uuidToString(service.getUuid());
			model.items = characteristics2;
			ICBleUploadEvent event = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverCharacteristic, identifier, model, null);
			EventBus.post(event);
		}

	}

	/**
	 * Only the value 12 maps to powered on; every other adapter state value maps to powered off.
	 */
	public final ICBleState toBleState(int state) {
		ICBleState bleState = ICBleState.ICBleStatePoweredOff;
		if (12 == state) {
			bleState = ICBleState.ICBleStatePoweredOn;
		}

		return bleState;
	}



	/**
	 * Sets the same cache keys and version as the field initialisers; collections and platform
	 * objects stay null until init.
	 */
	public BleHandler() {
		cacheKeyDevices = "ICBLE";
		cacheKeyVersion = "ICBLE_VER";
		cacheVersion = 5;

	}


	/**
	 * Order matters: listeners are registered before any field is set, the collections must exist
	 * before loadCache fills sessions, and the adapter must be read before refreshBluetooth and
	 * the state query. Without a BluetoothManager it posts Unsupported and returns, leaving the
	 * adapter null and the cache unloaded.
	 */
	public final void init() {
		registerListeners();

		scanRefCount = 0;
		scanAllCount = 0;
		scanning = false;
		scanRefCount = 0;
		scanAllCount = 0;
		scanAllCount = 0;
		serviceFilterLists = new ArrayList<List<String>>();
		searchList = new ArrayList<String>();
		sessions = new HashMap<String, DeviceSession>();
		timeoutTasks = new HashMap<String, DelayedTask>();
		protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerBroadcastScaleBM15);
		bluetoothManager = (BluetoothManager) AppContext.getInstance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);


		if (bluetoothManager == null) {
			DeviceLogger.error(tag, "ble not support");
			state = ICBleState.ICBleStateUnsupported;
			notifyStateChanged(state);
			return;
		}

		bluetoothAdapter = bluetoothManager.getAdapter();
		refreshBluetooth();
		// The starting state is read from the adapter and posted without waiting for a change
		// broadcast.
		state = toBleState(bluetoothAdapter.getState());
		notifyStateChanged(state);

		DeviceLogger.info(tag, "BleHandler Init");
		loadCache();
	}
	/**
	 * Subscribes to both publish event classes on the bus, whose events arrive in onEvent, and
	 * registers StateReceiver for adapter state broadcasts on the application context; nothing in
	 * this class unregisters either.
	 */
	public final void registerListeners() {
		EventBus.addListener(ICBlePublishEvent.class, this);
		EventBus.addListener(ICGPublishEvent.class, this);

		// 监听蓝牙状态
		stateReceiver = new StateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		AppContext.getInstance().getContext().registerReceiver(stateReceiver, filter);

	}


}
