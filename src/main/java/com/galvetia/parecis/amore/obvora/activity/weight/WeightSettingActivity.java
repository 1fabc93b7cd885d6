/*
 * Runs a screen where the user checks profile values, sees the body-weight scales registered on
 * the server, and registers a new scale over Bluetooth. onCreate starts with the profile settings
 * request; its handler fills sex, age and height, saves the height to preferences and then loads
 * the scale list into serverDeviceData and the RecyclerView. Adding a scale passes a chain of
 * checks (Bluetooth on, location permission, GPS, a ten-scale limit) before initScaleManager
 * starts the device SDK, which reports a found scale to deliver and readings to onMeasureStep and
 * onDataReceived. A stable reading posts the scale, then the body composition, and that last
 * response can show a reward and removes the device from the SDK. Fields such as scanDeviceInfo,
 * device, weightData, deletePosition and todayAtendYn carry state between these asynchronous
 * steps.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegInsertCuAnlInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegDeleteScale;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegInsertScale;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleList;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleSettingInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegUpdateCuInfo;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.dialog.DialogHelper;
import app.dialog2.AlertDialogRedBtnFragment;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.weight.adapter.DeviceAdapter;
import app.weight.listener.DismissDialogClickListener;
import app.weight.listener.GpsDialogConfirmListener;
import app.weight.listener.HeightInputClickListener;
import app.weight.listener.KeyInputTextWatcher;
import app.weight.listener.SettingAddDeviceCallback;
import app.weight.listener.SettingConfirmNoOpListener;
import app.weight.listener.SettingOptionNoOpListener;
import app.weight.listener.SettingRemoveDeviceCallback;
import app.weight.listener.SettingSettingCodeListener;
import app.weight.listener.WeightSettingDeleteScaleCallback;
import app.weight.listener.WeightSettingDisabledClickListener;
import app.weight.listener.WeightSettingIgnoredClickListener;
import app.weight.listener.WeightSettingInsertCuAnlCallback;
import app.weight.listener.WeightSettingInsertScaleCallback;
import app.weight.listener.WeightSettingItemClickListener;
import app.weight.listener.WeightSettingNoopClickListener;
import app.weight.listener.WeightSettingRemoveDeviceCallback;
import app.weight.listener.WeightSettingSaveClickListener;
import app.weight.listener.WeightSettingScaleListCallback;
import app.weight.listener.WeightSettingScaleSettingCallback;
import app.weight.listener.WeightSettingStartClickListener;
import app.weight.listener.WeightSettingUpdateCuCallback;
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
import device.info.UserInfo;
import icdevice.manager.task.DeviceExecutor;
import icdevice.manager.task.DeviceManager;
import icdevice.manager.tasks.callback.DataCallback;
import weight.model.DateRange;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class WeightSettingActivity extends AppCompatActivity implements DeviceExecutor, DataCallback, View.OnClickListener {
    /**
     * Request code for the system Bluetooth-enable prompt; onActivityResult reacts only to this
     * code. It is static and not final, so a change anywhere alters what onActivityResult matches.
     */
    public static int REQUEST_ENABLE_BT = 1001;
    /**
     * Static, so each click on the add button or each powered-off event overwrites it for every
     * instance.
     */
    public static BluetoothManager bluetoothManager;
    public RegScaleSettingInfo.SettingResponse settingResponse;
    public RegInsertCuAnlInfo.InsertResponse insertCuAnlResponse;
    /**
     * Set only from a stabilized MeasureData just before insertScaleInfo is called, so
     * onInsertScale can read its body-composition values once the server confirms the scale.
     */
    public MeasureData weightData;
    /**
     * String form of the reward count from the body-composition response; the value "0" suppresses
     * the reward dialog.
     */
    public String rewardPoint;
    public BluetoothAdapter bluetoothAdapter;
    public LocationManager locationManager;
    public ImageView btnBack;
    public ImageView btnClose;
    public ImageView btnCloseBluetooth;
    public NotoRegularTextView tvSex;
    public NotoRegularTextView tvAge;
    public NotoRegularTextView tvHeight;
    public ImageView ivPenIcon;
    public LinearLayout llDeviceAdd;
    public LinearLayout llAddNo;
    public LinearLayout llBluetoothOn;
    public LinearLayout llBluetoothOff;
    public RelativeLayout weightLayout;
    public NotoRegularTextView tvMeasure;
    public RelativeLayout bluetoothLayout;
    /**
     * The scan result most recently passed to deliver; its device id is compared with registered
     * MACs and is sent as the MAC when the scale is registered.
     */
    public DeviceInfo scanDeviceInfo;
    /**
     * One DeviceCommand is reused across scans: deliver creates it only while it is null and then
     * overwrites its MAC address.
     */
    public DeviceCommand device;
    public RecyclerView rvScanDevice;
    public DeviceAdapter deviceAdapter;
    public NotoMediumTextView tvDeviceAddTxt;
    public NotoMediumTextView tvDeviceNull;
    /**
     * Replaced with a new Dialog on each showKeyInputDialog call; the static getter exposes the
     * current one.
     */
    public Dialog keyInputDialog;
    public List<RegScaleList.ScaleSettingResponse> scaleSettingList;
    public RegInsertScale.InsertResponse insertScaleResponse;
    /**
     * Registered scales rebuilt from each list response. Each entry stores the scale name in its
     * start-date field and the MAC in its end-date field, and its size drives the ten-scale limit.
     */
    public ArrayList<DateRange> serverDeviceData = new ArrayList<>();
    /**
     * Adapter position that onDeleteScale removes; it must be set through setDeleteIndex before
     * the delete response arrives.
     */
    public int deletePosition = 0;
    /**
     * Read from the launching intent; when true, every scale-list load starts the add flow by
     * itself.
     */
    public boolean addDevice = false;
    /**
     * Read from the intent and may be null when the extra is absent. "Y" makes a new registration
     * ask about re-measuring; onInsertCuAnlInfo sets it to "Y" after a completed measurement.
     */
    public String todayAtendYn = "N";

    /**
     * Static accessors and forwarders like this one take the activity explicitly and read, write
     * or call one of its members.
     */
    public static Dialog getKeyInputDialog(WeightSettingActivity activity) {
        return activity.keyInputDialog;
    }

    public static NotoRegularTextView getHeightText(WeightSettingActivity activity) {
        return activity.tvHeight;
    }

    public static RelativeLayout getWeightLayout(WeightSettingActivity activity) {
        return activity.weightLayout;
    }

    /**
     * Forwards to updateCuInfo, which sends the height currently shown in tvHeight.
     */
    public static void startUpdateUserInfo(WeightSettingActivity activity) {
        activity.updateCuInfo();
    }

    public static MeasureData getWeightData(WeightSettingActivity activity) {
        return activity.weightData;
    }

    /**
     * Response handled by WeightSettingScaleSettingCallback, which forwards to onScaleSettingInfo.
     */
    public final void getScaleSettingInfo() {
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getScaleSettingInfo(), new WeightSettingScaleSettingCallback(this));
    }

    @Override
    public void finalize() throws Throwable {
        // Releases the device SDK when the object is collected, as onDestroy does earlier in the
        // lifecycle.
        DeviceManager.getInstance().releaseSdk();
        log(" WeightSetting  finalize  ICDeviceManager.shared().stopScan()  ==============");
        super.finalize();
    }

    /**
     * Sends the height text as "bhgt" with usage flag "Y". Preferences are updated only in
     * onUpdateCuInfo, so a failed request leaves the stored height unchanged.
     */
    public final void updateCuInfo() {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap map = new HashMap<>();
        map.put("bhgt", tvHeight.getText().toString());
        map.put("usgYn", "Y");
        try {
            // When encryption throws, the exception is printed and model stays the empty
            // EncodingRequestModel created above, and that model is what gets enqueued.
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.out.println("devtag new JSONObject(map).toString() : " + new JSONObject(map).toString());
        // This overload also receives the fragment manager, unlike the scale-setting and
        // scale-list calls.
        new AsyncCall<>()
                .enqueue(NetworkModule.beautyQAPI().updateCuInfo(model), new WeightSettingUpdateCuCallback(this), getSupportFragmentManager());
    }

    /**
     * Sends a click event, then shows a one-button dialog whose message embeds rewardPoint through
     * AppUtils.formatNumberString; a null listener means confirming only closes it.
     */
    public void showRewardDialog() {
        TrackerHelper.sendClickEvent("\ud648", "main", "\ud648", "\uccb4\uc911\uce21\uc815 \uc644\ub8cc", "");
        String message = "\uccb4\uc911 \uce21\uc815 \ubc0f " + AppUtils.formatNumberString(rewardPoint)
                + " \ubdf0\ud2f0\ud3ec\uc778\ud2b8 \uc9c0\uae09\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
        DialogHelper.showRedBtnDialogWithTexts(getSupportFragmentManager(), "\ucd95\ud558\ud569\ub2c8\ub2e4", message, (AlertDialogRedBtnFragment.RedBtnConfirmListener) null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            // -1 is Activity.RESULT_OK. The checks then repeat the add-button order: location
            // permission, then GPS, then the ten-scale limit, and only after all pass is the
            // weight panel shown and scanning started.
            if (resultCode == -1) {
                hideLayout(bluetoothLayout);
                if (locationManager == null) {
                    locationManager = (LocationManager) getSystemService("location");
                }
                // The Bluetooth panel is hidden before these checks, so a failing check leaves
                // neither panel on screen.
                if (!DeviceManager.hasLocationPermission(getBaseContext())) {
                    DeviceManager.requestLocationPermission(this);
                } else if (!locationManager.isProviderEnabled("gps")) {
                    customGPSDialog();
                } else if (serverDeviceData.size() >= 10) {
                    // 체중계는 최대 10대까지 등록 가능
                    DialogHelper.showAlertDialogWithListener(getSupportFragmentManager(),
                            "\uccb4\uc911\uacc4\ub294 \ucd5c\ub300 10\ub300\uae4c\uc9c0 \uc5f0\uacb0\ud558\uc2e4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ucd94\uac00 \ub4f1\ub85d\uc744 \ud558\uc2dc\ub824\uba74 \ub4f1\ub85d\ub41c \uccb4\uc911\uacc4\ub97c \uc0ad\uc81c\ud558\uc138\uc694.",
                            new SettingConfirmNoOpListener(this));
                } else {
                    showLayout(weightLayout);
                    initScaleManager();
                }
            } else if (resultCode == 0) {
                // Reached on RESULT_CANCELED (0): the user declined to turn Bluetooth on, so a
                // toast is shown and the SDK is released.
                AppUtils.showStyledToast(this, "\uccb4\uc911\uacc4 \uce21\uc815\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                DeviceManager.getInstance().releaseSdk();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 0 is View.VISIBLE. The Bluetooth panel is closed first because it can be open over the
        // weight panel; only with both panels gone does back leave the screen and flag the main
        // screen for refresh.
        if (bluetoothLayout.getVisibility() == 0) {
            closeWeightLayout(bluetoothLayout);
        } else if (weightLayout.getVisibility() == 0) {
            closeWeightLayout(weightLayout);
        } else {
            WeightMainActivity.needsRefresh = true;
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Each click is wrapped in a start/end event pair for the performance agent, and every
        // case breaks so endEvent always runs.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightSettingActivity", "onClick");
        switch (view.getId()) {
            case R.id.btn_back:
                // Sets the static refresh flag before finishing, as onBackPressed does, so the
                // main screen reloads.
                WeightMainActivity.needsRefresh = true;
                finish();
                break;
            case R.id.btn_close:
                closeWeightLayout(weightLayout);
                break;
            case R.id.btn_close_bluetooth:
                hideLayout(bluetoothLayout);
                break;
            case R.id.weight_add_no_btn:
                closeWeightLayout(weightLayout);
                break;
            case R.id.weight_bluetooth_off:
                hideLayout(bluetoothLayout);
                break;
            case R.id.weight_bluetooth_on:
                // The result comes back to onActivityResult under REQUEST_ENABLE_BT, which
                // continues the add flow if Bluetooth was turned on.
                startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), REQUEST_ENABLE_BT);
                break;
            case R.id.weight_pen_icon:
                showKeyInputDialog();
                break;
            case R.id.weight_setting_device_add:
                {
                    getBaseContext();
                    // The Bluetooth and location managers are fetched again on every click, so the
                    // adapter state is current at the time of the click.
                    bluetoothManager = (BluetoothManager) getSystemService("bluetooth");
                    locationManager = (LocationManager) getSystemService("location");
                    bluetoothAdapter = bluetoothManager.getAdapter();
                    BluetoothAdapter adapter = bluetoothAdapter;
                    // A null adapter and a disabled adapter both fall through to the Bluetooth
                    // panel below. Each failing check breaks out at once, so at most one prompt is
                    // shown per click.
                    if (adapter != null && adapter.isEnabled()) {
                        if (!DeviceManager.hasLocationPermission(getBaseContext())) {
                            DeviceManager.requestLocationPermission(this);
                            break;
                        }
                        if (!locationManager.isProviderEnabled("gps")) {
                            customGPSDialog();
                            break;
                        }
                        // The limit is reached at ten: with nine registered scales the flow
                        // continues, with ten it shows the limit dialog.
                        if (serverDeviceData.size() >= 10) {
                            DialogHelper.showAlertDialogWithListener(getSupportFragmentManager(),
                                    "\uccb4\uc911\uacc4\ub294 \ucd5c\ub300 10\ub300\uae4c\uc9c0 \uc5f0\uacb0\ud558\uc2e4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ucd94\uac00 \ub4f1\ub85d\uc744 \ud558\uc2dc\ub824\uba74 \ub4f1\ub85d\ub41c \uccb4\uc911\uacc4\ub97c \uc0ad\uc81c\ud558\uc138\uc694.",
                                    new WeightSettingDisabledClickListener(this));
                            break;
                        }
                        showLayout(weightLayout);
                        initScaleManager();
                        break;
                    }
                    // Reached when the adapter is null or Bluetooth is off; the panel's on button
                    // then asks the system to enable it.
                    showBluetoothLayout(bluetoothLayout);
                    break;
                }
            default:
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightSettingActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing wraps the whole of onCreate, including the layout inflation and the
        // initial request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        TrackerHelper.sendPageView("\uc124\uc815", "IoT Scale Setting");
        setContentView(R.layout.activity_weight_setting);
        // getStringExtra returns null when the extra is absent, so todayAtendYn can end up null on
        // this branch.
        if (getIntent() != null) {
            addDevice = getIntent().getBooleanExtra("addDevice", false);
            todayAtendYn = getIntent().getStringExtra("todayAtendYn");
        } else {
            addDevice = false;
            todayAtendYn = "N";
        }
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        btnCloseBluetooth = (ImageView) findViewById(R.id.btn_close_bluetooth);
        btnCloseBluetooth.setOnClickListener(this);
        tvSex = (NotoRegularTextView) findViewById(R.id.weight_sex);
        tvAge = (NotoRegularTextView) findViewById(R.id.weight_age);
        tvHeight = (NotoRegularTextView) findViewById(R.id.weight_key);
        llDeviceAdd = (LinearLayout) findViewById(R.id.weight_setting_device_add);
        llDeviceAdd.setOnClickListener(this);
        ivPenIcon = (ImageView) findViewById(R.id.weight_pen_icon);
        ivPenIcon.setOnClickListener(this);
        llAddNo = (LinearLayout) findViewById(R.id.weight_add_no_btn);
        llAddNo.setOnClickListener(this);
        llBluetoothOn = (LinearLayout) findViewById(R.id.weight_bluetooth_on);
        llBluetoothOn.setOnClickListener(this);
        llBluetoothOff = (LinearLayout) findViewById(R.id.weight_bluetooth_off);
        llBluetoothOff.setOnClickListener(this);
        weightLayout = (RelativeLayout) findViewById(R.id.weight_layout);
        // 8 is View.GONE. Both overlay panels and the device list start hidden; onScaleList shows
        // the list when the server returns scales.
        weightLayout.setVisibility(8);
        bluetoothLayout = (RelativeLayout) findViewById(R.id.weight_layout_bluetooth);
        bluetoothLayout.setVisibility(8);
        tvMeasure = (NotoRegularTextView) findViewById(R.id.weight_measure);
        tvDeviceAddTxt = (NotoMediumTextView) findViewById(R.id.weight_device_add_txt);
        rvScanDevice = (RecyclerView) findViewById(R.id.scan_device);
        rvScanDevice.setVisibility(8);
        tvDeviceNull = (NotoMediumTextView) findViewById(R.id.weight_device_null);
        // The loading animation stays until onScaleList dismisses it, which happens only after
        // both the settings and the list responses have been handled.
        DialogHelper.showDialogById(getSupportFragmentManager(), R.drawable.animation_loading);
        getScaleSettingInfo();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. A grant of fine location (0 is PERMISSION_GRANTED)
        // starts the SDK directly; this path does not repeat the GPS and ten-scale checks or show
        // the weight panel.
        if (requestCode == 1) {
            if (permissions.length > 0 && permissions[0].equals("android.permission.ACCESS_FINE_LOCATION") && grantResults.length > 0
                    && grantResults[0] == 0) {
                initScaleManager();
            } else if (permissions.length != 0 && grantResults.length != 0) {
                AppUtils.showStyledToast(this, "\uccb4\uc911\uacc4 \uce21\uc815\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The SDK is released first. The listener is cleared only if it still points at this
        // activity, so a listener set later by another screen is left in place.
        DeviceManager.getInstance().releaseSdk();
        if (DeviceManager.getInstance().listener == this) {
            DeviceManager.getInstance().setListener(null);
        }
        super.onDestroy();
    }

    /**
     * Forwards every body-composition value unchanged to insertCuAnlInfo; the arguments must keep
     * the same order, because all of the numeric values are doubles.
     */
    public static void callInsertCuAnlRequest(WeightSettingActivity activity, double bodyFatRate, String height, double bmi, double bodyAge, double boneWeight,
            double basalMetabolism, double weight, double waterRate, double musclePercent, double proteinRate, double subcutaneousFatRate, double skeletalMuscleRate, double visceralFat, String impedance) {
        activity.insertCuAnlInfo(bodyFatRate, height, bmi, bodyAge, boneWeight, basalMetabolism, weight, waterRate, musclePercent, proteinRate, subcutaneousFatRate, skeletalMuscleRate, visceralFat, impedance);
    }

    public void showKeyInputDialog() {
        // A new dialog is built on each call. 0 as a color is fully transparent, so only the
        // layout's own shapes are visible.
        keyInputDialog = new Dialog(this);
        keyInputDialog.setContentView(R.layout.dialog_weight_keyinput);
        Objects.requireNonNull(keyInputDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        keyInputDialog.show();
        EditText text = (EditText) keyInputDialog.findViewById(R.id.user_key);
        text.setText(tvHeight.getText().toString());
        // Puts the cursor after the existing text, for example position 3 for "170", since the
        // field is filled with the same text as tvHeight.
        text.setSelection(tvHeight.length());
        NotoMediumTextView view = (NotoMediumTextView) keyInputDialog.findViewById(R.id.btn_dialog_alert_confirm);
        TextView view1 = (NotoMediumTextView) keyInputDialog.findViewById(R.id.btn_dialog_alert_cancel);
        // The text watcher is given the confirm button, and the confirm listener reads the edited
        // field.
        text.addTextChangedListener(new KeyInputTextWatcher(this, text, view));
        view.setOnClickListener(new HeightInputClickListener(this, text));
        view1.setOnClickListener(new DismissDialogClickListener(this));
    }

    public void hideLayout(RelativeLayout layout) {
        layout.setVisibility(8);
    }

    /**
     * Builds the SDK user profile from preferences: age, height, sex, user index 1 and a fixed
     * body-fat algorithm type. Weight is 0 because the scale supplies it.
     */
    public void initScaleManager() {
        DataPayload config = new DataPayload();
        config.context = getApplicationContext();
        UserInfo userInfo = new UserInfo();
        userInfo.kitchenUnit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG;
        userInfo.rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitInch;
        userInfo.age = AppPrefs.getWeightYear();
        userInfo.weight = 0.0;
        // The stored height must parse as a whole number: Integer.valueOf throws
        // NumberFormatException for a value such as "170.5" or an empty string.
        userInfo.height = Integer.valueOf(AppPrefs.getUserKey());
        // The stored gender is compared with one fixed string; any other value, including a
        // differently written one, selects male.
        if (AppPrefs.getWeightGender().equals("\uc5ec\uc790")) {
            userInfo.sex = ICConstant.ICSexType.ICSexTypeFemal;
        } else {
            userInfo.sex = ICConstant.ICSexType.ICSexTypeMale;
        }
        userInfo.userIndex = 1;
        userInfo.bfaType = ICConstant.ICBFAType.ICBFATypeWLA02;
        userInfo.peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal;
        // The scan receiver is registered before the user info and config are passed.
        DeviceManager.getInstance().startScan(this);
        DeviceManager.getInstance().updateUserInfo(userInfo);
        // Registering this activity as listener routes the SDK's measurement and state callbacks
        // to the overrides below.
        DeviceManager.getInstance().setListener(this);
        // Initialization is asynchronous and is called last, after the scan, user info and
        // listener are in place; its result is logged in onBleEnabled.
        DeviceManager.getInstance().initSdkAsync(config);
    }

    /**
     * The response reaches onScaleList. This is called after the settings response and again after
     * each delete.
     */
    public final void getScaleInfoList() {
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getScaleInfoList(), new WeightSettingScaleListCallback(this));
    }

    /**
     * Static forwarders like this pass a parsed response to the matching instance handler.
     */
    public static void callHandleDeleteScale(WeightSettingActivity activity, RegDeleteScale scale) {
        activity.onDeleteScale(scale);
    }

    public void customGPSDialog() {
        System.out.println("devtag customGPSDialog ==========================");
        String string = getResources().getString(R.string.weight_GPS_alert);
        // Shows a confirm dialog with the GPS text from resources; confirm and cancel go to
        // separate listener objects.
        DialogHelper.showConfirmRedDialogWithCancel(getSupportFragmentManager(), "", string, "\ucde8\uc18c", "\ud655\uc778", new GpsDialogConfirmListener(this), new WeightSettingNoopClickListener(this));
    }

    public static void callHandleUpdateCuInfo(WeightSettingActivity activity, RegUpdateCuInfo info) {
        activity.onUpdateCuInfo(info);
    }

    public static void callHandleInsertCuAnlInfo(WeightSettingActivity activity, RegInsertCuAnlInfo info) {
        activity.onInsertCuAnlInfo(info);
    }

    public static void callHandleScaleSettingInfo(WeightSettingActivity activity, RegScaleSettingInfo info) {
        activity.onScaleSettingInfo(info);
    }

    public static void callHandleScaleList(WeightSettingActivity activity, RegScaleList list) {
        activity.onScaleList(list);
    }

    /**
     * Stores the position onDeleteScale will remove and returns the same value so it can be used
     * inline.
     */
    public static int setDeleteIndex(WeightSettingActivity activity, int position) {
        activity.deletePosition = position;
        return position;
    }

    public static void callDeleteScaleRequest(WeightSettingActivity activity, String scaleName, String scaleMac) {
        activity.deleteScaleInfo(scaleName, scaleMac);
    }

    public static void callHandleInsertScale(WeightSettingActivity activity, RegInsertScale scale) {
        activity.onInsertScale(scale);
    }

    /**
     * Writes the attendance flag and returns the value written.
     */
    public static String setTodayAttendYn(WeightSettingActivity activity, String value) {
        activity.todayAtendYn = value;
        return value;
    }

    public void log(String s) {
        System.out.println("devtag " + s);
    }

    /**
     * Resets the progress text and the weight display to "00.0" before hiding, so the next opening
     * starts clean. Any panel passed in is hidden, not only the weight panel.
     */
    public void closeWeightLayout(RelativeLayout layout) {
        tvDeviceAddTxt.setText(getResources().getText(R.string.weight_device_add_txt));
        tvMeasure.setText("00.0");
        layout.setVisibility(8);
    }

    public void showLayout(RelativeLayout layout) {
        layout.setVisibility(0);
    }

    @Override
    public void onBleEnabled(boolean success) {
        // Only logs the success flag; the scale is added later, in deliver.
        log("SDK init result:" + success);
        new DeviceCommand();
    }

    /**
     * Deleting uses the same three keys as insertScaleInfo with usage flag "N". The response
     * reaches onDeleteScale, which depends on deletePosition having been set.
     */
    public final void deleteScaleInfo(String scaleName, String scaleMac) {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap map = new HashMap<>();
        map.put("custScalNm", scaleName);
        map.put("scalMac", scaleMac);
        map.put("usgYn", "N");
        try {
            // An encryption failure is printed and the empty model is sent, as in updateCuInfo.
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.out.println("devtag new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>()
                .enqueue(NetworkModule.beautyQAPI().deleteScaleInfo(model), new WeightSettingDeleteScaleCallback(this),
                getSupportFragmentManager());
    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        log("ble state:" + state);
        (new int[1])[0] = 0;
        // Power-on hides the Bluetooth panel. Power-off shows it only after the adapter itself
        // reports disabled or missing, so a powered-off event while the adapter is still enabled
        // shows nothing.
        if (state == ICConstant.ICBleState.ICBleStatePoweredOn) {
            hideLayout(bluetoothLayout);
        } else if (state == ICConstant.ICBleState.ICBleStatePoweredOff) {
            getBaseContext();
            bluetoothManager = (BluetoothManager) getSystemService("bluetooth");
            bluetoothAdapter = bluetoothManager.getAdapter();
            BluetoothAdapter adapter = bluetoothAdapter;
            if (adapter == null || !adapter.isEnabled()) {
                showBluetoothLayout(bluetoothLayout);
            }
        }
    }

    public void showBluetoothLayout(RelativeLayout layout) {
        TrackerHelper.sendPageView("\ube14\ub8e8\ud22c\uc2a4 \uaebc\uc9d0 \uc548\ub0b4", "IoT Scale Bluetooth Off");
        layout.setVisibility(0);
    }

    @Override
    public void onConnectStateChanged(DeviceCommand connectedDevice, ICConstant.ICDeviceConnectState state) {
        ICConstant.ICDeviceConnectState connectedState = ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected;
    }

    @Override
    public void onDataReceived(DeviceCommand measuredDevice, MeasureData data) {
        log(measuredDevice.getMacAddress() + "  WeightSetting  : weight data :" + data.weightKg + "      " + data.timestamp + "   " + data.adc + "   " + data.isStabilized);
        // Rounds to one decimal place: 72.46 kg gives 724.6, Math.round gives 725, and dividing by
        // 10.0 gives 72.5, shown as "72.5". A whole value shows as for example "70.0".
        String weightText = String.valueOf(Math.round(data.weightKg * 10.0) / 10.0);
        tvMeasure.setText(weightText);
        tvDeviceAddTxt.setText(getResources().getText(R.string.weight_device_add_ing));
        // A zero reading (the scale was stepped off or reset) closes and resets the weight panel
        // instead of registering anything.
        if (data.weightKg == 0.0) {
            closeWeightLayout(weightLayout);
        } else {
            // With registered scales on the server, the scanned device is checked for duplicates
            // first. With none, the block below registers it directly.
            if (serverDeviceData.size() > 0) {
                int found = 0;
                for (int i = 0; i < serverDeviceData.size(); i++) {
                    System.out.println("devtag serverDeviceData.get(i).getDeviceMac() : " + serverDeviceData.get(i).getEndDate());
                    System.out.println("devtag _deviceInfo.getMacAddr() : " + this.scanDeviceInfo.getDeviceId());
                    // Compares each registered MAC (held in the end-date field) with the scanned
                    // device id, and stops at the first match.
                    if (serverDeviceData.get(i).getEndDate().equals(this.scanDeviceInfo.getDeviceId())) {
                        found = 1;
                        break;
                    }
                }
                // 이미 등록된 체중계인 경우
                if (found != 0) {
                    closeWeightLayout(weightLayout);
                    // The scale is already registered, so it is removed from the SDK before the
                    // dialog is shown.
                    if (device != null) {
                        DeviceManager.getInstance().removeDevice(device, new SettingRemoveDeviceCallback(this));
                    }
                    DialogHelper.showRedBtnDialog(getSupportFragmentManager(),
                            "\uc774\ubbf8 \ub4f1\ub85d\ub41c \uccb4\uc911\uacc4 \uc785\ub2c8\ub2e4.\n\ub4f1\ub85d\ud558\uc9c0 \uc54a\uc740 \uccb4\uc911\uacc4\ub85c \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
                            new SettingOptionNoOpListener(this));
                    return;
                }
                // Registration happens only when data.isStabilized is true. Readings where it is false only
                // update the displayed number.
                if (data.isStabilized) {
                    System.out.println("devtag serverDeviceData.size() : " + serverDeviceData.size());
                    weightData = data;
                    AppUtils.showStyledToast(this, "\uccb4\uc911\uacc4\uac00 \uc5f0\uacb0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                    // Name and id come from the last scan; the server response continues in
                    // onInsertScale, which reads weightData set just above.
                    insertScaleInfo(this.scanDeviceInfo.getName(), this.scanDeviceInfo.getDeviceId());
                }
                return;
            }
            if (data.isStabilized) {
                System.out.println("devtag serverDeviceData.size() : " + serverDeviceData.size());
                weightData = data;
                AppUtils.showStyledToast(this, "\uccb4\uc911\uacc4\uac00 \uc5f0\uacb0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                // Without a scan result nothing is posted, even though the toast has already been
                // shown.
                DeviceInfo scanInfo = this.scanDeviceInfo;
                if (scanInfo != null) {
                    insertScaleInfo(scanInfo.getName(), this.scanDeviceInfo.getDeviceId());
                }
            }
        }
    }

    @Override
    public void onDataReceived(DeviceCommand measuredDevice, RulerConfig rulerData) {
        log(device.getMacAddress() + ": ruler data :" + rulerData.getLength() + "\t" + rulerData.getBodyPart() + "\t" + rulerData.getTimestamp() + "\t" + rulerData.isEnabled());
        // While the ruler is enabled, each reading moves it to the next body part: a part with
        // value n is followed by the part with value n + 1. The calf part is the last and stops
        // the advance.
        if (rulerData.isEnabled()) {
            if (rulerData.getBodyPart() == ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeCalf) {
                return;
            }
            DeviceManager.getInstance().getWorker().setRulerBodyParts(device, ICConstant.ICRulerBodyPartsType.fromValue(rulerData.getBodyPart().getValue() + 1), new SettingSettingCodeListener(this));
        }
    }

    @Override
    public void onMeasureStep(DeviceCommand measuredDevice, ICConstant.ICMeasureStep step, Object data) {
        switch (step) {
            case ICMeasureStepMeasureWeightData:
                {
                    MeasureData stepWeightData = (MeasureData) data;
                    // A stable weight only shows: the scale is added with the finished measurement,
                    // which carries the body composition. Other readings go to the weight handler
                    // with the field device, not measuredDevice, so it logs that object.
                    if (stepWeightData.isStabilized) {
                        tvMeasure.setText(String.valueOf(Math.round(stepWeightData.weightKg * 10.0) / 10.0));
                    } else {
                        onDataReceived(device, stepWeightData);
                    }
                    break;
                }
            // Forwards to the BodyCenterData overload, which is empty, so center data has no
            // effect on this screen.
            case ICMeasureStepMeasureCenterData:
                {
                    BodyCenterData centerData = (BodyCenterData) data;
                    onDataReceived(device, centerData);
                    break;
                }
            case ICMeasureStepAdcStart:
                log(device.getMacAddress() + ": start imp... ");
                break;
            case ICMeasureStepAdcResult:
                log(device.getMacAddress() + ": imp over");
                break;
            case ICMeasureStepHrStart:
                log(device.getMacAddress() + ": start hr");
                break;
            case ICMeasureStepHrResult:
                {
                    MeasureData heartRateData = (MeasureData) data;
                    log(device.getMacAddress() + ": over hr: " + heartRateData.heartRate);
                    break;
                }
            // The finished measurement goes to the weight handler; it registers the scale only if
            // this data is marked stabilized.
            case ICMeasureStepMeasureOver:
                log(device.getMacAddress() + ": over measure");
                onDataReceived(device, (MeasureData) data);
                break;
            default:
                break;
        }
    }

    @Override
    public void deliver(DeviceInfo scanInfo) {
        // Runs when the SDK hands over a found scale: the SDK is released, the scan result is kept
        // for the duplicate check and registration, and the device is added under the scanned id.
        DeviceManager.getInstance().releaseSdk();
        this.scanDeviceInfo = scanInfo;
        if (device == null) {
            device = new DeviceCommand();
        }
        device.setMacAddress(scanInfo.getDeviceId());
        DeviceManager.getInstance().addDevice(device, new SettingAddDeviceCallback(this));
    }

    public final void onScaleSettingInfo(RegScaleSettingInfo info) {
        settingResponse = info.getResponse();
        // Any code other than "M", including null, is shown as the second sex label.
        if ("M".equals(settingResponse.getSxclCd())) {
            tvSex.setText("\ub0a8\uc131");
        } else {
            tvSex.setText("\uc5ec\uc131");
        }
        tvAge.setText(String.valueOf(settingResponse.getAge()));
        tvHeight.setText(String.valueOf(settingResponse.getBhgt()));
        // Height is saved to preferences before the scale list loads, because the list handler can
        // start initScaleManager, which reads it.
        AppPrefs.setUserKey(String.valueOf(settingResponse.getBhgt()));
        getScaleInfoList();
    }

    public final void onScaleList(RegScaleList list) {
        scaleSettingList = list.getResponse();
        // Clearing first keeps entries from doubling when the list is reloaded, as after a delete.
        serverDeviceData.clear();
        // An empty response leaves the visibility of the list and the empty-state view as they
        // were; a delete handles that case itself.
        if (scaleSettingList.size() > 0) {
            for (int i = 0; i < scaleSettingList.size(); i++) {
                DateRange scaleDevice = new DateRange();
                scaleDevice.setStartDate(scaleSettingList.get(i).getCustScalNm());
                scaleDevice.setEndDate(scaleSettingList.get(i).getScalMac());
                serverDeviceData.add(scaleDevice);
            }
            rvScanDevice.setVisibility(0);
            tvDeviceNull.setVisibility(8);
        }
        // A new adapter is built over serverDeviceData on every load, and item clicks go to
        // WeightSettingItemClickListener.
        deviceAdapter = new DeviceAdapter(serverDeviceData, new WeightSettingItemClickListener(this));
        rvScanDevice.setAdapter(deviceAdapter);
        // The addDevice extra starts the add flow automatically. Here a failed permission check shows the
        // Bluetooth panel instead of requesting the permission as the click path does.
        if (addDevice) {
            if (locationManager == null) {
                locationManager = (LocationManager) getSystemService("location");
            }
            if (!DeviceManager.hasLocationPermission(getBaseContext())) {
                showBluetoothLayout(bluetoothLayout);
            } else if (!locationManager.isProviderEnabled("gps")) {
                customGPSDialog();
            } else if (serverDeviceData.size() >= 10) {
                DialogHelper.showAlertDialogWithListener(getSupportFragmentManager(),
                        "\uccb4\uc911\uacc4\ub294 \ucd5c\ub300 10\ub300\uae4c\uc9c0 \uc5f0\uacb0\ud558\uc2e4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ucd94\uac00 \ub4f1\ub85d\uc744 \ud558\uc2dc\ub824\uba74 \ub4f1\ub85d\ub41c \uccb4\uc911\uacc4\ub97c \uc0ad\uc81c\ud558\uc138\uc694.",
                        new WeightSettingIgnoredClickListener(this));
            } else {
                showLayout(weightLayout);
                initScaleManager();
            }
        }
        // Closes the loading animation shown in onCreate; it runs after the add flow has started
        // so it does not stay over the panels.
        DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
    }

    public final void insertScaleInfo(String scaleName, String scaleMac) {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap map = new HashMap<>();
        map.put("custScalNm", scaleName);
        map.put("scalMac", scaleMac);
        // Registration sends the scale name, its MAC and usage flag "Y"; the response continues in
        // onInsertScale.
        map.put("usgYn", "Y");
        try {
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.out.println("devtag new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>()
                .enqueue(NetworkModule.beautyQAPI().insertScaleInfo(model), new WeightSettingInsertScaleCallback(this), getSupportFragmentManager());
    }

    public final void onInsertScale(RegInsertScale scale) {
        // Uses the server's name and MAC, not the scan values, for the new list row.
        insertScaleResponse = scale.getResponse();
        TrackerHelper.sendPageView("\uae30\uae30 \ucd94\uac00", "IoT Scale Add");
        DateRange scaleDevice = new DateRange();
        scaleDevice.setStartDate(insertScaleResponse.getCustScalNm());
        scaleDevice.setEndDate(insertScaleResponse.getScalMac());
        // The new scale is placed at the top of the list, and the list replaces the empty-state
        // view.
        deviceAdapter.addItem(0, scaleDevice);
        this.rvScanDevice.setVisibility(0);
        tvDeviceNull.setVisibility(8);
        // 오늘 이미 측정한 경우 재측정 여부를 묻는다
        if ("Y".equalsIgnoreCase(todayAtendYn)) {
            DialogHelper.showConfirmRedDialogWithCancel(getSupportFragmentManager(), "\uccb4\uc911 \uc7ac\uce21\uc815",
                    "\uce21\uc815 \uae30\ub85d\uc740 1\uc77c 1\ud68c\ub9cc \uc800\uc7a5\ub429\ub2c8\ub2e4. \uc0c8\ub85c\uc6b4 \uce21\uc815\uc744 \ud558\uc2dc\uba74 \uba3c\uc800 \uce21\uc815\ud558\uc2e0 \uae30\ub85d\uc744 \ub36e\uc5b4\uc4f0\uac8c \ub429\ub2c8\ub2e4.\n\n\uccb4\uc911\uc744 \uc7ac\uce21\uc815 \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
                    "\ucde8\uc18c", "\uc7ac\uce21\uc815", new WeightSettingSaveClickListener(this), new WeightSettingStartClickListener(this));
        } else {
            // Five impedance values joined by commas in this order: adc, then adcPart0 to
            // adcPart3.
            String impedance = weightData.adc + "," + weightData.adcPart0 + "," + weightData.adcPart1 + "," + weightData.adcPart2 + "," + weightData.adcPart3;
            // Height comes from preferences as text, not from the reading; weightData is the
            // stabilized reading stored before insertScaleInfo.
            insertCuAnlInfo(weightData.getBodyFatRate(), AppPrefs.getUserKey(), weightData.bmi, weightData.getBodyAge(), weightData.boneMass, weightData.getBmr(), weightData.getWeight(), weightData.moisturePercent, weightData.musclePercent, weightData.proteinPercent, weightData.getSubcutaneousFat(), weightData.getSkeletalMuscle(), weightData.visceralFat, impedance);
        }
    }

    public final void onDeleteScale(RegDeleteScale scale) {
        // Removes the row from the adapter right away; the following reload then rebuilds the list
        // from the server.
        deviceAdapter.removeItem(deletePosition);
        if (deviceAdapter.getItemCount() == 0) {
            rvScanDevice.setVisibility(8);
            tvDeviceNull.setVisibility(0);
        }
        // Reloading refreshes serverDeviceData, so the ten-scale limit and the duplicate check see
        // the deletion.
        getScaleInfoList();
    }

    public final void onUpdateCuInfo(RegUpdateCuInfo info) {
        // Copies the confirmed height text into preferences, so the next SDK start uses the new
        // height.
        AppPrefs.setUserKey(tvHeight.getText().toString());
    }

    public final void insertCuAnlInfo(double bodyFatRate, String height, double bmi, double bodyAge, double boneWeight, double basalMetabolism, double weight, double waterRate,
            double musclePercent, double proteinRate, double subcutaneousFatRate, double skeletalMuscleRate, double visceralFat, String impedance) {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap map = new HashMap<>();
        map.put("bfatRt", String.valueOf(bodyFatRate));
        map.put("bhgt", height);
        map.put("bmiVl", String.valueOf(bmi));
        // Body age is cut to an int before sending: 34.7 becomes "34". The other values keep
        // String.valueOf formatting, for example 22.0 becomes "22.0".
        map.put("bodyAge", String.valueOf((int) bodyAge));
        map.put("boneWgt", String.valueOf(boneWeight));
        map.put("bsmtCal", String.valueOf(basalMetabolism));
        map.put("bwgt", String.valueOf(weight));
        map.put("bwtrRt", String.valueOf(waterRate));
        map.put("msclPrt", String.valueOf(musclePercent));
        map.put("protRt", String.valueOf(proteinRate));
        map.put("sfatRt", String.valueOf(subcutaneousFatRate));
        map.put("skmsRt", String.valueOf(skeletalMuscleRate));
        map.put("usgYn", "Y");
        map.put("vfatIxnbVl", String.valueOf(visceralFat));
        // The SDK version is sent with an "AOS_KR_" prefix, for example "AOS_KR_" followed by
        // whatever getVersion() returns.
        map.put("iotScalSdkVerVl", "AOS_KR_" + DeviceManager.getInstance().getVersion());
        map.put("impedance", impedance);
        try {
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.out.println("devtag new JSONObject(map).toString() : " + new JSONObject(map).toString());
        // Unlike the scale calls, no fragment manager is passed here; the response reaches
        // onInsertCuAnlInfo.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().insertCuAnlInfo(model), new WeightSettingInsertCuAnlCallback(this));
    }

    public final void onInsertCuAnlInfo(RegInsertCuAnlInfo info) {
        insertCuAnlResponse = info.getResponse();
        // The reward count is kept as text, so the test below compares against "0" as a string.
        rewardPoint = String.valueOf(insertCuAnlResponse.getTodayAtendRewardPointCo());
        AppUtils.showStyledToast(this, "\uccb4\uc911 \uce21\uc815\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
        new SimpleDateFormat("yyyyMMdd").format(new Date());
        // A reward is shown only when no measurement was recorded today and the count is not zero;
        // for example "N" with 100 shows the dialog and opens the coin screen, while "Y" or "0"
        // skip both.
        if (todayAtendYn.equals("N") && !rewardPoint.equals("0")) {
            showRewardDialog();
            startActivity(new Intent(this, WeightCoinActivity.class));
            overridePendingTransition(0, 0);
        }
        // Later measurements in this screen are treated as today's repeat, so onInsertScale asks
        // before overwriting.
        todayAtendYn = "Y";
        closeWeightLayout(weightLayout);
        // The device is removed from the SDK after a completed measurement, so the next add starts
        // from a new scan.
        if (device != null) {
            DeviceManager.getInstance().removeDevice(device, new WeightSettingRemoveDeviceCallback(this));
        }
    }

    @Override
    public void onKitchenScaleUnit(DeviceCommand measuredDevice, ICConstant.ICKitchenScaleUnit unit) {}

    @Override
    public void onRulerMeasureMode(DeviceCommand measuredDevice, ICConstant.ICRulerMeasureMode mode) {}

    @Override
    public void onRulerUnit(DeviceCommand measuredDevice, ICConstant.ICRulerUnit unit) {}

    @Override
    public void onWeightUnit(DeviceCommand measuredDevice, ICConstant.ICWeightUnit unit) {}

    @Override
    public void onDataReceived(DeviceCommand measuredDevice, ScaleStatus data) {}

    @Override
    public void onDataReceived(DeviceCommand measuredDevice, WeightData data) {}

    @Override
    public void onDataReceived(DeviceCommand measuredDevice, JumpRopeData data) {}

    @Override
    public void onDataReceived(DeviceCommand measuredDevice, BodyCenterData data) {}

    @Override
    public void onDataReceived(DeviceCommand measuredDevice, FeatureConfig config) {}

    @Override
    public void onResume() {
        // Render timing wraps only the call to super here and in onStart.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
