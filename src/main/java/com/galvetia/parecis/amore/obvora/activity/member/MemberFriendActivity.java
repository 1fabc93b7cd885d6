/*
 * Collects an optional referral code during onboarding, checks it with the server and registers it
 * for the member. When the referral button is pressed, a code that passes the space check is sent
 * by checkRecommender. The check result, handed to onRecommenderChecked, stores the recommender's
 * member number and code and immediately calls registerFriend. That request's result opens a
 * dialog showing rewardAmount before moving to MainActivity. Both requests send an RSA-encrypted
 * JSON body through AsyncCall, with callback objects constructed with this activity. The next
 * button and a back press go straight to MainActivity.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.member.RecommenderCheckVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyFriendVO;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.member.listener.FriendCodeWatcher;
import app.member.listener.MissionCloverCallback;
import app.member.listener.RecommenderCheckCallback;
import app.member.listener.RegMyFriendCallback;
import app.dialog.DialogHelper;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class MemberFriendActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout friendCodeDeleteButton;
    public EditText friendCodeInput;
    public LinearLayout nextButton;
    public LinearLayout clovaButton;
    public Intent nextIntent;
    public NotoRegularTextView friendCodeError;
    public TextView friendDesc;

    public int recommenderMemberSn;
    public String recommenderCode;

    /**
     * Default reward text for the success dialog. setRewardAmount can replace it, so the dialog
     * shows whichever value was set last before it opens.
     */
    public String rewardAmount = "5,000";

    /**
     * These static getters, and the setter below, take the activity as a parameter so that code
     * holding only an activity reference can reach its views and reward text.
     */
    public static LinearLayout getFriendCodeDeleteButton(MemberFriendActivity activity) {
        return activity.friendCodeDeleteButton;
    }

    public static NotoRegularTextView getFriendCodeError(MemberFriendActivity activity) {
        return activity.friendCodeError;
    }

    public static EditText getFriendCodeInput(MemberFriendActivity activity) {
        return activity.friendCodeInput;
    }

    public static LinearLayout getClovaButton(MemberFriendActivity activity) {
        return activity.clovaButton;
    }

    public static String getRewardAmount(MemberFriendActivity activity) {
        return activity.rewardAmount;
    }

    public static TextView getFriendDesc(MemberFriendActivity activity) {
        return activity.friendDesc;
    }

    public static String setRewardAmount(MemberFriendActivity activity, String rewardAmount) {
        activity.rewardAmount = rewardAmount;
        return rewardAmount;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. MainActivity is then started
        // explicitly, and overridePendingTransition(0, 0) turns off the transition animation.
        super.onBackPressed();
        nextIntent = new Intent(this, MainActivity.class);
        startActivity(nextIntent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberFriendActivity", "onClick");
        switch (view.getId()) {
            case R.id.btn_next:
                nextIntent = new Intent(this, MainActivity.class);
                startActivity(nextIntent);
                finish();
                break;
            case R.id.btn_clova:
                // A code containing a space is dropped silently: no request is sent and no error
                // is shown.
                if (isFriendCodeValid()) {
                    checkRecommender();
                }
                break;
            case R.id.friend_code_delete:
                friendCodeInput.setText("");
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberFriendActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_friend);
        TrackerHelper.sendPageView("시작하기_온보딩_약관동의+시작하기_온보딩_약관동의_본인인증_아이디/비밀번호생성_닉네임생성_추천인코드", "etc");
        friendCodeError = (NotoRegularTextView) findViewById(R.id.friend_code_error);
        friendCodeInput = (EditText) findViewById(R.id.friend_code);
        friendCodeDeleteButton = (LinearLayout) findViewById(R.id.friend_code_delete);
        friendDesc = (TextView) findViewById(R.id.friend_des);
        friendCodeDeleteButton.setOnClickListener(this);
        friendCodeInput.addTextChangedListener(new FriendCodeWatcher(this));
        // The clear button is visible only while the field has focus and holds at least one
        // character. Losing focus hides it even when text remains.
        friendCodeInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (friendCodeInput.getText().toString().length() > 0 && hasFocus) {
                friendCodeDeleteButton.setVisibility(View.VISIBLE);
            } else {
                friendCodeDeleteButton.setVisibility(View.GONE);
            }
        });
        nextButton = findViewById(R.id.btn_next);
        clovaButton = findViewById(R.id.btn_clova);
        nextButton.setOnClickListener(this);
        clovaButton.setOnClickListener(this);

        // The referral button starts both disabled and unclickable, so its click branch cannot run
        // until other code turns it back on.
        clovaButton.setEnabled(false);
        clovaButton.setClickable(false);

        // Requested once per creation. The response goes to MissionCloverCallback, which is given
        // this activity.
        loadMissionClover();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    public final boolean isFriendCodeValid() {
        // split("") yields one element per character. For example, "ab c" becomes a, b, space, c,
        // and the loop returns false at the third element. An empty field yields a single empty
        // string and passes. Only the plain space character is rejected, not tabs or newlines.
        String[] separatorValue = friendCodeInput.getText().toString().split("");
        for (int i = 0; i < separatorValue.length; i++) {
            if (separatorValue[i].equals(" ")) {
                return false;
            }
        }
        return true;
    }

    public final void checkRecommender() {
        EncodingRequestModel requestModel = new EncodingRequestModel();
        HashMap<String, String> params = new HashMap<>();
        // Spaces have already been rejected, so trim only strips other leading or trailing
        // whitespace before the code is sent.
        params.put("rcmdrCd", friendCodeInput.getText().toString().trim());
        try {
            // If encryption throws, the stack trace is printed and the default-constructed model
            // is enqueued instead.
            requestModel = RSA.encryptRequestBody(new JSONObject(params).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().myCheckRecomender(requestModel), new RecommenderCheckCallback(this));
    }

    /**
     * 회원의 추천인을 등록한다
     */
    public final void registerFriend() {
        EncodingRequestModel requestModel = new EncodingRequestModel();
        HashMap<String, String> params = new HashMap<>();
        // Both values are set by onRecommenderChecked. If this ran before that, they would still
        // be 0 and null.
        params.put("rcmMbrSn", String.valueOf(recommenderMemberSn));
        params.put("rcmdrCd", recommenderCode);
        try {
            requestModel = RSA.encryptRequestBody(new JSONObject(params).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().registMyFriend(requestModel), new RegMyFriendCallback(this));
    }

    /**
     * These static entry points forward a parsed response to the matching instance handler of the
     * given activity.
     */
    public static void handleRecommenderCheck(MemberFriendActivity activity, RecommenderCheckVO vo) {
        activity.onRecommenderChecked(vo);
    }

    public static void handleRegisterFriend(MemberFriendActivity activity, RegMyFriendVO vo) {
        activity.showRegisterFriendResult(vo);
    }

    public final void onRecommenderChecked(RecommenderCheckVO data) {
        friendCodeError.setVisibility(View.GONE);
        // Storing the member number and code must come before registerFriend, which reads both
        // fields to build its request.
        recommenderMemberSn = data.getResponse().getRcmMbrSn();
        recommenderCode = data.getResponse().getRcmdrCd();
        registerFriend();
    }

    public final void showRegisterFriendResult(RegMyFriendVO data) {
        // rewardAmount is inserted into the message when the dialog is built. Confirming the
        // dialog opens MainActivity and finishes this screen.
        DialogHelper.showAlertDialogWithListener(getSupportFragmentManager(), String.format("%s 클로버가 지급되었습니다.\n이후 서비스 활동에 따른 리워드 발생 시, 친구와 모두에게 지급 됩니다.", rewardAmount), view -> {
            nextIntent = new Intent(this, MainActivity.class);
            startActivity(nextIntent);
            finish();
        });
    }

    public final void loadMissionClover() {
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getMissionCloverCo("0402"), new MissionCloverCallback(this));
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
