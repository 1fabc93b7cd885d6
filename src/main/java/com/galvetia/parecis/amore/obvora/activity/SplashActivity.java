/*
 * Runs the startup checks in order: network, then root, then the recorded permission check, then
 * checkAgreement. checkAgreement either tries auto-login or posts SplashLaunchTask with the
 * agreement flag after two seconds. autoLogin needs a stored RSA key, token and index. Without
 * them it posts SplashDeferredLaunchTask; with them it sends loginAuto, handled by
 * SplashAutologinCallback. saveAutoLogin, reached through onAutoLoginSuccess, stores the returned
 * credentials and opens MainActivity with the launch URI. The static helpers wrap instance members
 * for code that holds an activity reference.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.galvetia.parecis.amore.obvora.net.parse.login.auto.RegAutologin;
import com.galvetia.parecis.amore.obvora.net.request.login.SendAutoModel;

import app.screen.SplashDismissClickListener;
import app.screen.SplashExitClickListener;
import app.screen.SplashAgreeClickListener;
import app.screen.SplashPermissionCancelListener;
import app.screen.SplashLaunchTask;
import app.screen.SplashDeferredLaunchTask;
import app.screen.SplashAutologinCallback;
import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.DebugLog;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class SplashActivity extends AppCompatActivity {

    public Intent intent;
    public LoginData loginData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The global tag is reset to the default every time the splash is created.
        BeautyQApp.tag = "FRWD001";

        TrackerHelper.sendPageView("스플래쉬", "Splash");

        // Each blocking check shows a dialog and returns after closing the render span. Later
        // checks and navigation then do not run here, and the dialog's listener handles what comes
        // next.
        if (!AppUtils.isNetworkConnected(this)) {
            DialogHelper.showAlertDialogWithListener(getSupportFragmentManager(),
                    "데이터 차단상태입니다. Wi-Fi를 연결하거나, 데이터 네트워크 설정을 '접속허용'으로 변경하신 후 이용해주세요.",
                    new SplashDismissClickListener(this));
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }

        if (AppUtils.isRooted()) {
            DialogHelper.showAlertDialogWithListener(getSupportFragmentManager(),
                    "루팅된 단말입니다.\n해킹위험이 탐지되어 서비스를 이용하실 수 없습니다.",
                    new SplashExitClickListener(this));
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }

        // Without a recorded permission check, the dialog's agree and cancel listeners take over.
        // Otherwise the flow goes straight to checkAgreement.
        if (!new AppPrefs().hasPermissionCheck(this)) {
            DialogHelper.showPermissionDialog(getSupportFragmentManager(),
                    new SplashAgreeClickListener(this), new SplashPermissionCancelListener(this));
        } else {
            checkAgreement();
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request 9007 records the check and continues. Any other result
        // leaves the user on the splash.
        if (requestCode == 9007 && resultCode == RESULT_OK) {
            new AppPrefs().setPermissionCheck(this, true);
            checkAgreement();
        }
    }


    public final void checkAgreement() {
        if (new AppPrefs().isAutoLoginFrom(this)) {
            autoLogin();
        } else {
            // 2초 후 화면이동
            boolean isAgree = new AppPrefs().isStartAgreed(this);
            DebugLog.log("xxxxxxxxxxx  isAgree "+isAgree);
            // Handler() binds to the calling thread's looper, and the task runs after 2000 ms, so
            // the splash stays up at least two seconds.
            new Handler().postDelayed(new SplashLaunchTask(this, isAgree), 2000);
        }
    }

    public final void autoLogin() {
        // If any of the three stored values is null or empty, the server call is skipped and the
        // deferred launch task runs after two seconds.
        if (TextUtils.isEmpty(AppPrefs.getRsaPublicKey()) ||
                TextUtils.isEmpty(AppPrefs.getAutoToken()) ||
                TextUtils.isEmpty(AppPrefs.getAutoIndex())) {

            boolean isAgree = new AppPrefs().isStartAgreed(this);
            new Handler().postDelayed(new SplashDeferredLaunchTask(this, isAgree), 2000);
            return;
        }

        SendAutoModel autoModel = new SendAutoModel();
        autoModel.setRsaPub(AppPrefs.getRsaPublicKey());
        // Only the RSA public key is set on the request model. The response arrives later through
        // SplashAutologinCallback.
        new AsyncCall().enqueue(NetworkModule.beautyQAPI().loginAuto(autoModel), new SplashAutologinCallback(this));
    }

    public static void proceedToCheck(SplashActivity activity) {
        activity.checkAgreement();
    }

    public static Intent getPendingIntent(SplashActivity activity) {
        return activity.intent;
    }

    public static Intent setPendingIntent(SplashActivity activity, Intent intent) {
        activity.intent = intent;
        // Returns the same intent it stores, so callers can use it inline.
        return intent;
    }

    public static void onAutoLoginSuccess(SplashActivity activity, RegAutologin autologin) {
        activity.saveAutoLogin(autologin);
    }

    /**
     * Stores the token and key index from the response, so a later autoLogin finds all its inputs,
     * then opens MainActivity.
     */
    public final void saveAutoLogin(RegAutologin autologin) {
        loginData = autologin.getResponse();

        TrackerHelper.sendLogin(loginData);

        AppPrefs.setAutoLogin(true); // 자동로그인 사용.
        AppPrefs.setAutoToken(loginData.getToken()); // 자동로그인용 토큰.
        // Appending "" stores the index in its string form.
        AppPrefs.setAutoIndex(loginData.getKeyIndex() + ""); // RSA용 인덱스

        try {
            RSA.decryptKey(loginData.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppPrefs.setUserNumber(String.valueOf(loginData.getMbrNo()));

        intent = new Intent(this, MainActivity.class);
        // Forwards the URI the splash was opened with, so MainActivity gets the same link. The
        // flags then reuse an existing MainActivity and clear the screens above it.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri intentUri = getIntent().getData();
            intent.setData(intentUri);
            DebugLog.log("xxxxxxxxxxxxxx  intentUri"+intentUri.toString());
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        // Finishing removes the splash, so back from MainActivity does not return here.
        finish();
    }
}
