/*
 * Terms consent screen. The start button begins disabled, and the checkbox listener and
 * getStartButton give outside code access to it. Start records the agreement and opens
 * StartSelectActivity. The link opens the terms in CustomWebview, and any other click is forwarded
 * to the checkbox. Back must be pressed twice within two seconds to end the process.
 */
package com.galvetia.parecis.amore.obvora.activity;

import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import app.screen.AgreementCheckListener;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class StartApplicationActivity extends AppCompatActivity implements View.OnClickListener {

    public CheckBox agreeCheckBox;
    public LinearLayout startButton;
    public NotoRegularTextView linkView;
    public Intent intent;

    /**
     * Time of the back press that last showed the exit toast. At 0, the first press always takes
     * the toast branch.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at t stores t and shows the toast. A second press at t+1500 fails this
        // test, since t+1500 ≤ t+2000, and exits. A press at t+2500 shows the toast again and
        // resets the time.
        if(System.currentTimeMillis() > lastBackPressTime + 2000){
            lastBackPressTime = System.currentTimeMillis();
            AppUtils.showStyledToast(this,getString(R.string.app_exit));
        }else if(System.currentTimeMillis() <= lastBackPressTime + 2000){
            finish();
            finishAffinity();
            System.exit(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        TrackerHelper.sendPageView("시작하기", "etc");
        TrackerHelper.sendBannerClick("시작하기", "", "", "Getting Started");

        agreeCheckBox = findViewById(R.id.checkbox);
        agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));

        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        // Nothing in this class enables the button again after this.
        startButton.setEnabled(false);

        linkView = findViewById(R.id.app_start_link);
        linkView.setOnClickListener(this);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public static LinearLayout getStartButton(StartApplicationActivity activity){
        return activity.startButton;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/StartApplicationActivity", "onClick");
        switch (v.getId()){
            case R.id.btn_start:
                // The agreement is recorded before navigating, and finish() drops this screen from
                // the back stack.
                new AppPrefs().setStartAgreed(this, true);
                intent = new Intent(this, StartSelectActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;

            case R.id.app_start_link:
                TrackerHelper.sendPageView("약관본문", "etc");
                intent = new Intent(this, CustomWebview.class);
                intent.putExtra("webUrl", "https://api.beautyshop.example/mw/agree");
                startActivity(intent);
                // Passing (0, 0) turns off the transition animation. This activity stays open, so
                // back returns here.
                overridePendingTransition(0, 0);
                break;
            default:
                // performClick on a checkbox toggles it and fires its change listener, just as a
                // user tap would.
                agreeCheckBox.performClick();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/StartApplicationActivity", "onClick");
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
}
