/*
 * Runs the membership withdrawal screen, where the user ticks an agreement box, picks a reason,
 * types the password and optionally adds comments. The leave button is enabled only when
 * validateForm accepts that input. The screen first fetches and shows the point balances. A leave
 * tap sends only the encrypted password for checking, while requestSecession later builds and
 * encrypts the full withdrawal request from the fields as they stand at that moment. Listener and
 * callback objects are each constructed with this activity, and handleSecessionDone clears local
 * tracking data and auth keys once the server replies.
 */
package com.galvetia.parecis.amore.obvora.activity.my.setting;

import CustomTextView.NotoBoldTextView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.MyDto;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyFriendVO;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.setting.listener.LeaveTextWatcher;
import app.setting.listener.MemberLeaveCheckListener;
import app.setting.listener.MemberLeaveCloseListener;
import app.setting.listener.MemberLeaveCommonCallback;
import app.setting.listener.MemberLeaveConfirmListener;
import app.setting.listener.MemberLeaveFriendCallback;
import app.setting.listener.MemberLeaveReasonListener;
import app.setting.listener.MemberLeaveResponseCallback;
import app.setting.listener.MemberLeaveSubmitListener;
import app.dialog.DialogHelper;
import app.util.TrackerHelper;
import app.util.DebugLog;
import app.util.AppPrefs;
import app.util.AppUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class MemberLeaveActivity extends AppCompatActivity implements View.OnClickListener {
    // View Components
    public ImageView backButton;
    public CheckBox agreeCheckBox;
    public EditText passwordText;
    public RadioGroup reasonGroup;
    public EditText commentsText;
    public EditText otherCommentsText;
    public NotoBoldTextView pointText;
    public NotoBoldTextView cubicText;
    public LinearLayout leaveButtonLayout;
    // State Variables
    public String reasonCode;
    /**
     * Free-text reason, sent as wtrsEtc alongside reasonCode as wtrsCd. validateForm overwrites it
     * with the comments box text only while reasonCode is "99"; otherwise it keeps whatever
     * setReasonEtc last stored.
     */
    public String reasonEtc;
    /**
     * Set by showPoints from the point inquiry response, and null until that response has been
     * applied.
     */
    public MyDto profile;
    /**
     * Only stored and returned by the static setter and getter below; no other method in this
     * class reads it.
     */
    public Intent savedIntent;

    /**
     * One watcher instance is added to both the comments box and the password box, so edits to
     * either reach the same LeaveTextWatcher.
     */
    public TextWatcher textWatcher = new LeaveTextWatcher(this);

    /**
     * The static helpers below take the activity as an explicit argument and forward to its method
     * or field. The set helpers return the value they stored, so a caller can use it inline.
     */
    public static boolean runValidateForm(MemberLeaveActivity activity) {
        return activity.validateForm();
    }

    public static String setReasonEtc(MemberLeaveActivity activity, String reasonEtc) {
        activity.reasonEtc = reasonEtc;
        return reasonEtc;
    }

    public static Intent getSavedIntent(MemberLeaveActivity activity) {
        return activity.savedIntent;
    }

    public static void runRequestSecession(MemberLeaveActivity activity) {
        activity.requestSecession();
    }

    public static String setReasonCode(MemberLeaveActivity activity, String reasonCode) {
        activity.reasonCode = reasonCode;
        return reasonCode;
    }

    public static EditText getCommentsText(MemberLeaveActivity activity) {
        return activity.commentsText;
    }

    public static void runShowPoints(MemberLeaveActivity activity, RegMyFriendVO friend) {
        activity.showPoints(friend);
    }

    public static void runHandleSecessionDone(MemberLeaveActivity activity, CommonResponse response) {
        activity.handleSecessionDone(response);
    }

    public static Intent setSavedIntent(MemberLeaveActivity activity, Intent intent) {
        activity.savedIntent = intent;
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render-timing agent brackets the whole creation, so the measured span covers layout
        // inflation, view binding and the point request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_leave);

        TrackerHelper.sendPageView("회원탈퇴", "Withdrawal");

        // 뒤로가기 버튼
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        pointText = (NotoBoldTextView) findViewById(R.id.leave_point);
        cubicText = (NotoBoldTextView) findViewById(R.id.leave_cubic);

        agreeCheckBox = (CheckBox) findViewById(R.id.btn_check);
        agreeCheckBox.setOnCheckedChangeListener(new MemberLeaveCheckListener(this));

        reasonGroup = (RadioGroup) findViewById(R.id.radioGroupView);
        reasonGroup.setOnCheckedChangeListener(new MemberLeaveReasonListener(this));

        commentsText = (EditText) findViewById(R.id.comments_txt);
        commentsText.addTextChangedListener(textWatcher);

        otherCommentsText = (EditText) findViewById(R.id.comments_other_txt);

        passwordText = (EditText) findViewById(R.id.password);
        passwordText.addTextChangedListener(textWatcher);

        leaveButtonLayout = (LinearLayout) findViewById(R.id.btn_leave);
        leaveButtonLayout.setOnClickListener(this);
        // Starts disabled, and only validateForm turns it on once the agreement, password and
        // reason rules pass.
        leaveButtonLayout.setEnabled(false);

        // Point balances are requested as soon as pointText and cubicText are bound;
        // MemberLeaveFriendCallback receives the reply, and runShowPoints is the helper that
        // forwards a result to showPoints.
        loadMyPoint();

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
        finish();
    }

    @Override
    public void onClick(View v) {
        // Event timing brackets the switch, so clicks on any other view fall through and are only
        // timed.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/setting/MemberLeaveActivity", "onClick");

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_leave:
                // Only the password is sent here. The withdrawal request itself is built later in
                // requestSecession from the fields as they stand then.
                checkPassword(passwordText.getText().toString().trim());
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/setting/MemberLeaveActivity", "onClick");
    }

    /**
     * Builds a one-entry JSON map holding the trimmed password, encrypts it with
     * RSA.encryptRequestBody and enqueues checkMyPassword with MemberLeaveResponseCallback. If
     * building or encrypting throws, the stack trace is printed and the call still goes out with
     * the default-constructed EncodingRequestModel.
     */
    public final void checkPassword(String password) {
        String encRegUserCd = "";

        EncodingRequestModel param = new EncodingRequestModel();
        HashMap<String, String> bodyText = new HashMap<>();
        bodyText.put("intgrMbrPwdEncr", password.trim());

        try {
            JSONObject jsonObject = new JSONObject(bodyText);
            encRegUserCd = jsonObject.toString();

            param = RSA.encryptRequestBody(encRegUserCd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().checkMyPassword(param), new MemberLeaveResponseCallback(this));
    }

    public final void loadMyPoint(){
        // Uses the encryptBeautyQAPI builder, while the password and withdrawal calls use
        // beautyQAPI.
        new AsyncCall<RegMyFriendVO>().enqueue(NetworkModule.encryptBeautyQAPI().inquireMyPoint(), new MemberLeaveFriendCallback(this));
    }
    /**
     * Keeps the response DTO in profile, then appends "P" to the formatted beauty point and " c"
     * to the formatted count.
     */
    public final void showPoints(RegMyFriendVO friend) {
        profile = friend.getResponse();
        pointText.setText(AppUtils.formatNumber(profile.getBeautyPoint()) + "P");
        cubicText.setText(AppUtils.formatNumber(profile.getCurrClvaCnt()) + " c");
    }
    /**
     * Recomputes the leave button state from the current input and returns the same answer. It
     * returns true only when the box is ticked, the trimmed password is non-empty and a reason
     * code is set; reason "99" also requires non-empty comments. Example: ticked box, password
     * "ab", code "99" and empty comments give a disabled button and false. Typing "x" into the
     * comments then gives an enabled button and true.
     */
    public final boolean validateForm() {
        // The password is shown as a fixed mask; the log prints the agreement state, reasonEtc and
        // reasonCode.
        DebugLog.log("xxxxxxxxxx" + agreeCheckBox.isChecked()
                + "  "
                + "****"
                + "  "
                + reasonEtc
                + "  "
                + reasonCode
        );

        if (agreeCheckBox.isChecked()
                && passwordText.getText().toString().trim().length() > 0
                && !TextUtils.isEmpty(reasonCode)) {

            if ("99".equals(reasonCode)) {
                // Copied untrimmed, so comments made only of spaces still count as non-empty and
                // are later sent as wtrsEtc.
                reasonEtc = commentsText.getText().toString();

                if (!TextUtils.isEmpty(reasonEtc)) {
                    leaveButtonLayout.setEnabled(true);
                    return true;
                } else {
                    leaveButtonLayout.setEnabled(false);
                }
            } else {
                leaveButtonLayout.setEnabled(true);
                return true;
            }
        } else {
            leaveButtonLayout.setEnabled(false);
        }
        return false;
    }

    /**
     * Shows the final confirmation dialog, with MemberLeaveCloseListener and
     * MemberLeaveSubmitListener as the handlers for its two buttons.
     */
    public void confirmWithdrawal() {
        TrackerHelper.sendPageView("회원탈퇴 확인", "Confirm membership withdrawal");
        DialogHelper.showConfirmRedDialogWithCancel(
                getSupportFragmentManager(),
                "정말로 탈퇴 하시겠습니까?",
                "탈퇴하시면 등록된 모든 정보가 삭제되며 복구할 수 없습니다. 30일 간 샘플뷰티 통합회원 재가입이 불가하며, 지금까지 적립하신 뷰티포인트와 클로버 모두 소멸됩니다.",
                "정말로 탈퇴하기",
                "더 써보기",
                new MemberLeaveCloseListener(this),
                new MemberLeaveSubmitListener(this)
        );
    }

    /**
     * Reads every field at call time, so edits made after the leave tap are included: the trimmed
     * password, reasonCode, reasonEtc and the trimmed second comments box. Encryption failure is
     * handled as in checkPassword, and the reply goes to MemberLeaveCommonCallback.
     */
    public final void requestSecession() {
        String encRegUserCd = "";

        EncodingRequestModel param = new EncodingRequestModel();
        HashMap<String, String> bodyText = new HashMap<>();
        bodyText.put("intgrMbrPwdEncr", passwordText.getText().toString().trim());
        bodyText.put("wtrsCd", reasonCode);
        bodyText.put("wtrsEtc", reasonEtc);
        bodyText.put("wtrsTxt", otherCommentsText.getText().toString().trim());

        try {
            JSONObject jsonObject = new JSONObject(bodyText);
            encRegUserCd = jsonObject.toString();

            param = RSA.encryptRequestBody(encRegUserCd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().requestSecession(param), new MemberLeaveCommonCallback(this));
    }

    public final void handleSecessionDone(final CommonResponse response) {
        TrackerHelper.sendPageView("회원탈퇴 완료", "Member withdrawal completed");
        // Tracking identity and stored auth keys are cleared before the dialog appears, so the
        // local session is gone however the dialog is closed.
        TrackerHelper.resetUserData();
        AppPrefs.clearAuthKeys();
        DialogHelper.showRedBtnDialog(
                getSupportFragmentManager(),
                "회원 탈퇴가 완료되었습니다.",
                new MemberLeaveConfirmListener(this)
        );

    }


}
