/*
 * Shows the member name received through intent extras and lets the user either go on to ID and
 * password creation or abandon setup. The userName and phoneNumber extras read in onCreate are
 * passed on unchanged to MemberIDPWActivity by both the join button and the confirmation dialog.
 * Back presses and the next button open a confirmation dialog instead of leaving the screen.
 * onCreate, onStart and onResume are each wrapped in IMQAMpmAgent render start and end calls.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartApplicationActivity;

import app.dialog.DialogHelper;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class MemberCombineActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView userNameView;
    public String userName;
    public String phoneNumber;
    public Intent nextIntent;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the system back action never closes this screen by
        // itself and the dialog is the only way out. The first listener builds the same join
        // intent as the btn_join branch, and the second returns to the start screen.
        DialogHelper.showConfirmRedDialogWithCancel(getSupportFragmentManager(), "멤버십 설정을 취소하시겠습니까?", "누리 통합 멤버십 설정을 하지 않으시면 서비스를 이용할 수 없습니다.", "취소", "설정",
                view -> {
                    nextIntent = new Intent(this, MemberIDPWActivity.class);
                    nextIntent.putExtra("userName", userName);
                    nextIntent.putExtra("phoneNumber", phoneNumber);
                    startActivity(nextIntent);
                    finish();
                }, view -> {
                    nextIntent = new Intent(this, StartApplicationActivity.class);
                    // NEW_TASK combined with CLEAR_TASK finishes every activity in the current
                    // task before the start screen launches, which is why this branch needs no
                    // finish() call.
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(nextIntent);
                });
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberCombineActivity", "onClick");
        switch (view.getId()) {
            case R.id.btn_next:
                // The next button shares the back-press path, so it also asks for confirmation
                // rather than skipping ahead.
                onBackPressed();
                break;
            case R.id.btn_join:
                nextIntent = new Intent(this, MemberIDPWActivity.class);
                nextIntent.putExtra("userName", userName);
                nextIntent.putExtra("phoneNumber", phoneNumber);
                startActivity(nextIntent);
                // finish() removes this screen, so returning from the ID and password step does
                // not land here again.
                finish();
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberCombineActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_combine);
        TrackerHelper.sendPageView("시작하기_온보딩_약관동의+시작하기_온보딩_약관동의_본인인증_통합회원전환가입안내", "etc");

        // When an intent exists but lacks the extras, getStringExtra returns null. The
        // empty-string defaults apply only when there is no intent at all.
        Intent _intent = getIntent();
        if (_intent != null) {
            userName = _intent.getStringExtra("userName");
            phoneNumber = _intent.getStringExtra("phoneNumber");
        } else {
            userName = "";
            phoneNumber = "";
        }
        userNameView = (TextView) findViewById(R.id.user_name);
        userNameView.setText(userName);

        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.btn_join).setOnClickListener(this);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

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
