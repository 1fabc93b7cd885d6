/*
 * Shows an existing member's name, ID and join date taken from intent extras, with a single button
 * that returns to the start-select screen. All setup happens in onCreate, and onClick handles only
 * that button.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import CustomTextView.NotoMediumTextView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class MemberJoinActivity extends AppCompatActivity implements View.OnClickListener {

    //  intent 정의
    public Intent loginIntent;

    //  레이아웃 정의
    public LinearLayout loginButton;
    public NotoMediumTextView userNameText;
    public NotoMediumTextView userIdText;
    public NotoMediumTextView userDateText;

    public String userName;
    public String userId;
    public String userDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_join);
        TrackerHelper.sendPageView("시작하기_온보딩_약관동의+시작하기_온보딩_약관동의_본인인증_기회원가입안내", "etc");

        if (getIntent() != null) {
            // Extras are read with the keys user_name, user_id and user_date; the else branch
            // covers only a null intent.
            userName = getIntent().getStringExtra("user_name");
            userId = getIntent().getStringExtra("user_id");
            userDate = getIntent().getStringExtra("user_date");
        } else {
            userName = "";
            userId = "";
            userDate = "";
        }

        // 주요 변수 할당
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        userNameText = findViewById(R.id.user_name);
        userIdText = findViewById(R.id.user_id);
        userDateText = findViewById(R.id.user_date);

        userNameText.setText(userName);
        userIdText.setText(userId);
        // user_date must be non-null and at least eight characters long. Characters 0-3, 4-5 and
        // 6-7 are joined with dots, so 12345678 becomes 1234.56.78; a shorter value makes
        // substring throw.
        userDateText.setText(userDate.substring(0, 4) + "." + userDate.substring(4, 6) + "." + userDate.substring(6, 8));

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberJoinActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_login:
                //  홈 화면으로 이동
                loginIntent = new Intent(MemberJoinActivity.this, StartSelectActivity.class);
                // With CLEAR_TOP and SINGLE_TOP together, if StartSelectActivity is already in the
                // task, the activities above it are closed and that existing instance receives the
                // intent instead of a new one being created.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                // finish() also ends this screen for the case where there was no earlier instance
                // to clear back to.
                finish();
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberJoinActivity", "onClick");
    }


    @Override
    public void onBackPressed() {
        // 뒤로가기 버튼
        super.onBackPressed();
        return;
    }


    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
