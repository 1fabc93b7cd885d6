/*
 * Loading the screen is a chain of network callbacks: getScaleSettingInfo, then onScaleSettingInfo
 * stores the profile in AppPrefs, then getScaleInfoList, then onScaleList starts the scale SDK and
 * requests the week, and finally onWeightMain builds the chart pages. Measuring runs from
 * startMeasure through the Bluetooth and permission checks to initScaleManager and addScales. The
 * SDK callbacks then feed showWeight and onMeasured, and a confirmed save goes through
 * insertCuAnlInfo to onInsertCuAnlInfo, which reloads the same week. The measuring flag gates
 * every reading and starting the SDK, pendingKey lets every reload repeat the last range, and the
 * listener classes act on the activity through the static accessors.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.dialog.DialogHelper;
import app.dialog2.AlertDialogFragment;
import app.dialog2.AlertDialogRedBtnFragment;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.weight.adapter.WeekChartAdapter;
import app.weight.listener.DeviceScanRunnable;
import app.weight.listener.InsertCuAnlCallback;
import app.weight.listener.MainDayClickListener;
import app.weight.listener.MainFadeInListener;
import app.weight.listener.MainFadeOutListener;
import app.weight.listener.MainMeasureClickListener;
import app.weight.listener.MainNoOpClickListener;
import app.weight.listener.MainPageChangeListener;
import app.weight.listener.MainRefreshClickListener;
import app.weight.listener.MainRemoveDeviceCallback;
import app.weight.listener.MainRemoveDeviceLogger;
import app.weight.listener.MainSettingCodeListener;
import app.weight.listener.MainStartClickListener;
import app.weight.listener.MeasureResultClickListener;
import app.weight.listener.ScaleListCallback;
import app.weight.listener.WeightMainBluetoothListener;
import app.weight.listener.WeightMainBluetoothRequestListener;
import app.weight.listener.WeightMainCallback;
import app.weight.listener.WeightMainScaleSettingCallback;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.CuAnlMainRes;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.MainResponse;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegInsertCuAnlInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegWeightMain;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleList;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleSettingInfo;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;
import com.github.mikephil.charting.data.Entry;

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

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Main body-scale screen: this week's weights in a chart pager (one page per 7 days of the main
 * response), the day chosen in the chart, and measuring with the registered scales. A finished
 * measurement from a registered scale is saved through insertCuAnlInfo and the screen reloads. It
 * receives the scale SDK callbacks through the interfaces it implements, like the settings screen.
 */
public class WeightMainActivity extends AppCompatActivity implements DeviceExecutor, DataCallback, View.OnClickListener {
    /** Result code of the enable prompt that goes on to measure. */
    public static final int REQUEST_ENABLE_BT_MEASURE = 2001;
    /** Result code of the enable prompt that only reloads the screen. */
    public static final int REQUEST_ENABLE_BT_REFRESH = 2002;
    /** Set by the settings screen so that this screen reloads when it comes back. */
    public static boolean needsRefresh = false;
    /** Size of the body-composition gauge, also read by the record detail screen. */
    public static int gaugeBarWidth;
    /**
     * Both sizes are copied from gaugeBack every time onWeightMain runs, so they stay 0 until the
     * first response and read 0 if the view was not laid out by then.
     */
    public static int gaugeBarHeight;

    /**
     * Holds the last DeviceCommand built by addScales; with several scales only the last one is
     * kept. This is the one stopMeasure and onDestroy remove from the SDK.
     */
    public DeviceCommand device;
    /** anlRange of the main request: 0 is the current week. */
    public String pendingKey = "0";
    /**
     * True only between startMeasure and a stable reading, stopMeasure or a listener clearing it;
     * showWeight, onBleEnabled, initScaleManager and the powered-off branch act only while it is
     * set.
     */
    public boolean measuring = false;
    public boolean fadeVisible = false;
    public boolean pageChanging = false;
    /**
     * Index into both weekDays and weeks; onWeightMain moves it to the last page and the page
     * listener updates it through setCurrentPage.
     */
    public int currentPage = 0;
    /**
     * -1 until selectDay first runs; onWeightMain sets it to today's index.
     */
    public int selectedDayPosition = -1;
    /**
     * "Y" once today already has a record; it picks the overwrite or the plain save dialog and
     * decides whether a reward is shown. Missing values count as "N".
     */
    public String todayAtendYn = "N";
    public MainResponse mainResponse;
    /**
     * Never null: onScaleList replaces a missing response with an empty list, and emptiness
     * decides between the add-scale layout and the measure button.
     */
    public List<RegScaleList.ScaleSettingResponse> scaleList = new ArrayList<>();
    /**
     * Parallel to weeks: page p of the chart plots weeks.get(p) and selectDay reads the day
     * results from weekDays.get(p).
     */
    public List<List<CuAnlMainRes>> weekDays = new ArrayList<>();
    /**
     * Each list holds only the measured days of a week, with x set to the day index 0..6, so
     * unmeasured days leave gaps in the line.
     */
    public List<ArrayList<Entry>> weeks = new ArrayList<>();
    public WeekChartAdapter chartAdapter;
    /**
     * The latest reading rounded to one decimal, as shown in measureText; reset to 0.0 at each
     * startMeasure.
     */
    public double lastWeight = 0.0;

    public ImageView backButton;
    public ImageView settingButton;
    public LinearLayout recordButton;
    public LinearLayout measureButton;
    public LinearLayout refreshButton;
    public LinearLayout addScaleButton;
    public LinearLayout bluetoothButton;
    public LinearLayout bluetoothOnButton;
    public LinearLayout bluetoothOffButton;
    public ImageView closeMeasureButton;
    public ImageView closeBluetoothButton;
    public RelativeLayout measureLayout;
    public RelativeLayout bluetoothLayout;
    public LinearLayout nullLayout;
    public LinearLayout checkLayout;
    public View gaugeBack;
    public ViewPager viewPager;
    public NotoRegularTextView measureText;
    public NotoMediumTextView weightText;
    public NotoMediumTextView bmiText;
    public NotoMediumTextView bodyFatText;
    public NotoRegularTextView dateText;
    public NotoRegularTextView pointText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        TrackerHelper.sendPageView("홈_IoT체중측정메인", "main");
        setContentView(R.layout.activity_weight_main);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        settingButton = findViewById(R.id.weight_null_setting_btn);
        settingButton.setOnClickListener(this);
        recordButton = findViewById(R.id.weight_recode_btn);
        recordButton.setOnClickListener(this);
        addScaleButton = findViewById(R.id.weight_null_iot_add_btn);
        addScaleButton.setOnClickListener(this);
        measureButton = findViewById(R.id.weight_main_measure);
        measureButton.setOnClickListener(new MainMeasureClickListener(this));
        refreshButton = findViewById(R.id.weight_main_refresh);
        refreshButton.setOnClickListener(new MainRefreshClickListener(this));
        bluetoothButton = findViewById(R.id.bluetooth_btn);
        bluetoothButton.setOnClickListener(new WeightMainBluetoothRequestListener(this));
        bluetoothOnButton = findViewById(R.id.weight_bluetooth_on);
        bluetoothOnButton.setOnClickListener(new WeightMainBluetoothListener(this));
        bluetoothOffButton = findViewById(R.id.weight_bluetooth_off);
        bluetoothOffButton.setOnClickListener(this);
        closeMeasureButton = findViewById(R.id.btn_close);
        closeMeasureButton.setOnClickListener(this);
        closeBluetoothButton = findViewById(R.id.btn_close_bluetooth);
        closeBluetoothButton.setOnClickListener(this);
        measureLayout = findViewById(R.id.weight_layout);
        // Both panels start hidden; startMeasure and the Bluetooth checks show them on demand.
        measureLayout.setVisibility(View.GONE);
        bluetoothLayout = findViewById(R.id.weight_layout_bluetooth);
        bluetoothLayout.setVisibility(View.GONE);
        nullLayout = findViewById(R.id.weight_null_layout);
        checkLayout = findViewById(R.id.weight_check_layout);
        gaugeBack = findViewById(R.id.roundCorner_back);
        viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        measureText = findViewById(R.id.weight_measure);
        weightText = findViewById(R.id.weight_main_weight);
        bmiText = findViewById(R.id.weight_main_bmi);
        bodyFatText = findViewById(R.id.weight_main_bodyfat);
        dateText = findViewById(R.id.weight_main_date);
        pointText = findViewById(R.id.weight_main_point);
        // Settings first (profile for the SDK), then the scale list, then the week data.
        DialogHelper.showDialogById(getSupportFragmentManager(), R.drawable.animation_loading);
        getScaleSettingInfo();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // Back from settings (scales or height changed) or from resetting all records.
        if (needsRefresh || AppPrefs.isWeightReset()) {
            // Both flags are cleared before reloading, so one return from settings or one reset
            // triggers exactly one reload.
            needsRefresh = false;
            AppPrefs.setWeightReset(false);
            // Restarts the whole chain, so changed profile data and scale lists also reach the SDK
            // through onScaleList.
            getScaleSettingInfo();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onDestroy() {
        // The device is removed before the listener is cleared and the SDK released, so the SDK
        // stops talking to the scale and sends no callbacks to a destroyed activity.
        if (device != null) {
            DeviceManager.getInstance().removeDevice(device, new MainRemoveDeviceLogger(this));
        }
        DeviceManager.getInstance().setListener(null);
        DeviceManager.getInstance().releaseSdk();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightMainActivity", "onClick");
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.weight_null_setting_btn || id == R.id.weight_null_iot_add_btn) {
            // The add button opens the settings screen straight into adding a scale.
            Intent intent = new Intent(this, WeightSettingActivity.class);
            // True only for the add button, so the settings screen opens straight into adding a
            // scale.
            intent.putExtra("addDevice", id == R.id.weight_null_iot_add_btn);
            intent.putExtra("todayAtendYn", todayAtendYn);
            startActivity(intent);
            // Zero animation resources turn the transition off in both directions.
            overridePendingTransition(0, 0);
        } else if (id == R.id.weight_recode_btn) {
            startActivity(new Intent(this, WeightRecodeConfirm.class));
            overridePendingTransition(0, 0);
        } else if (id == R.id.btn_close) {
            stopMeasure();
        } else if (id == R.id.btn_close_bluetooth || id == R.id.weight_bluetooth_off) {
            bluetoothLayout.setVisibility(View.GONE);
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightMainActivity", "onClick");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to super and ignored here.
        if (requestCode != REQUEST_ENABLE_BT_MEASURE && requestCode != REQUEST_ENABLE_BT_REFRESH) {
            return;
        }
        // RESULT_OK means the user turned Bluetooth on at the system prompt, so the Bluetooth
        // panel is hidden and the interrupted action is resumed.
        if (resultCode == RESULT_OK) {
            bluetoothLayout.setVisibility(View.GONE);
            if (requestCode == REQUEST_ENABLE_BT_MEASURE) {
                startMeasure();
            } else {
                // The refresh prompt repeats the last range that was requested, not always the
                // current week.
                requestWeightMain(pendingKey);
            }
        } else {
            AppUtils.showStyledToast(this, "체중계 측정을 사용할 수 없습니다.");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the one DeviceManager.requestLocationPermission asks with.
        if (requestCode == 1 && grantResults.length > 0) {
            // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked, and a
            // grant re-enters startMeasure from its start.
            if (grantResults[0] == 0) {
                startMeasure();
            } else {
                AppUtils.showStyledToast(this, "체중계 측정을 사용할 수 없습니다.");
            }
        }
    }

    public void logMessage(String message) {
        System.out.println("devtag " + message);
    }

    // ---- server requests ----

    public final void getScaleSettingInfo() {
        // The response goes to WeightMainScaleSettingCallback; onScaleSettingInfo, also reachable
        // through callHandleScaleSettingInfo, carries on with the chain.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getScaleSettingInfo(), new WeightMainScaleSettingCallback(this));
    }

    /**
     * Keeps the profile where the SDK setup reads it: age, gender ("여자" for a female profile)
     * and height as the user key.
     */
    public final void onScaleSettingInfo(RegScaleSettingInfo info) {
        // The response is used without a null check, so a reply without it cannot reach the rest
        // of the chain.
        RegScaleSettingInfo.SettingResponse setting = info.getResponse();
        AppPrefs.setWeightYear(setting.getAge());
        // Any code other than "M" is stored as female; initScaleManager compares against the same
        // female string, so the two must stay identical.
        AppPrefs.setWeightGender("M".equals(setting.getSxclCd()) ? "남자" : "여자");
        // Height is kept as the user key, and initScaleManager parses it back with
        // Integer.valueOf, so it must remain plain integer text.
        AppPrefs.setUserKey(String.valueOf(setting.getBhgt()));
        getScaleInfoList();
    }

    public final void getScaleInfoList() {
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getScaleInfoList(), new ScaleListCallback(this));
    }

    public final void onScaleList(RegScaleList list) {
        scaleList = list.getResponse() == null ? new ArrayList<RegScaleList.ScaleSettingResponse>() : list.getResponse();
        // Without a registered scale the screen offers to add one instead of measuring.
        nullLayout.setVisibility(scaleList.isEmpty() ? View.VISIBLE : View.GONE);
        measureButton.setVisibility(scaleList.isEmpty() ? View.GONE : View.VISIBLE);
        // The SDK starts with the screen, so the settings screen finds it ready to scan.
        initScaleManager();
        // The SDK is started before the week request, and measuring is false here, so no scale is
        // added until startMeasure.
        requestWeightMain(pendingKey);
    }

    /** Loads the week data for the given anlRange ("0" is this week). */
    public void requestWeightMain(String key) {
        // Stored before the request, so a later refresh, a Bluetooth retry or a save reloads this
        // same range.
        pendingKey = key;
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap<String, String> map = new HashMap<>();
        map.put("anlRange", key);
        // "W" asks for weekly data; anlRange selects which week, with "0" being the current one.
        map.put("dateType", "W");
        try {
            // If encryption fails, the empty EncodingRequestModel built above is what gets sent.
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getScaleMainInfo(model), new WeightMainCallback(this));
    }

    /**
     * Shows the week: today's result, the month's points and one chart page per 7 days, opening on
     * the last page with today chosen.
     */
    public final void onWeightMain(RegWeightMain main) {
        // Dismissed before the null check, so the loading animation also closes when the response
        // has no body.
        DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
        mainResponse = main.getResponse();
        if (mainResponse == null) {
            return;
        }
        // A missing flag is treated as "N", which means no record yet today.
        todayAtendYn = mainResponse.getTodayAtendYn() == null ? "N" : mainResponse.getTodayAtendYn();
        pointText.setText(AppUtils.formatNumber(mainResponse.getTotalMonAcmlBtPt()) + "P");
        gaugeBarWidth = gaugeBack.getWidth();
        gaugeBarHeight = gaugeBack.getHeight();
        // Today's result fills the top panel first; the selectDay call at the end may replace it
        // with the chosen day's result.
        showResult(mainResponse.getCuAnlMainRes());

        // Both lists are cleared so that a reload replaces the pages instead of adding to them.
        weekDays.clear();
        weeks.clear();
        List<CuAnlMainRes> days = mainResponse.getCuAnlMainResList() == null ? new ArrayList<CuAnlMainRes>() : mainResponse.getCuAnlMainResList();
        // Splits the days into pages of seven; 10 days give pages 0..6 and 7..9 (three days), and
        // currentPage becomes 1. subList is a view on the response's list.
        for (int start = 0; start < days.size(); start += 7) {
            List<CuAnlMainRes> week = days.subList(start, Math.min(start + 7, days.size()));
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < week.size(); i++) {
                // A weight of 0 marks a day without a measurement: it gets no point.
                if (week.get(i).getBwgt() != 0) {
                    // x is the index within its week, so every page's axis runs 0..6 whatever the
                    // page number.
                    entries.add(new Entry(i, (float) week.get(i).getBwgt()));
                }
            }
            weekDays.add(week);
            weeks.add(entries);
        }
        // Opens on the newest page, or on 0 when there are no days.
        currentPage = Math.max(weeks.size() - 1, 0);
        // Monday-first index of today: Calendar counts Sunday as 1.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        chartAdapter = new WeekChartAdapter(this, weeks, today);
        chartAdapter.setListener(new MainDayClickListener(this));
        // The adapter reads these static fields to draw the highlight, so they are set before
        // setAdapter.
        WeekChartAdapter.selectedPosition = currentPage;
        viewPager.setAdapter(chartAdapter);
        // false jumps to the page without a scroll animation.
        viewPager.setCurrentItem(currentPage, false);
        // If the last page has fewer days than today's index, selectDay only updates the highlight
        // and the panel keeps the result shown by showResult above.
        selectDay(today);
    }

    public final void showResult(CuAnlMainRes result) {
        // A weight of 0 means no measurement, so the result panel is hidden rather than showing
        // zeros.
        if (result == null || result.getBwgt() == 0) {
            checkLayout.setVisibility(View.GONE);
            return;
        }
        checkLayout.setVisibility(View.VISIBLE);
        weightText.setText(String.valueOf(result.getBwgt()));
        bmiText.setText(String.valueOf(result.getBmiVl()));
        bodyFatText.setText(String.valueOf(result.getBfatRt()));
        dateText.setText(result.getBcmpAnlDt());
    }

    /** Chooses a day (0 Monday .. 6 Sunday) of the page on screen and shows its result. */
    public final void selectDay(int day) {
        selectedDayPosition = day;
        // The adapter's static selection is updated even when the day is out of range, so the
        // highlight moves either way.
        WeekChartAdapter.selectedDay = day;
        WeekChartAdapter.selectedPosition = currentPage;
        // The bounds check covers an empty week list and short pages; outside them the panel keeps
        // what it showed.
        if (currentPage < weekDays.size() && day >= 0 && day < weekDays.get(currentPage).size()) {
            showResult(weekDays.get(currentPage).get(day));
        }
    }

    // ---- measuring ----

    /**
     * Needs a registered scale, Bluetooth on and location permission; then the SDK starts and
     * the measure panel fades in.
     */
    public final void startMeasure() {
        if (scaleList.isEmpty()) {
            // No scale is registered, so only the alert is shown and nothing starts.
            DialogHelper.showAlertDialogWithListener(getSupportFragmentManager(), "등록된 체중계가 없습니다. 설정에서 체중계를 추가해주세요.", (AlertDialogFragment.AlertConfirmListener) null);
            return;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // A device without a Bluetooth adapter is handled like one with Bluetooth off: the
        // Bluetooth panel is shown.
        BluetoothAdapter adapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            TrackerHelper.sendPageView("블루투스 꺼짐 안내", "IoT Scale Bluetooth Off");
            bluetoothLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (!DeviceManager.hasLocationPermission(getBaseContext())) {
            // Returns without measuring; onRequestPermissionsResult calls startMeasure again once
            // the permission is granted.
            DeviceManager.requestLocationPermission(this);
            return;
        }
        // Set before initScaleManager, because both the init branch there and onBleEnabled add
        // scales only while measuring.
        measuring = true;
        lastWeight = 0.0;
        // The display and lastWeight start from zero, so an earlier reading never shows in a new
        // session.
        measureText.setText("00.0");
        measureLayout.setVisibility(View.VISIBLE);
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(new MainFadeInListener(this));
        measureLayout.startAnimation(fadeIn);
        initScaleManager();
    }

    /** The SDK profile comes from the preferences stored by onScaleSettingInfo. */
    public final void initScaleManager() {
        DataPayload config = new DataPayload();
        config.context = getApplicationContext();
        UserInfo userInfo = new UserInfo();
        // A fixed single-user profile; the profile values come from AppPrefs, not from the server
        // response.
        userInfo.userIndex = 1;
        userInfo.age = AppPrefs.getWeightYear();
        // Throws if the stored user key is not integer text, so onScaleSettingInfo must have
        // stored it first.
        userInfo.height = Integer.valueOf(AppPrefs.getUserKey());
        userInfo.weight = 0.0;
        userInfo.sex = AppPrefs.getWeightGender().equals("여자") ? ICConstant.ICSexType.ICSexTypeFemal : ICConstant.ICSexType.ICSexTypeMale;
        userInfo.bfaType = ICConstant.ICBFAType.ICBFATypeWLA02;
        userInfo.peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal;
        // Registering this activity routes every SDK callback below to it; onDestroy clears the
        // listener again.
        DeviceManager.getInstance().setListener(this);
        DeviceManager.getInstance().updateUserInfo(userInfo);
        // The init result arrives asynchronously in onBleEnabled, which adds the scales when
        // measuring.
        DeviceManager.getInstance().initSdkAsync(config);
        // Once the SDK was set up it reports no init result again.
        if (measuring && DeviceManager.isSdkInited(DeviceManager.getInstance())) {
            addScales();
        }
    }

    /** Hands every registered scale to the SDK, one device at a time. */
    public final void addScales() {
        for (RegScaleList.ScaleSettingResponse scale : scaleList) {
            // run() is called directly and not posted, so it executes on this thread while device
            // still holds this iteration's scale; the next iteration then overwrites device.
            device = new DeviceCommand();
            device.setMacAddress(scale.getScalMac());
            new DeviceScanRunnable(this).run();
        }
    }

    public final boolean isRegistered(DeviceCommand measured) {
        for (RegScaleList.ScaleSettingResponse scale : scaleList) {
            // The match relies on DeviceCommand.equals for commands built from MAC addresses; a
            // null measured device never matches any scale.
            if (measured != null && measured.equals(deviceOf(scale.getScalMac()))) {
                return true;
            }
        }
        return false;
    }

    public static DeviceCommand deviceOf(String mac) {
        DeviceCommand command = new DeviceCommand();
        command.setMacAddress(mac);
        return command;
    }

    public final void stopMeasure() {
        // Cleared first, so readings that arrive while the device is being removed are ignored by
        // showWeight.
        measuring = false;
        if (device != null) {
            DeviceManager.getInstance().removeDevice(device, new MainRemoveDeviceCallback(this));
        }
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new MainFadeOutListener(this));
        measureLayout.startAnimation(fadeOut);
        measureLayout.setVisibility(View.GONE);
    }

    /**
     * A stable reading asks before saving; when today already has a record the question says it
     * is overwritten, and cancelling keeps measuring.
     */
    public final void onMeasured(MeasureData data) {
        // The impedance values are joined with commas in the order adc, adcPart0, adcPart1,
        // adcPart2, adcPart3; the joined text is saved as-is with the record.
        String impedance = data.adc + "," + data.adcPart0 + "," + data.adcPart1 + "," + data.adcPart2 + "," + data.adcPart3;
        // Cleared before the dialog, so further stable readings do not open a second dialog while
        // this one is open.
        measuring = false;
        if ("Y".equalsIgnoreCase(todayAtendYn)) {
            DialogHelper.showConfirmRedDialogWithCancel(getSupportFragmentManager(), "체중 재측정",
                    "측정 기록은 1일 1회만 저장됩니다. 새로운 측정을 하시면 먼저 측정하신 기록을 덮어쓰게 됩니다.\n\n측정 결과를 저장하시겠습니까?",
                    "취소", "저장", new MeasureResultClickListener(this, data, impedance), new MainStartClickListener(this));
        } else {
            DialogHelper.showConfirmRedDialogWithCancel(getSupportFragmentManager(), "체중 측정",
                    "측정 결과 " + measureText.getText() + "kg 을 저장하시겠습니까?",
                    "취소", "저장", new MeasureResultClickListener(this, data, impedance), new MainNoOpClickListener(this));
        }
    }

    public final void insertCuAnlInfo(double weight, String height, double bmi, double bodyFatRate, double waterRate, double musclePercent,
            double boneWeight, double basalMetabolism, double visceralFat, double proteinRate, double skeletalMuscleRate, double bodyAge,
            double subcutaneousFatRate, String impedance) {
        EncodingRequestModel model = new EncodingRequestModel();
        HashMap<String, String> map = new HashMap<>();
        // All values are sent as strings under the server's field names, then the JSON is
        // encrypted like the main request.
        map.put("bfatRt", String.valueOf(bodyFatRate));
        map.put("bhgt", height);
        map.put("bmiVl", String.valueOf(bmi));
        // Body age is truncated, not rounded: 32.7 is sent as "32".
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
        // The SDK version is prefixed with "AOS_KR_".
        map.put("iotScalSdkVerVl", "AOS_KR_" + DeviceManager.getInstance().getVersion());
        map.put("impedance", impedance);
        try {
            model = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().insertCuAnlInfo(model), new InsertCuAnlCallback(this));
    }

    /** The first result of the day with points shows the reward and the coin screen. */
    public final void onInsertCuAnlInfo(RegInsertCuAnlInfo info) {
        // The reward count is compared as text, so only the exact string "0" counts as no reward.
        String rewardPoint = String.valueOf(info.getResponse().getTodayAtendRewardPointCo());
        AppUtils.showStyledToast(this, "체중 측정이 완료되었습니다.");
        // todayAtendYn still holds the value from before this save, so the congratulations and
        // coin screen appear only for the first record of the day.
        if ("N".equals(todayAtendYn) && !"0".equals(rewardPoint)) {
            TrackerHelper.sendClickEvent("홈", "main", "홈", "체중측정 완료", "");
            DialogHelper.showRedBtnDialogWithTexts(getSupportFragmentManager(), "축하합니다",
                    "체중 측정 및 " + AppUtils.formatNumberString(rewardPoint) + " 뷰티포인트 지급이 완료되었습니다.", (AlertDialogRedBtnFragment.RedBtnConfirmListener) null);
            startActivity(new Intent(this, WeightCoinActivity.class));
            overridePendingTransition(0, 0);
        }
        // Set right away so that a further measurement before the reload already gets the
        // overwrite dialog.
        todayAtendYn = "Y";
        stopMeasure();
        // Stops the session and reloads the same range, which also refreshes the chart and the
        // flag from the server.
        requestWeightMain(pendingKey);
    }

    // ---- accessors for the listener classes ----

    public static String getPendingKey(WeightMainActivity activity) {
        return activity.pendingKey;
    }

    public static void handleInsertCuAnlInfo(WeightMainActivity activity, RegInsertCuAnlInfo info) {
        activity.onInsertCuAnlInfo(info);
    }

    public static void handleScaleList(WeightMainActivity activity, RegScaleList list) {
        activity.onScaleList(list);
    }

    public static void handleWeightMain(WeightMainActivity activity, RegWeightMain main) {
        activity.onWeightMain(main);
    }

    public static void callHandleScaleSettingInfo(WeightMainActivity activity, RegScaleSettingInfo info) {
        activity.onScaleSettingInfo(info);
    }

    public static void setSelectedDayPosition(WeightMainActivity activity, int position) {
        activity.selectDay(position);
    }

    public static ViewPager getViewPager(WeightMainActivity activity) {
        return activity.viewPager;
    }

    public static void setFadeVisible(WeightMainActivity activity, boolean visible) {
        activity.fadeVisible = visible;
    }

    /**
     * Runs the full startMeasure checks, so a listener cannot skip the scale, Bluetooth or
     * permission steps.
     */
    public static void beginMeasure(WeightMainActivity activity) {
        activity.startMeasure();
    }

    /**
     * Reloads the last requested range without the loading dialog that onCreate shows.
     */
    public static void beginRefresh(WeightMainActivity activity) {
        activity.requestWeightMain(activity.pendingKey);
    }

    public static int getCurrentPage(WeightMainActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage(WeightMainActivity activity, int page) {
        activity.currentPage = page;
    }

    public static boolean isPageChanging(WeightMainActivity activity) {
        return activity.pageChanging;
    }

    public static void setPageChanging(WeightMainActivity activity, boolean changing) {
        activity.pageChanging = changing;
    }

    public static void setMeasuring(WeightMainActivity activity, boolean measuring) {
        activity.measuring = measuring;
    }

    /** Redraws the chart pages so the highlight follows the recorded page and day. */
    public static void updateWeekChart(WeightMainActivity activity) {
        if (activity.chartAdapter != null) {
            // The adapter reads the static selection fields again while redrawing, so calling this
            // after they change moves the highlight.
            activity.chartAdapter.notifyDataSetChanged();
        }
    }

    public static int getFirstBluetoothRequestCode() {
        return REQUEST_ENABLE_BT_MEASURE;
    }

    public static int getSecondBluetoothRequestCode() {
        return REQUEST_ENABLE_BT_REFRESH;
    }

    public static void saveMeasureResult(WeightMainActivity activity, double weight, String height, double bmi, double bodyFatRate,
            double waterRate, double musclePercent, double boneWeight, double basalMetabolism, double visceralFat, double proteinRate,
            double skeletalMuscleRate, double bodyAge, double subcutaneousFatRate, String impedance) {
        activity.insertCuAnlInfo(weight, height, bmi, bodyFatRate, waterRate, musclePercent, boneWeight, basalMetabolism, visceralFat,
                proteinRate, skeletalMuscleRate, bodyAge, subcutaneousFatRate, impedance);
    }

    // ---- scale SDK callbacks ----

    /** SDK init result: the registered scales are handed over once it succeeded. */
    @Override
    public void onBleEnabled(boolean isOk) {
        logMessage("SDK init result:" + isOk);
        // At load the SDK starts with measuring false, so a successful init then adds no scales;
        // initScaleManager handles the case where init already happened.
        if (isOk && measuring) {
            addScales();
        }
    }

    @Override
    public void deliver(DeviceInfo scanInfo) {
        logMessage("scanned: " + scanInfo.getName() + " " + scanInfo.getDeviceId());
    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState bleState) {
        logMessage("ble state:" + bleState);
        // Turning Bluetooth off shows the panel only during a measurement, while turning it on
        // hides the panel in every case.
        if (bleState == ICConstant.ICBleState.ICBleStatePoweredOff && measuring) {
            bluetoothLayout.setVisibility(View.VISIBLE);
        } else if (bleState == ICConstant.ICBleState.ICBleStatePoweredOn) {
            bluetoothLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConnectStateChanged(DeviceCommand device, ICConstant.ICDeviceConnectState connectState) {
        logMessage(device + " connect state : " + connectState);
    }

    /** A finished measurement of a registered scale is shown and the first stable non-zero one is offered. */
    @Override
    public void onDataReceived(DeviceCommand measuredDevice, MeasureData data) {
        // Three conditions must hold: the reading is from a registered scale while measuring, it
        // is stable, and it is not zero. Otherwise it is at most shown on screen.
        if (showWeight(measuredDevice, data) && data.isStabilized && data.weightKg != 0.0) {
            onMeasured(data);
        }
    }

    /** Shows a reading of a registered scale while measuring; false for any other reading. */
    public final boolean showWeight(DeviceCommand measuredDevice, MeasureData data) {
        if (!measuring || !isRegistered(measuredDevice)) {
            return false;
        }
        // Rounds to one decimal: 65.26 becomes 652.6, rounds to 653, then 65.3.
        lastWeight = Math.round(data.weightKg * 10.0) / 10.0;
        measureText.setText(String.valueOf(lastWeight));
        return true;
    }

    @Override
    public void onDataReceived(DeviceCommand measuredDevice, RulerConfig rulerData) {
        // A ruler moves on to the next body part after each stable reading, ending at the calf.
        if (rulerData.isEnabled() && rulerData.getBodyPart() != ICConstant.ICRulerBodyPartsType.ICRulerPartsTypeCalf) {
            DeviceManager.getInstance().getWorker().setRulerBodyParts(measuredDevice,
                    ICConstant.ICRulerBodyPartsType.fromValue(rulerData.getBodyPart().getValue() + 1), new MainSettingCodeListener(this));
        }
    }

    @Override
    public void onMeasureStep(DeviceCommand measuredDevice, ICConstant.ICMeasureStep step, Object data) {
        // Weights show as they come; the measurement ends with the body composition from the impedance.
        if (step == ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData) {
            // The step value is cast to MeasureData for both of these steps.
            showWeight(measuredDevice, (MeasureData) data);
        } else if (step == ICConstant.ICMeasureStep.ICMeasureStepMeasureOver) {
            // The final step goes through the same path as a direct measurement callback, so the
            // same registration, stability and non-zero checks apply.
            onDataReceived(measuredDevice, (MeasureData) data);
        } else {
            logMessage(measuredDevice + ": " + step);
        }
    }

    /**
     * The callbacks below are required by the SDK interfaces; this screen takes no action on them.
     */
    @Override
    public void onDataReceived(DeviceCommand deviceInfo, ScaleStatus data) {}

    @Override
    public void onDataReceived(DeviceCommand deviceInfo, WeightData data) {}

    @Override
    public void onDataReceived(DeviceCommand deviceInfo, JumpRopeData data) {}

    @Override
    public void onDataReceived(DeviceCommand deviceInfo, BodyCenterData data) {}

    @Override
    public void onDataReceived(DeviceCommand deviceInfo, FeatureConfig config) {}

    @Override
    public void onWeightUnit(DeviceCommand device, ICConstant.ICWeightUnit unit) {}

    @Override
    public void onRulerUnit(DeviceCommand device, ICConstant.ICRulerUnit unit) {}

    @Override
    public void onKitchenScaleUnit(DeviceCommand device, ICConstant.ICKitchenScaleUnit unit) {}

    @Override
    public void onRulerMeasureMode(DeviceCommand device, ICConstant.ICRulerMeasureMode mode) {}
}
