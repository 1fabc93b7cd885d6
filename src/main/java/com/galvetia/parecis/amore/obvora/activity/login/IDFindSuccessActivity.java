/*
 * Shows the member ID found by IDFindActivity and can ask the server to text that ID to the user.
 * onCreate reads the ID, certNum and encCI from the intent extras and puts the ID on screen.
 * requestSendId later sends certNum and encCI, and its reply goes to IdFindSuccessCallback with
 * this activity. The shown success handler only raises a toast.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import CustomTextView.NotoMediumTextView;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;
import com.galvetia.parecis.amore.obvora.net.request.member.SendSendSmsMbrIdModel;

import app.login.callbacks.IdFindSuccessCallback;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class IDFindSuccessActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public LinearLayout idPhoneButton, loginButton;
    /**
     * These are filled from the extras in onCreate. getStringExtra returns null for a missing key,
     * so they can be null even when the intent exists.
     */
    public String foundId, certNum, encCI;
    public NotoMediumTextView findIdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_find_success);

        TrackerHelper.sendPageView("아이디 찾기 안내", "etc");

        if (getIntent() != null) {
            foundId = getIntent().getStringExtra("ID");
            certNum = getIntent().getStringExtra("certNum");
            encCI = getIntent().getStringExtra("encCI");
        } else {
            // The empty-string fallback applies only when there is no intent at all.
            foundId = "";
            certNum = "";
            encCI = "";
        }
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        findIdText = (NotoMediumTextView) findViewById(R.id.find_id);
        // The found ID is shown as received, with no formatting.
        findIdText.setText(foundId);
        idPhoneButton = (LinearLayout) findViewById(R.id.btn_id_phone);
        idPhoneButton.setOnClickListener(this);
        loginButton = (LinearLayout) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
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
    public void onBackPressed() {
        super.onBackPressed();
        // Zero resource ids turn off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/login/IDFindSuccessActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.btn_id_phone:
                requestSendId();
                break;
            case R.id.btn_login:
                // IDFindActivity finished itself before opening this screen, so finishing here
                // returns to whatever screen lay beneath that one.
                finish();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/login/IDFindSuccessActivity", "onClick");
    }

    public final void requestSendId() {
        // certNum and encCI are the values IDFindActivity got from verification, sent here
        // unchanged.
        SendSendSmsMbrIdModel sendSendSmsMbrIdModel = new SendSendSmsMbrIdModel();
        sendSendSmsMbrIdModel.setCertNum(certNum);
        sendSendSmsMbrIdModel.setEncCI(encCI);
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().sendSmsMbrId(sendSendSmsMbrIdModel), new IdFindSuccessCallback(this));
    }

    // 아이디 문자 발송 완료
    public final void onSendSmsMbrIdSuccess(RegMyProfileVO vo) {
        // Only a toast is shown; the screen and its fields stay as they are.
        AppUtils.showStyledToast(this, "요청하신 아이디가 발송되었습니다.");
    }

}
