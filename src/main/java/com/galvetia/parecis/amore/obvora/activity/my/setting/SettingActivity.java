/*
 * Settings screen that restores the auto-login choice from AppPrefs and opens the terms, push and
 * member-leave screens. It also logs the user out and offers a store link when the server reports
 * a newer app version. The version flow runs requestAppVersion, then handleAppVersion and
 * checkVersion, which calls showVersionUpdate to switch between the update button and the
 * newest-version text. The auto-login checkbox reports changes to SettingSwitchListener, and
 * handleAutoLoginChange and changeAutoLogin send a new value in an encrypted request.
 */
package com.galvetia.parecis.amore.obvora.activity.my.setting;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.setting.RegAppVersionVO;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.setting.listener.AppVersionCallback;
import app.setting.listener.SettingCommonCallback;
import app.setting.listener.SettingSwitchListener;
import app.util.AppPrefs;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public LinearLayout provisionTitle, pushTitle;
    public NotoMediumTextView currentVersionText;
    public NotoRegularTextView newestVersionText;
    public LinearLayout versionButton, memberLeaveButton, logoutButton;
    public CheckBox autoLoginCheck;

    public RegAppVersionVO.MyVersion myVersion;
    public Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        TrackerHelper.sendPageView("\uc124\uc815", "Settings");

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        autoLoginCheck = (CheckBox) findViewById(R.id.btn_check);
        // The saved value is applied before the listener is attached, so restoring it fires no
        // change callback and no server request.
        autoLoginCheck.setChecked(AppPrefs.isAutoLogin());
        autoLoginCheck.setOnCheckedChangeListener(new SettingSwitchListener(this));

        pushTitle = (LinearLayout) findViewById(R.id.setting_push_title);
        pushTitle.setOnClickListener(this);
        provisionTitle = (LinearLayout) findViewById(R.id.setting_provision_title);
        provisionTitle.setOnClickListener(this);

        currentVersionText = (NotoMediumTextView) findViewById(R.id.current_version);
        // The displayed version is a literal that must stay in step with the one checkVersion
        // parses.
        currentVersionText.setText("V 2.04.23");

        newestVersionText = (NotoRegularTextView) findViewById(R.id.newwest_version);

        versionButton = (LinearLayout) findViewById(R.id.setting_version_btn);

        // The update button starts hidden, and only checkVersion can show it once the server
        // replies.
        versionButton.setVisibility(View.GONE);

        versionButton.setOnClickListener(this);

        memberLeaveButton = (LinearLayout) findViewById(R.id.member_leave);
        memberLeaveButton.setOnClickListener(this);

        logoutButton = (LinearLayout) findViewById(R.id.setting_logout_title);
        logoutButton.setOnClickListener(this);

        requestAppVersion();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onClick(View v) {
        // Every click runs between a startEvent and endEvent pair tagged with this class and
        // method, since no branch returns early.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/setting/SettingActivity","onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            // Opens the store page through the market scheme. If no app handles that scheme, the
            // ActivityNotFoundException leads to the web store address for the same package.
            // Afterwards finishAffinity closes the app's current activity and those below it in
            // its task.
            case R.id.setting_version_btn:
                final String appPackageName = this.getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

                // Passed the app's current activity, cast to AppCompatActivity.
                ActivityCompat.finishAffinity((AppCompatActivity) BeautyQApp.getInstance().getCurrentActivity());

                break;

            case R.id.setting_provision_title:
                intent = new Intent(this, SelectProvisionAgreeActivity.class);
                startActivity(intent);
                break;

            case R.id.setting_push_title:
                intent = new Intent(this, PushAgreeActivity.class);
                startActivity(intent);
                break;

            case R.id.member_leave:
                startActivity(new Intent(this, MemberLeaveActivity.class));
                break;

            // Logout clears tracking user data and stored auth keys before launching the splash
            // screen. NEW_TASK with CLEAR_TASK removes the existing activities in the task so back
            // cannot return to them, and this activity finishes as well.
            case R.id.setting_logout_title:

                TrackerHelper.resetUserData();
                AppPrefs.clearAuthKeys();

                Intent mainIntent = new Intent(this, SplashActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/setting/SettingActivity","onClick");
    }

    /**
     * Asks the server for version info; the reply goes to an AppVersionCallback built with this
     * activity.
     */
    public final void requestAppVersion() {
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().appVersion(), new AppVersionCallback(this));
    }

    /**
     * Static entry point that hands the version response to checkVersion.
     */
    public static void handleAppVersion(SettingActivity activity, RegAppVersionVO resultvO) {
        activity.checkVersion(resultvO);
    }

    // Shows the update button when the server reports a newer version than the installed one
    public final void checkVersion(RegAppVersionVO resultvO) {

        // Both versions are split on dots and their first three parts parsed as ints, so the
        // installed "2.04.23" gives 2, 4 and 23.
        try {
            myVersion = resultvO.getResponse();
            String[] myArray = "2.04.23".split("\\.");
            String[] currArray = myVersion.getCurr_version().split("\\.");

            int m1, m2, m3, c1, c2, c3;
            m1 = Integer.parseInt(myArray[0]);
            m2 = Integer.parseInt(myArray[1]);
            m3 = Integer.parseInt(myArray[2]);
            c1 = Integer.parseInt(currArray[0]);
            c2 = Integer.parseInt(currArray[1]);
            c3 = Integer.parseInt(currArray[2]);

            // The checks run in order and the first match shows the button: major lower, else
            // minor lower, else equal minor with a lower patch. A server "2.04.30" reaches the
            // third test (4 equals 4 and 23 < 30) and shows the button, while "2.04.23" passes
            // none and the button stays hidden.
            if (m1 < c1) {
                showVersionUpdate(true);
                return;
            }
            if (m2 < c2) {
                showVersionUpdate(true);
                return;
            }
            if (m2 == c2 && m3 < c3) {
                showVersionUpdate(true);
                return;
            }

        } catch (Exception e) {
            // A missing field, fewer than three parts or a non-numeric part lands here and leaves
            // the button hidden.
            e.printStackTrace();
            showVersionUpdate(false);
        }
        showVersionUpdate(false);
    }

    /**
     * After each call, exactly one of the update button and the newest-version text is visible.
     */
    public final void showVersionUpdate(boolean update) {
        if (update) {
            versionButton.setVisibility(View.VISIBLE);
            newestVersionText.setVisibility(View.GONE);
        } else {
            versionButton.setVisibility(View.GONE);
            newestVersionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry point that passes a new auto-login value to changeAutoLogin.
     */
    public static void handleAutoLoginChange(SettingActivity activity, String autoLoginYN) {
        activity.changeAutoLogin(autoLoginYN);
    }

    /**
     * Static entry point for the auto-login response, forwarding it to onAutoLoginChanged.
     */
    public static void handleAutoLoginResponse(SettingActivity activity, CommonResponse commonResponse) {
        activity.onAutoLoginChanged(commonResponse);
    }

    /**
     * Sends the value as JSON under the key autoLoginYn, encrypted into the request model. If
     * encryption throws, the empty model created first is sent. The reply goes to
     * SettingCommonCallback.
     */
    public final void changeAutoLogin(String autoLoginYN) {

        EncodingRequestModel encodingRequestModel = new EncodingRequestModel();
        HashMap<String, Object> map = new HashMap<>();
        map.put("autoLoginYn", autoLoginYN);
        try {
            encodingRequestModel = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("dev new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().changeAutoLoginYn(encodingRequestModel), new SettingCommonCallback(this));

    }

    /**
     * Gives static callers the auto-login checkbox, which is null until onCreate has run.
     */
    public static CheckBox getAutoLoginCheck(SettingActivity settingActivity) {
        return settingActivity.autoLoginCheck;
    }

    /**
     * The response is received, but nothing is done with it.
     */
    public final void onAutoLoginChanged(CommonResponse commonResponse) {
    }

    @Override
    public void onResume() {
        // Wraps the super call in matching start and end render marks for the resumed stage, as
        // onStart does for the started stage.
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
