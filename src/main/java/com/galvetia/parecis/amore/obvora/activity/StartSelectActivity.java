/*
 * Onboarding start screen that sends each of four buttons to a different login or sign-up activity
 * and records tracker events for the page and each tap. Taps less than 500 ms after the previous
 * tap are ignored. A back press shows a toast, and a second one within 2 seconds ends the app.
 * Each lifecycle callback and click is wrapped in matching start/end calls to the monitoring
 * agent.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.IDLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.login.KakaoLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.login.PhoneNumberLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.member.MemberTermsActivity;

import app.screen.SelectInitRunnable;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class StartSelectActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Uptime of the latest tap on any button, checked against by the next tap. Starting at 0 lets
     * the first tap through.
     */
    public long lastClickUptime = 0;
    public long lastBackPressTime = 0;
    /**
     * Holds the most recently launched intent; each click case replaces it before starting the
     * activity.
     */
    public Intent intent;

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last, only records its time and shows
        // the exit toast. Example: presses at 10000 and 11500 exit, but a second press at 12500
        // shows the toast again.
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis();
            AppUtils.showStyledToast(this, getString(R.string.app_exit));
            return;
        }
        // A press within the window closes this activity and its task's activities, then ends the
        // process.
        if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
            finish();
            finishAffinity();
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {

        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/StartSelectActivity", "onClick");
        // 0.5초 이내에 아무 동작 하지 않도록(커스텀 더블클릭)
        long clickUptime = SystemClock.uptimeMillis();
        // The time is stored even when the tap is ignored, so taps at 1000, 1400 and 2000 ms run
        // only the first and third.
        long timeDiff = clickUptime - lastClickUptime;
        lastClickUptime = clickUptime;
        if (timeDiff > 500) {
            switch (v.getId()) {
                case R.id.btn_phone_start:
                    TrackerHelper.sendClickEvent("시작하기_온보딩", "etc", "로그인", "휴대폰 번호로 로그인", "");
                    intent = new Intent(this, PhoneNumberLoginActivity.class);
                    startActivity(intent);
                    break;

                case R.id.btn_id_start:

                    TrackerHelper.sendClickEvent("시작하기_온보딩", "etc", "로그인", "뷰티포인트 계정으로 로그인", "");
                    intent = new Intent(this, IDLoginActivity.class);
                    startActivity(intent);
                    break;

                case R.id.btn_first_start:
                    TrackerHelper.sendClickEvent("시작하기_온보딩", "etc", "로그인", "뷰티포인트 회원가입", "");
                    intent = new Intent(this, MemberTermsActivity.class);
                    // The sign-up flow starts with progress value 0.
                    intent.putExtra("progressValue", 0);
                    startActivity(intent);
                    break;

                // Unlike the other buttons, this one sends no tracker event.
                case R.id.btn_kakao_start:
                    intent = new Intent(this, KakaoLoginActivity.class);
                    startActivity(intent);
                    break;
            }

        }
        // Runs whether or not the tap was handled, closing the event opened at the start.
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/StartSelectActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_select);
        TrackerHelper.sendPageView("시작하기_온보딩", "etc");
        TrackerHelper.sendBannerClick("온보딩", "", "", "Onboarding");

        // All four buttons share this listener, and onClick tells them apart by view id.
        findViewById(R.id.btn_phone_start).setOnClickListener(this);
        findViewById(R.id.btn_id_start).setOnClickListener(this);
        findViewById(R.id.btn_first_start).setOnClickListener(this);
        findViewById(R.id.btn_kakao_start).setOnClickListener(this);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);

        super.onResume();
        // Posted again on every resume and not cancelled, so the runnable can still run after the
        // screen has moved on within 500 ms.
        new Handler().postDelayed(new SelectInitRunnable(this), 500);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);

    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);

        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
