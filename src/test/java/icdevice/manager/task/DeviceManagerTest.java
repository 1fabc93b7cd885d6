/*
 * Drives DeviceManager the way the app does, with Robolectric's Bluetooth shadows acting as the
 * radio and the scale. Each test resets the SDK's static singletons, starts the SDK, and runs the
 * main looper and the SDK's work thread to idle with settle after every step. Scan results, GATT
 * connection and characteristic notifications are injected by calling the callbacks that the SDK
 * registered. Everything the SDK reports goes through Recorder into the shared events list, in
 * arrival order. The static helpers are public so that other tests can play the same scale.
 */
package icdevice.manager.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ble.BleHandler;
import app.bodyfat.util.AppContext;
import app.bodyfat.util.BodyCompositionCalc;
import app.bodyfat.util.CacheStore;
import app.bodyfat.util.TaskPool;
import cn.galvilio.icdevicemanager.manager.worker.ICWorkerManager;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.callback.DataPayload;
import device.config.BodyCenterData;
import device.config.FeatureConfig;
import device.config.JumpRopeData;
import device.config.MeasureData;
import device.config.RulerConfig;
import device.config.ScaleStatus;
import device.config.WeightData;
import device.info.DeviceCommand;
import device.info.DeviceInfo;
import event.bus.EventBus;
import sdk.setting.SettingManager;

/**
 * The device manager as the app drives it, with Robolectric's Bluetooth shadows playing an
 * eight-electrode fat scale on service FFB0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceManagerTest {
    public static final String MAC = "C8:47:8C:00:00:01";
    public static final UUID FFB0 = UUID.fromString("0000FFB0-0000-1000-8000-00805F9B34FB");
    public static final UUID FFB1 = UUID.fromString("0000FFB1-0000-1000-8000-00805F9B34FB");
    public static final UUID FFB2 = UUID.fromString("0000FFB2-0000-1000-8000-00805F9B34FB");
    /**
     * The standard Client Characteristic Configuration descriptor, which a central writes to turn
     * notifications on.
     */
    public static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    Application app;
    BluetoothAdapter adapter;
    DeviceManager manager;
    /**
     * Filled by Recorder; for a measure step it holds the step and then its data, so a step's data
     * is always at the step's index plus one.
     */
    final List<Object> events = new ArrayList<>();
    final List<DeviceInfo> found = new ArrayList<>();
    /**
     * Result codes from add and remove callbacks; connect takes its own add code out with
     * remove(0), so the remove tests read theirs from index 0.
     */
    final List<Object> codes = new ArrayList<>();

    /** A new SDK on a phone with BLE, location granted and Bluetooth on; returns the adapter. */
    public static BluetoothAdapter newSdkOnDevice() {
        // The SDK keeps its state in these statics, so clearing them and the bus listeners makes
        // getInstance build a fresh SDK instead of reusing the previous test's.
        DeviceManager.instance = null;
        BleHandler.instance = null;
        ICWorkerManager.instance = null;
        SettingManager.instance = null;
        TaskPool.instance = null;
        CacheStore.instance = null;
        AppContext.instance = null;
        EventBus.listeners.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Bluetooth LE support, fine location permission and an adapter in STATE_ON are set up
        // before the SDK starts, so that initialisation reports Bluetooth as usable.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        return adapter;
    }

    @Before
    public void setUp() {
        adapter = newSdkOnDevice();
        app = RuntimeEnvironment.getApplication();

        // The listener is set before initSdkAsync so the onBleEnabled report made during start-up
        // lands in events.
        manager = DeviceManager.getInstance();
        manager.setListener(new Recorder());
        DataPayload payload = new DataPayload();
        payload.context = app;
        payload.started = true;
        manager.initSdkAsync(payload);
        // initSdkAsync finishes on other threads, so the tests only begin once settle has run both
        // to idle.
        settle();
    }

    @After
    public void tearDown() {
        // Resets the BLE handler so sessions and GATT objects from this test don't carry into the
        // next one.
        BleHandler.instance.reset();
    }

    @Test
    public void scanReportsScaleWithTypeFromAdvertisementAndIgnoresOthers() {
        // onBleEnabled(true) was recorded while the SDK was starting in setUp.
        assertTrue(events.contains(Boolean.TRUE));
        scan();
        // advertise sends two devices, and exactly one is found, so the device that doesn't
        // advertise the scale's service is dropped.
        assertEquals(1, found.size());
        DeviceInfo info = found.get(0);
        assertEquals(MAC, info.getDeviceId());
        assertEquals(ICConstant.ICDeviceType.ICDeviceTypeFatScale, info.type);
        assertEquals(ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect, info.communicationType);
        assertEquals(ICConstant.ICDeviceSubType.ICDeviceSubTypeEightElectrode, info.subType);
    }

    @Test
    public void measureReportsWeightThenBodyCompositionFromImpedance() {
        BluetoothGatt gatt = connect();
        assertTrue(events.contains(ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected));
        assertNotNull(shadowOf(gatt).getLatestWrittenBytes());

        // State 0 in the weight package's first byte marks a live, not yet stable reading.
        notify(gatt, frame(165, weightBody(0, 72.5)));
        // Recorder stores the step and then its data, so the MeasureData comes right after
        // ICMeasureStepMeasureWeightData.
        MeasureData live = (MeasureData) events.get(events.indexOf(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData) + 1);
        assertEquals(72.5, live.weightKg, 0.001);
        assertTrue(!live.isStabilized);

        notify(gatt, frame(165, weightBody(1, 72.5)));
        // A stable weight is sent first, then a package of type 166, which is expected to carry an
        // impedance of 500.
        notify(gatt, frame(166, new byte[]{0, 38, 1, 0x01, (byte) 0xF4, 0x01, (byte) 0xF4, 1, 0x01, (byte) 0xF4}));
        MeasureData result = (MeasureData) events.get(events.indexOf(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver) + 1);
        assertEquals(500.0, result.adc, 0.001);
        int sex = ICConstant.ICSexType.ICSexTypeMale.ordinal();
        // The expected fat percentage is worked out with the same calculator from the reported
        // impedance and weight, so the test checks that the SDK feeds it the right inputs rather
        // than checking the formula itself.
        assertEquals(BodyCompositionCalc.computeBodyFatPercent(500.0, 0.0, sex, 24, 72.5, 172,
                ICConstant.ICBFAType.ICBFATypeWLA09.ordinal(), 0), result.bodyFatPercent, 0.001);
        // Plausibility bounds on the result, independent of the exact formula.
        assertTrue(result.bodyFatPercent > 5 && result.bodyFatPercent < 40);
        assertTrue(result.bmr > 1000);
    }

    @Test
    public void removedDeviceAndBluetoothOffReachTheListener() {
        connect();
        DeviceCommand device = command(MAC);
        // Removing a device that was added and connected returns Success and also reports
        // Disconnected to the listener.
        manager.removeDevice(device, (d, code) -> codes.add(code));
        settle();
        assertEquals(ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess, codes.get(0));
        assertTrue(events.contains(ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected));

        // Removing the same device again returns FailedAndNotExist, and a MAC address that isn't
        // well formed returns FailedAndDeviceParamError; codes 1 and 2 come in call order.
        manager.removeDevice(device, (d, code) -> codes.add(code));
        settle();
        manager.removeDevice(command("C8:47"), (d, code) -> codes.add(code));
        settle();
        assertEquals(ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndNotExist, codes.get(1));
        assertEquals(ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndDeviceParamError, codes.get(2));

        // The shadow only changes the adapter's state, so the state-change broadcast is sent by
        // hand for the SDK's receiver to see.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        settle();
        assertEquals(ICConstant.ICBleState.ICBleStatePoweredOff, events.get(events.size() - 1));
    }

    /** Starts a scan and plays the radio: each advertisement goes to the scan callback registered with the scanner. */
    void scan() {
        manager.startScan(found::add);
        settle();
        // The scan must be started and settled first so that its callback is registered before
        // advertise looks the callbacks up.
        advertise(adapter, MAC);
    }

    /** The scale (FFB0, eight-electrode fat scale) and another device advertise to every scan callback. */
    public static void advertise(BluetoothAdapter adapter, String mac) {
        ByteArrayOutputStream scale = new ByteArrayOutputStream();
        // The two records differ only in two bytes, so those bytes alone decide whether the SDK
        // treats a device as the scale.
        scale.write(new byte[]{2, 1, 6, 3, 3, (byte) 0xB0, (byte) 0xFF, 3, (byte) 0xFF, (byte) 0xAC, 0x26}, 0, 11);
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        other.write(new byte[]{2, 1, 6, 3, 3, 0x0D, 0x18, 3, (byte) 0xFF, (byte) 0xAC, 0x26}, 0, 11);
        // Every callback registered with the shadow scanner gets both results, just as a real scan
        // would see both devices.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(adapter, mac, scale.toByteArray()));
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(adapter, "C8:47:8C:00:00:02", other.toByteArray()));
        }
        settle();
    }

    /** Scans, adds the scale and plays its connection, services and notifications. */
    BluetoothGatt connect() {
        scan();
        // The MAC address must already be in the scan results, because connect scans first and
        // expects Success from addDevice.
        manager.addDevice(command(MAC), (d, code) -> codes.add(code));
        settle();
        assertEquals(ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess, codes.remove(0));
        return serve(MAC);
    }

    /** The added scale connects and offers its service: write FFB1, notify FFB2. */
    public static BluetoothGatt serve(String mac) {
        // addDevice left a session holding a BluetoothGatt for this address; the test plays the
        // peripheral side on that object.
        BluetoothGatt gatt = BleHandler.instance.findSessionByMac(mac).gatt;
        BluetoothGattService service = new BluetoothGattService(FFB0, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(FFB1, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notifier = new BluetoothGattCharacteristic(FFB2, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifier.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifier);
        // The service is discoverable and notifications on FFB2 are allowed before the connection
        // is announced, so the discovery and the descriptor write that follow the connection
        // succeed.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notifier);
        // Fires the connection callback; settle then lets the SDK discover services, enable
        // notifications and write its first command, which the measure test checks.
        shadowOf(gatt).notifyConnection(mac);
        settle();
        return gatt;
    }

    public static void notify(BluetoothGatt gatt, byte[] value) {
        // The value is set on the characteristic the SDK discovered, and the registered GATT
        // callback is called as if the scale had sent a notification, then the SDK's handling is
        // settled.
        BluetoothGattCharacteristic characteristic = gatt.getService(FFB0).getCharacteristic(FFB2);
        characteristic.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
        settle();
    }

    /** A weight package: stable or live, 4 electrodes, kg, the weight in 1/100 kg. */
    public static byte[] weightBody(int state, double kg) {
        // Weight is stored as big-endian integers in three units: for 72.5 kg, w = 7250 (1/100
        // kg), which gives bytes 28 and 82, lb = round(72.5 × 220.46) = 15983, and g = 72500.
        int w = (int) Math.round(kg * 100);
        int lb = (int) Math.round(kg * 220.46);
        int g = (int) Math.round(kg * 1000);
        return new byte[]{(byte) state, 0, 0, 0, 0, 0, 2, 1, (byte) (w >> 8), (byte) w, (byte) (lb >> 8), (byte) lb,
                11, 0, 0, (byte) (g >> 24), (byte) (g >> 16), (byte) (g >> 8), (byte) g, 0, 0, 0};
    }

    public static byte[] frame(int type, byte[] body) {
        // A frame is a two-byte header, the type, the body length, the body, and a checksum byte;
        // a 22-byte weight body gives a 27-byte frame.
        byte[] frame = new byte[body.length + 5];
        frame[0] = (byte) 0xAC;
        frame[1] = 0x26;
        frame[2] = (byte) type;
        frame[3] = (byte) body.length;
        System.arraycopy(body, 0, frame, 4, body.length);
        int sum = 0;
        // The checksum is the sum of all bytes before it taken as unsigned, and the byte cast
        // keeps only its low eight bits.
        for (int i = 0; i < frame.length - 1; i++) sum += frame[i] & 0xFF;
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    static ScanResult result(BluetoothAdapter adapter, String mac, byte[] advertisement) {
        // The -60 is the RSSI and the 0 is the timestamp given to each synthetic result.
        return new ScanResult(adapter.getRemoteDevice(mac), ScanRecord.parseFromBytes(advertisement), -60, 0);
    }

    static DeviceCommand command(String mac) {
        DeviceCommand device = new DeviceCommand();
        device.setMacAddress(mac);
        return device;
    }

    /** Runs the main looper and the SDK's work thread until both are idle. */
    public static void settle() {
        // Eight rounds, because work on the main looper can post to the work thread and the other
        // way round. Each round waits up to 2 s for the work thread to reach the latch task. The
        // result of await is not checked, so a busy pool only costs time.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch latch = new CountDownLatch(1);
            TaskPool.getInstance().postSync(latch::countDown);
            try {
                latch.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps what the SDK reports, in order: step or state first, then its data. */
    class Recorder implements DeviceExecutor {
        public void onConnectStateChanged(DeviceCommand device, ICConstant.ICDeviceConnectState state) { events.add(state); }
        public void onDataReceived(DeviceCommand device, ScaleStatus data) { events.add(data); }
        public void onDataReceived(DeviceCommand device, WeightData data) { events.add(data); }
        public void onDataReceived(DeviceCommand device, RulerConfig data) { events.add(data); }
        public void onDataReceived(DeviceCommand device, JumpRopeData data) { events.add(data); }
        public void onDataReceived(DeviceCommand device, BodyCenterData data) { events.add(data); }
        public void onDataReceived(DeviceCommand device, MeasureData data) { events.add(data); }
        public void onDataReceived(DeviceCommand device, FeatureConfig config) { events.add(config); }
        public void onBleEnabled(boolean isOk) { events.add(isOk); }
        public void onWeightUnit(DeviceCommand device, ICConstant.ICWeightUnit unit) { events.add(unit); }
        public void onRulerUnit(DeviceCommand device, ICConstant.ICRulerUnit unit) { events.add(unit); }
        public void onKitchenScaleUnit(DeviceCommand device, ICConstant.ICKitchenScaleUnit unit) { events.add(unit); }
        public void onRulerMeasureMode(DeviceCommand device, ICConstant.ICRulerMeasureMode mode) { events.add(mode); }
        /**
         * The step is added before its data, which lets tests find data with indexOf(step) + 1.
         */
        public void onMeasureStep(DeviceCommand device, ICConstant.ICMeasureStep step, Object data) { events.add(step); events.add(data); }
        public void onBleStateChanged(ICConstant.ICBleState bleState) { events.add(bleState); }
    }
}
