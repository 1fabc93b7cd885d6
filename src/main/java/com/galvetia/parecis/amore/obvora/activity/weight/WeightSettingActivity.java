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

import c.b.a.n;

import cn.galvilio.icdevicemanager.model.other.ICConstant$ICBFAType;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICBleState;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICDeviceConnectState;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICKitchenScaleUnit;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICMeasureStep;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICPeopleType;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICRulerBodyPartsType;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICRulerMeasureMode;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICRulerUnit;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICSexType;
import cn.galvilio.icdevicemanager.model.other.ICConstant$ICWeightUnit;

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

import icdevice.manager.task.M;
import icdevice.manager.task.N;
import d.a.a.d.a.d_2;
import d.a.a.d.a.g_2;
import d.a.a.d.a.i_2;
import d.a.a.d.b.b_2;
import d.a.a.d.c.c_2;

import shared.beauty.app.core.main.activity.weight.ClickScaleLimitListener;
import shared.beauty.app.core.main.activity.weight.DeleteScaleInfoCallback;
import shared.beauty.app.core.main.activity.weight.DuplicateScaleAlertListener;
import shared.beauty.app.core.main.activity.weight.DuplicateScaleRemoveCallback;
import shared.beauty.app.core.main.activity.weight.GpsDialogCancelListener;
import shared.beauty.app.core.main.activity.weight.GpsDialogConfirmListener;
import shared.beauty.app.core.main.activity.weight.InsertCuAnlInfoCallback;
import shared.beauty.app.core.main.activity.weight.InsertScaleInfoCallback;
import shared.beauty.app.core.main.activity.weight.KeyInputCancelListener;
import shared.beauty.app.core.main.activity.weight.KeyInputConfirmListener;
import shared.beauty.app.core.main.activity.weight.KeyInputTextWatcher;
import shared.beauty.app.core.main.activity.weight.ListScaleLimitListener;
import shared.beauty.app.core.main.activity.weight.MeasureDoneRemoveCallback;
import shared.beauty.app.core.main.activity.weight.RemeasureCancelListener;
import shared.beauty.app.core.main.activity.weight.RemeasureConfirmListener;
import shared.beauty.app.core.main.activity.weight.ResultScaleLimitListener;
import shared.beauty.app.core.main.activity.weight.RulerPartChangeCallback;
import shared.beauty.app.core.main.activity.weight.ScaleInfoListCallback;
import shared.beauty.app.core.main.activity.weight.ScaleItemDeleteListener;
import shared.beauty.app.core.main.activity.weight.ScaleSettingInfoCallback;
import shared.beauty.app.core.main.activity.weight.ScanDeviceAddCallback;
import shared.beauty.app.core.main.activity.weight.UpdateCuInfoCallback;
import shared.beauty.app.core.main.activity.weight.adapter.ScaleDeviceAdapter;
import shared.beauty.app.core.main.activity.weight.model.ScaleDevice;
import shared.beauty.app.core.main.dialog.DialogUtil;
import shared.beauty.app.core.main.dialog.alert.AlertDialogFragment;
import shared.beauty.app.core.main.util.AnalyticsUtil;
import shared.beauty.app.core.main.util.CommonUtil;
import shared.beauty.app.core.main.util.UserPreference;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Settings screen for registering Bluetooth scales. It shows the profile values from the server,
 * lists registered scales and adds one when a measurement arrives from a newly scanned scale. It
 * also receives the scale SDK callbacks through the interfaces it implements.
 */
public class WeightSettingActivity extends n implements d.a.a.a.a_2, N, View.OnClickListener {
    public static int REQUEST_ENABLE_BT = 1001;
    public static BluetoothManager bluetoothManager;
    public RegScaleSettingInfo.SettingResponse settingResponse;
    public RegInsertCuAnlInfo.InsertResponse insertCuAnlResponse;
    public g_2 weightData;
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
    public b_2 scanDeviceInfo;
    public d.a.a.d.b.a_2 device;
    public RecyclerView rvScanDevice;
    public ScaleDeviceAdapter deviceAdapter;
    public NotoMediumTextView tvDeviceAddTxt;
    public NotoMediumTextView tvDeviceNull;
    public Dialog keyInputDialog;
    public List<RegScaleList.ScaleSettingResponse> scaleSettingList;
    public RegInsertScale.InsertResponse insertScaleResponse;
    public ArrayList<ScaleDevice> serverDeviceData = new ArrayList<>();
    public int deletePosition = 0;
    public boolean addDevice = false;
    public String todayAtendYn = "N";

    /**
     * Static accessors like this one let the separate listener and callback classes reach private
     * state and methods of this activity.
     */
    public static Dialog getKeyInputDialog(WeightSettingActivity activity) {
        return activity.keyInputDialog;
    }

    public static NotoRegularTextView getHeightView(WeightSettingActivity activity) {
        return activity.tvHeight;
    }

    public static RelativeLayout getWeightLayout(WeightSettingActivity activity) {
        return activity.weightLayout;
    }

    public static void requestUpdateCuInfo(WeightSettingActivity activity) {
        activity.updateCuInfo();
    }

    public static g_2 getWeightData(WeightSettingActivity activity) {
        return activity.weightData;
    }

    /**
     * Response handled by ScaleSettingInfoCallback, which forwards to onScaleSettingInfo.
     */
    public final void getScaleSettingInfo() {
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getScaleSettingInfo(), new ScaleSettingInfoCallback(this));
    }

    @Override
    public void finalize() throws Throwable {
        M.c().d();
        log(" WeightSetting  finalize  ICDeviceManager.shared().stopScan()  ==============");
        super.finalize();
    }

    /**
     * Sends the height currently shown in tvHeight. Preferences are updated only after the server
     * confirms, in onUpdateCuInfo.
     */
    public final void updateCuInfo() {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap map = new HashMap<>();
        map.put("bhgt", tvHeight.getText().toString());
        map.put("usgYn", "Y");
        try {
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.out.println("devtag new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>()
                .enqueue(NetworkModule.beautyQAPI().updateCuInfo(model), new UpdateCuInfoCallback(this), getSupportFragmentManager());
    }

    public void showRewardDialog() {
        AnalyticsUtil.sendEvent("\ud648", "main", "\ud648", "\uccb4\uc911\uce21\uc815 \uc644\ub8cc", "");
        String message = "\uccb4\uc911 \uce21\uc815 \ubc0f " + CommonUtil.formatNumber(rewardPoint)
                + " \ubdf0\ud2f0\ud3ec\uc778\ud2b8 \uc9c0\uae09\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
        DialogUtil.showTitledAlert(getSupportFragmentManager(), "\ucd95\ud558\ud569\ub2c8\ub2e4", message, (AlertDialogFragment.OnButtonClickListener) null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. The checks after this mirror
            // the add-button flow in order: permission check first, then GPS, then the limit of
            // 10.
            if (resultCode == -1) {
                hideLayout(bluetoothLayout);
                if (locationManager == null) {
                    locationManager = (LocationManager) getSystemService("location");
                }
                if (!M.a(getBaseContext())) {
                    M.a((Activity) this);
                } else if (!locationManager.isProviderEnabled("gps")) {
                    customGPSDialog();
                } else if (serverDeviceData.size() >= 10) {
                    // 체중계는 최대 10대까지 등록 가능
                    DialogUtil.showAlert(getSupportFragmentManager(),
                            "\uccb4\uc911\uacc4\ub294 \ucd5c\ub300 10\ub300\uae4c\uc9c0 \uc5f0\uacb0\ud558\uc2e4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ucd94\uac00 \ub4f1\ub85d\uc744 \ud558\uc2dc\ub824\uba74 \ub4f1\ub85d\ub41c \uccb4\uc911\uacc4\ub97c \uc0ad\uc81c\ud558\uc138\uc694.",
                            new ResultScaleLimitListener(this));
                } else {
                    showLayout(weightLayout);
                    initScaleManager();
                }
            } else if (resultCode == 0) {
                CommonUtil.showToast(this, "\uccb4\uc911\uacc4 \uce21\uc815\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                M.c().d();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 0 is View.VISIBLE. Back closes the Bluetooth panel first, then the weight panel, and
        // only then leaves the screen.
        if (bluetoothLayout.getVisibility() == 0) {
            closeWeightLayout(bluetoothLayout);
        } else if (weightLayout.getVisibility() == 0) {
            closeWeightLayout(weightLayout);
        } else {
            // Tells WeightMainActivity to reload after returning from here.
            WeightMainActivity.needsRefresh = true;
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightSettingActivity", "onClick");
        switch (view.getId()) {
            case R.id.btn_back:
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
                // The result comes back in onActivityResult under REQUEST_ENABLE_BT.
                startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), REQUEST_ENABLE_BT);
                break;
            case R.id.weight_pen_icon:
                showKeyInputDialog();
                break;
            case R.id.weight_setting_device_add:
                {
                    getBaseContext();
                    // Looked up again on every tap, so a Bluetooth adapter switched off since the
                    // last tap is detected.
                    bluetoothManager = (BluetoothManager) getSystemService("bluetooth");
                    locationManager = (LocationManager) getSystemService("location");
                    bluetoothAdapter = bluetoothManager.getAdapter();
                    BluetoothAdapter adapter = bluetoothAdapter;
                    // A null adapter (no Bluetooth hardware) and a disabled adapter both lead to
                    // the Bluetooth panel.
                    if (adapter != null && adapter.isEnabled()) {
                        if (!M.a(getBaseContext())) {
                            M.a((Activity) this);
                            break;
                        }
                        if (!locationManager.isProviderEnabled("gps")) {
                            customGPSDialog();
                            break;
                        }
                        if (serverDeviceData.size() >= 10) {
                            DialogUtil.showAlert(getSupportFragmentManager(),
                                    "\uccb4\uc911\uacc4\ub294 \ucd5c\ub300 10\ub300\uae4c\uc9c0 \uc5f0\uacb0\ud558\uc2e4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ucd94\uac00 \ub4f1\ub85d\uc744 \ud558\uc2dc\ub824\uba74 \ub4f1\ub85d\ub41c \uccb4\uc911\uacc4\ub97c \uc0ad\uc81c\ud558\uc138\uc694.",
                                    new ClickScaleLimitListener(this));
                            break;
                        }
                        showLayout(weightLayout);
                        initScaleManager();
                        break;
                    }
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
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        AnalyticsUtil.sendScreen("\uc124\uc815", "IoT Scale Setting");
        setContentView(R.layout.activity_weight_setting);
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
        // 8 is View.GONE. Both overlay panels start hidden.
        weightLayout.setVisibility(8);
        bluetoothLayout = (RelativeLayout) findViewById(R.id.weight_layout_bluetooth);
        bluetoothLayout.setVisibility(8);
        tvMeasure = (NotoRegularTextView) findViewById(R.id.weight_measure);
        tvDeviceAddTxt = (NotoMediumTextView) findViewById(R.id.weight_device_add_txt);
        rvScanDevice = (RecyclerView) findViewById(R.id.scan_device);
        rvScanDevice.setVisibility(8);
        tvDeviceNull = (NotoMediumTextView) findViewById(R.id.weight_device_null);
        // Hidden again in onScaleList once the settings request and then the list request have
        // both arrived.
        DialogUtil.showLoading(getSupportFragmentManager(), R.drawable.animation_loading);
        getScaleSettingInfo();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0 is PackageManager.PERMISSION_GRANTED. Only a grant for ACCESS_COARSE_LOCATION as the
        // first entry starts the scale manager. An empty result (an interrupted request) shows
        // nothing.
        if (requestCode == 1) {
            if (permissions.length > 0 && permissions[0].equals("android.permission.ACCESS_COARSE_LOCATION") && grantResults.length > 0
                    && grantResults[0] == 0) {
                initScaleManager();
            } else if (permissions.length != 0 && grantResults.length != 0) {
                CommonUtil.showToast(this, "\uccb4\uc911\uacc4 \uce21\uc815\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static void requestInsertCuAnlInfo(WeightSettingActivity activity, double bodyFatRate, String height, double bmi, double bodyAge, double boneWeight,
            double basalMetabolism, double weight, double waterRate, double musclePercent, double proteinRate, double subcutaneousFatRate, double skeletalMuscleRate, double visceralFat, String impedance) {
        activity.insertCuAnlInfo(bodyFatRate, height, bmi, bodyAge, boneWeight, basalMetabolism, weight, waterRate, musclePercent, proteinRate, subcutaneousFatRate, skeletalMuscleRate, visceralFat, impedance);
    }

    public void showKeyInputDialog() {
        keyInputDialog = new Dialog(this);
        keyInputDialog.setContentView(R.layout.dialog_weight_keyinput);
        // Transparent window background, so only the layout's own shape is drawn.
        Objects.requireNonNull(keyInputDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        keyInputDialog.show();
        EditText text = (EditText) keyInputDialog.findViewById(R.id.user_key);
        text.setText(tvHeight.getText().toString());
        // Puts the cursor after the copied height, because the field is filled with the same text
        // as tvHeight.
        text.setSelection(tvHeight.length());
        NotoMediumTextView view = (NotoMediumTextView) keyInputDialog.findViewById(R.id.btn_dialog_alert_confirm);
        TextView view1 = (NotoMediumTextView) keyInputDialog.findViewById(R.id.btn_dialog_alert_cancel);
        text.addTextChangedListener(new KeyInputTextWatcher(this, text, view));
        view.setOnClickListener(new KeyInputConfirmListener(this, text));
        view1.setOnClickListener(new KeyInputCancelListener(this));
    }

    public void hideLayout(RelativeLayout layout) {
        layout.setVisibility(8);
    }

    /**
     * Builds the user profile the SDK uses for analysis from preferences. Age, height and gender
     * must be stored before this runs.
     */
    public void initScaleManager() {
        c_2 config = new c_2();
        config.b = getApplicationContext();
        d.a.a.d.b.c_2 userInfo = new d.a.a.d.b.c_2();
        userInfo.k = ICConstant$ICKitchenScaleUnit.ICKitchenScaleUnitG;
        userInfo.i = ICConstant$ICRulerUnit.ICRulerUnitInch;
        userInfo.d = UserPreference.getAge();
        userInfo.c = 0.0;
        // Integer.valueOf throws NumberFormatException if the stored height is not an integer
        // string, for example "170.5".
        userInfo.b = Integer.valueOf(UserPreference.getHeight());
        // Any stored gender other than that exact string is treated as male.
        if (UserPreference.getGender().equals("\uc5ec\uc790")) {
            userInfo.g = ICConstant$ICSexType.ICSexTypeFemal;
        } else {
            userInfo.g = ICConstant$ICSexType.ICSexTypeMale;
        }
        userInfo.a = 1;
        userInfo.e = ICConstant$ICBFAType.ICBFATypeWLA02;
        userInfo.f = ICConstant$ICPeopleType.ICPeopleTypeNormal;
        // The listener is registered with M.c() before the user info and config are passed.
        M.c().a((N) this);
        M.c().a(userInfo);
        M.c().c(config);
        M.c().a((d.a.a.a.a_2) this);
    }

    public final void getScaleInfoList() {
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getScaleInfoList(), new ScaleInfoListCallback(this));
    }

    public static void handleDeleteScale(WeightSettingActivity activity, RegDeleteScale scale) {
        activity.onDeleteScale(scale);
    }

    public void customGPSDialog() {
        System.out.println("devtag customGPSDialog ==========================");
        String string = getResources().getString(R.string.weight_GPS_alert);
        DialogUtil.showConfirm(getSupportFragmentManager(), "", string, "\ucde8\uc18c", "\ud655\uc778", new GpsDialogCancelListener(this), new GpsDialogConfirmListener(this));
    }

    public static void handleUpdateCuInfo(WeightSettingActivity activity, RegUpdateCuInfo info) {
        activity.onUpdateCuInfo(info);
    }

    public static void handleInsertCuAnlInfo(WeightSettingActivity activity, RegInsertCuAnlInfo info) {
        activity.onInsertCuAnlInfo(info);
    }

    public static void handleScaleSettingInfo(WeightSettingActivity activity, RegScaleSettingInfo info) {
        activity.onScaleSettingInfo(info);
    }

    public static void handleScaleList(WeightSettingActivity activity, RegScaleList list) {
        activity.onScaleList(list);
    }

    /**
     * Returns the value so a listener can assign and use it in one expression.
     */
    public static int setDeletePosition(WeightSettingActivity activity, int position) {
        activity.deletePosition = position;
        return position;
    }

    public static void requestDeleteScaleInfo(WeightSettingActivity activity, String scaleName, String scaleMac) {
        activity.deleteScaleInfo(scaleName, scaleMac);
    }

    public static void handleInsertScale(WeightSettingActivity activity, RegInsertScale scale) {
        activity.onInsertScale(scale);
    }

    public static String setTodayAtendYn(WeightSettingActivity activity, String value) {
        activity.todayAtendYn = value;
        return value;
    }

    public void log(String s) {
        System.out.println("devtag " + s);
    }

    /**
     * Resets the prompt text and shows "00.0" as the reading before hiding the panel, so the next
     * add starts clean.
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
    public void a(boolean success) {
        // SDK initialisation result callback. The result is only logged; the flow does not depend
        // on it.
        log("SDK init result:" + success);
        new d.a.a.d.b.a_2();
    }

    /**
     * Deregistration is sent as usgYn "N" for the given name and MAC. The list row is removed in
     * onDeleteScale.
     */
    public final void deleteScaleInfo(String scaleName, String scaleMac) {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap map = new HashMap<>();
        map.put("custScalNm", scaleName);
        map.put("scalMac", scaleMac);
        map.put("usgYn", "N");
        try {
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.out.println("devtag new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>()
                .enqueue(NetworkModule.beautyQAPI().deleteScaleInfo(model), new DeleteScaleInfoCallback(this),
                getSupportFragmentManager());
    }

    @Override
    public void a(ICConstant$ICBleState state) {
        log("ble state:" + state);
        (new int[1])[0] = 0;
        // Only shows the Bluetooth panel on power-off if the system adapter really reports
        // disabled or missing.
        if (state == ICConstant$ICBleState.ICBleStatePoweredOn) {
            hideLayout(bluetoothLayout);
        } else if (state == ICConstant$ICBleState.ICBleStatePoweredOff) {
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
        AnalyticsUtil.sendScreen("\ube14\ub8e8\ud22c\uc2a4 \uaebc\uc9d0 \uc548\ub0b4", "IoT Scale Bluetooth Off");
        layout.setVisibility(0);
    }

    @Override
    public void a(d.a.a.d.b.a_2 connectedDevice, ICConstant$ICDeviceConnectState state) {
        ICConstant$ICDeviceConnectState connectedState = ICConstant$ICDeviceConnectState.ICDeviceConnectStateConnected;
    }

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, g_2 data) {
        log(measuredDevice.a() + "  WeightSetting  : weight data :" + data.c + "      " + data.l + "   " + data.B + "   " + data.a);
        // Rounds to one decimal place. For example, 65.27 times 10 is 652.7, which rounds to 653,
        // and 653 / 10.0 gives 65.3.
        String weightText = String.valueOf(Math.round(data.c * 10.0) / 10.0);
        tvMeasure.setText(weightText);
        tvDeviceAddTxt.setText(getResources().getText(R.string.weight_device_add_ing));
        // A zero reading closes the add panel and registers nothing.
        if (data.c == 0.0) {
            closeWeightLayout(weightLayout);
        } else {
            // The duplicate check uses the MAC of the last scanned device (scanDeviceInfo), not
            // measuredDevice. That field must be set in the scan callback before any weight data
            // is handled.
            if (serverDeviceData.size() > 0) {
                int found = 0;
                for (int i = 0; i < serverDeviceData.size(); i++) {
                    System.out.println("devtag serverDeviceData.get(i).getDeviceMac() : " + serverDeviceData.get(i).getMac());
                    System.out.println("devtag _deviceInfo.getMacAddr() : " + this.scanDeviceInfo.a());
                    // MACs are compared with exact, case-sensitive string equality, so the server
                    // value and the scanned value must use the same format.
                    if (serverDeviceData.get(i).getMac().equals(this.scanDeviceInfo.a())) {
                        found = 1;
                        break;
                    }
                }
                // 이미 등록된 체중계인 경우
                if (found != 0) {
                    closeWeightLayout(weightLayout);
                    if (device != null) {
                        M.c().a(device, new DuplicateScaleRemoveCallback(this));
                    }
                    DialogUtil.showAlert(getSupportFragmentManager(),
                            "\uc774\ubbf8 \ub4f1\ub85d\ub41c \uccb4\uc911\uacc4 \uc785\ub2c8\ub2e4.\n\ub4f1\ub85d\ud558\uc9c0 \uc54a\uc740 \uccb4\uc911\uacc4\ub85c \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
                            new DuplicateScaleAlertListener(this));
                    // Returns here so a scale that is already registered is never sent to
                    // insertScaleInfo.
                    return;
                }
                // Registration happens only when data.a is true. Readings where it is false only
                // update the displayed number.
                if (data.a) {
                    System.out.println("devtag serverDeviceData.size() : " + serverDeviceData.size());
                    // weightData must be stored before insertScaleInfo is called. onInsertScale
                    // reads it later to build the analysis request.
                    weightData = data;
                    CommonUtil.showToast(this, "\uccb4\uc911\uacc4\uac00 \uc5f0\uacb0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                    insertScaleInfo(this.scanDeviceInfo.b(), this.scanDeviceInfo.a());
                }
                return;
            }
            // When the server list is empty, no duplicate check is possible. Only this path guards
            // against a null scanDeviceInfo.
            if (data.a) {
                System.out.println("devtag serverDeviceData.size() : " + serverDeviceData.size());
                weightData = data;
                CommonUtil.showToast(this, "\uccb4\uc911\uacc4\uac00 \uc5f0\uacb0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                b_2 scanInfo = this.scanDeviceInfo;
                if (scanInfo != null) {
                    insertScaleInfo(scanInfo.b(), this.scanDeviceInfo.a());
                }
            }
        }
    }

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, d.a.a.d.a.c_2 rulerData) {
        log(device.a() + ": ruler data :" + rulerData.a() + "\t" + rulerData.c() + "\t" + rulerData.d() + "\t" + rulerData.e());
        if (rulerData.e()) {
            if (rulerData.c() == ICConstant$ICRulerBodyPartsType.ICRulerPartsTypeCalf) {
                return;
            }
            // Moves the ruler to the body part whose code is one higher than the current one. Calf
            // returns early above, so it ends the sequence.
            M.c().a().a(device, ICConstant$ICRulerBodyPartsType.a(rulerData.c().a() + 1), new RulerPartChangeCallback(this));
        }
    }

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, ICConstant$ICMeasureStep step, Object data) {
        switch (step) {
            case ICMeasureStepMeasureWeightData:
                {
                    g_2 stepWeightData = (g_2) data;
                    // Forwards the field device, not measuredDevice, so the weight handler logs
                    // that object.
                    a(device, stepWeightData);
                    break;
                }
            case ICMeasureStepMeasureCenterData:
                {
                    d.a.a.d.a.f_2 centerData = (d.a.a.d.a.f_2) data;
                    a(device, centerData);
                    break;
                }
            case ICMeasureStepAdcStart:
                log(device.a() + ": start imp... ");
                break;
            case ICMeasureStepAdcResult:
                log(device.a() + ": imp over");
                break;
            case ICMeasureStepHrStart:
                log(device.a() + ": start hr");
                break;
            case ICMeasureStepHrResult:
                {
                    g_2 heartRateData = (g_2) data;
                    log(device.a() + ": over hr: " + heartRateData.n);
                    break;
                }
            case ICMeasureStepMeasureOver:
                log(device.a() + ": over measure");
                break;
            default:
                break;
        }
    }

    /**
     * Scan callback. The scan info is kept because the weight callback later reads its MAC and
     * name. A single device object is reused and pointed at each new MAC.
     */
    @Override
    public void a(b_2 scanInfo) {
        M.c().d();
        this.scanDeviceInfo = scanInfo;
        if (device == null) {
            device = new d.a.a.d.b.a_2();
        }
        device.a(scanInfo.a());
        M.c().a(device, new ScanDeviceAddCallback(this));
    }

    /**
     * First step of the startup chain: settings, then the scale list (getScaleInfoList), and then
     * the loading indicator is hidden in onScaleList.
     */
    public final void onScaleSettingInfo(RegScaleSettingInfo info) {
        settingResponse = info.getResponse();
        if ("M".equals(settingResponse.getSxclCd())) {
            tvSex.setText("\ub0a8\uc131");
        } else {
            tvSex.setText("\uc5ec\uc131");
        }
        tvAge.setText(String.valueOf(settingResponse.getAge()));
        tvHeight.setText(String.valueOf(settingResponse.getBhgt()));
        // Stores the height in preferences because initScaleManager reads the height from there,
        // not from the view.
        UserPreference.setHeight(String.valueOf(settingResponse.getBhgt()));
        getScaleInfoList();
    }

    /**
     * Rebuilds serverDeviceData from the server on every call, including after a delete. That list
     * is the source for the limit of 10 and for the duplicate-MAC checks.
     */
    public final void onScaleList(RegScaleList list) {
        scaleSettingList = list.getResponse();
        serverDeviceData.clear();
        // With an empty response, the list and empty-state views keep whatever visibility they
        // already had. onDeleteScale handles switching to the empty state.
        if (scaleSettingList.size() > 0) {
            for (int i = 0; i < scaleSettingList.size(); i++) {
                ScaleDevice scaleDevice = new ScaleDevice();
                scaleDevice.setName(scaleSettingList.get(i).getCustScalNm());
                scaleDevice.setMac(scaleSettingList.get(i).getScalMac());
                serverDeviceData.add(scaleDevice);
            }
            rvScanDevice.setVisibility(0);
            tvDeviceNull.setVisibility(8);
        }
        // A new adapter is created on each refresh. Holding on to an older deviceAdapter would
        // point at a replaced list.
        deviceAdapter = new ScaleDeviceAdapter(serverDeviceData, new ScaleItemDeleteListener(this));
        rvScanDevice.setAdapter(deviceAdapter);
        // The addDevice extra starts the add flow automatically. Here a failed M.a check shows the
        // Bluetooth panel instead of calling M.a(Activity) as the click path does.
        if (addDevice) {
            if (locationManager == null) {
                locationManager = (LocationManager) getSystemService("location");
            }
            if (!M.a(getBaseContext())) {
                showBluetoothLayout(bluetoothLayout);
            } else if (!locationManager.isProviderEnabled("gps")) {
                customGPSDialog();
            } else if (serverDeviceData.size() >= 10) {
                DialogUtil.showAlert(getSupportFragmentManager(),
                        "\uccb4\uc911\uacc4\ub294 \ucd5c\ub300 10\ub300\uae4c\uc9c0 \uc5f0\uacb0\ud558\uc2e4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ucd94\uac00 \ub4f1\ub85d\uc744 \ud558\uc2dc\ub824\uba74 \ub4f1\ub85d\ub41c \uccb4\uc911\uacc4\ub97c \uc0ad\uc81c\ud558\uc138\uc694.",
                        new ListScaleLimitListener(this));
            } else {
                initScaleManager();
            }
        }
        // Hides the loading indicator shown in onCreate. It runs only if both the settings and
        // list requests reach their callbacks.
        DialogUtil.hideLoading(getSupportFragmentManager());
    }

    /**
     * Registers the scanned scale with usgYn "Y". onInsertScale then adds the row at the top and
     * continues the measurement flow.
     */
    public final void insertScaleInfo(String scaleName, String scaleMac) {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap map = new HashMap<>();
        map.put("custScalNm", scaleName);
        map.put("scalMac", scaleMac);
        map.put("usgYn", "Y");
        try {
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.out.println("devtag new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>()
                .enqueue(NetworkModule.beautyQAPI().insertScaleInfo(model), new InsertScaleInfoCallback(this), getSupportFragmentManager());
    }

    public final void onInsertScale(RegInsertScale scale) {
        insertScaleResponse = scale.getResponse();
        AnalyticsUtil.sendScreen("\uae30\uae30 \ucd94\uac00", "IoT Scale Add");
        ScaleDevice scaleDevice = new ScaleDevice();
        scaleDevice.setName(insertScaleResponse.getCustScalNm());
        scaleDevice.setMac(insertScaleResponse.getScalMac());
        deviceAdapter.addItem(0, scaleDevice);
        this.rvScanDevice.setVisibility(0);
        tvDeviceNull.setVisibility(8);
        // 오늘 이미 측정한 경우 재측정 여부를 묻는다
        if ("Y".equalsIgnoreCase(todayAtendYn)) {
            DialogUtil.showConfirm(getSupportFragmentManager(), "\uccb4\uc911 \uc7ac\uce21\uc815",
                    "\uce21\uc815 \uae30\ub85d\uc740 1\uc77c 1\ud68c\ub9cc \uc800\uc7a5\ub429\ub2c8\ub2e4. \uc0c8\ub85c\uc6b4 \uce21\uc815\uc744 \ud558\uc2dc\uba74 \uba3c\uc800 \uce21\uc815\ud558\uc2e0 \uae30\ub85d\uc744 \ub36e\uc5b4\uc4f0\uac8c \ub429\ub2c8\ub2e4.\n\n\uccb4\uc911\uc744 \uc7ac\uce21\uc815 \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
                    "\ucde8\uc18c", "\uc7ac\uce21\uc815", new RemeasureCancelListener(this), new RemeasureConfirmListener(this));
        } else {
            // Joins the five impedance values with commas. For example, 500.1, 480.2, 470, 300,
            // 310 becomes "500.1,480.2,470.0,300.0,310.0".
            String impedance = weightData.B + "," + weightData.C + "," + weightData.D + "," + weightData.E + "," + weightData.F;
            insertCuAnlInfo(weightData.d(), UserPreference.getHeight(), weightData.a(), weightData.o(), weightData.e(), weightData.c(), weightData.t(), weightData.m(), weightData.n(), weightData.p(), weightData.r(), weightData.q(), weightData.s(), impedance);
        }
    }

    public final void onDeleteScale(RegDeleteScale scale) {
        // deletePosition must already hold the tapped row; setDeletePosition sets it. The list is
        // fetched again afterwards so serverDeviceData matches the server.
        deviceAdapter.removeItem(deletePosition);
        if (deviceAdapter.getDeviceCount() == 0) {
            rvScanDevice.setVisibility(8);
            tvDeviceNull.setVisibility(0);
        }
        getScaleInfoList();
    }

    public final void onUpdateCuInfo(RegUpdateCuInfo info) {
        UserPreference.setHeight(tvHeight.getText().toString());
    }

    public final void insertCuAnlInfo(double bodyFatRate, String height, double bmi, double bodyAge, double boneWeight, double basalMetabolism, double weight, double waterRate,
            double musclePercent, double proteinRate, double subcutaneousFatRate, double skeletalMuscleRate, double visceralFat, String impedance) {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap map = new HashMap<>();
        map.put("bfatRt", String.valueOf(bodyFatRate));
        map.put("bhgt", height);
        map.put("bmiVl", String.valueOf(bmi));
        // bodyAge is truncated, not rounded. For example, 32.7 is sent as "32".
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
        // whatever M.c().e() returns.
        map.put("iotScalSdkVerVl", "AOS_KR_" + M.c().e());
        map.put("impedance", impedance);
        try {
            // If encryption throws, the default EncodingRequestModel created above is what gets
            // enqueued.
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.out.println("devtag new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().insertCuAnlInfo(model), new InsertCuAnlInfoCallback(this));
    }

    public final void onInsertCuAnlInfo(RegInsertCuAnlInfo info) {
        insertCuAnlResponse = info.getResponse();
        rewardPoint = String.valueOf(insertCuAnlResponse.getTodayAtendRewardPointCo());
        CommonUtil.showToast(this, "\uccb4\uc911 \uce21\uc815\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
        new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The reward dialog and the coin screen appear only for the first measurement of the day
        // and only when the server grants a non-zero point count.
        if (todayAtendYn.equals("N") && !rewardPoint.equals("0")) {
            showRewardDialog();
            startActivity(new Intent(this, WeightCoinActivity.class));
            overridePendingTransition(0, 0);
        }
        // Set to "Y" after the first result, so later measurements in this activity go through the
        // re-measure confirmation instead.
        todayAtendYn = "Y";
        closeWeightLayout(weightLayout);
        if (device != null) {
            // Uses the shared device object, so it is a no-op if no scan ever happened.
            M.c().a(device, new MeasureDoneRemoveCallback(this));
        }
    }

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, ICConstant$ICKitchenScaleUnit unit) {}

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, ICConstant$ICRulerMeasureMode mode) {}

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, ICConstant$ICRulerUnit unit) {}

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, ICConstant$ICWeightUnit unit) {}

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, d.a.a.d.a.a_2 data) {}

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, d.a.a.d.a.b_2 data) {}

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, d_2 data) {}

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, d.a.a.d.a.f_2 data) {}

    @Override
    public void a(d.a.a.d.b.a_2 measuredDevice, i_2 data) {}

    @Override
    public void onResume() {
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
