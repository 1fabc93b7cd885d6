/*
 * Runs the find-ID flow. The user fills in name, birth date, phone, gender, nationality and
 * carrier, then requests an SMS code and types it in. Once the code is verified, the app looks up
 * the member ID and opens IDFindSuccessActivity. Each request goes through AsyncCall with a
 * callback object that is handed this activity, and the onXxxSuccess methods carry each result to
 * the next step. check1–check3 are saved after a code is sent and echoed by both resend and
 * verify; encCI and certNum are saved after verification and feed the ID lookup and the next
 * screen. A single countDownTimer is restarted on every send and cancelled when the screen is
 * destroyed.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsResponse;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsResponse;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendReCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendVerifyCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendFindOutMbrIdModel;

import app.dialog.DialogHelper;
import app.dialog.ListSelectDialog;
import app.login.callbacks.IdFindBlockClickListener;
import app.login.callbacks.IdFindCallback;
import app.login.callbacks.IdFindCodeWatcher;
import app.login.callbacks.IdFindCountdownTimer;
import app.login.callbacks.IdFindEnableRunnable;
import app.login.callbacks.IdFindNameWatcher;
import app.login.callbacks.IdFindBirthdayWatcher;
import app.login.callbacks.IdFindItemSelectListener;
import app.login.callbacks.IdFindPhoneWatcher;
import app.login.callbacks.IdFindSendCertCallback;
import app.login.callbacks.IdFindSendCertRetryCallback;
import app.login.callbacks.IdFindTextColorRunnable;
import app.login.callbacks.IdFindVerifyCertCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Arrays;

public class IDFindActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView genderText, nationalityText;
    public EditText nameEdit, birthdayEdit, phoneEdit, certNumberEdit;
    public LinearLayout certNumberLayout, findButton, resendButton, idFindButton;
    public NotoRegularTextView certTimeText, telecomSelectText;
    public RelativeLayout telecomPicker;
    public TextView resendText;
    public View nameDeleteButton, birthdayDeleteButton, phoneDeleteButton, certDeleteButton;
    public CountDownTimer countDownTimer;
    /**
     * gender and nation are the codes sent in sendCertSms. gender defaults to 1, which is also
     * what the gender dialog gives its first item. nation takes the chosen dialog position.
     */
    public int gender = 1, nation = 0;
    /**
     * The code timer runs 181000 ms, which is 181 seconds, with a 1000 ms interval, so it ticks
     * about once per second.
     */
    public int timeoutMillis = 181000, intervalMillis = 1000;
    /**
     * When true, the next resend tap issues a fresh sendCertSms instead of resendCertSms, and the
     * flag drops back to false.
     */
    public boolean resendFlag = false;
    public SendCertSmsResponse sendCertSmsResponse;
    public VerifyCertSmsResponse verifyCertSmsResponse;
    public ProfileData profileData;
    public Intent nextIntent;
    public String telecom;
    public ArrayList<String> telecomSelectNames = null;
    /**
     * Both are set from the verify response, then sent by findOutMbrId and passed on to the
     * success screen as extras.
     */
    public String certNum, encCI;
    public ArrayList<String> telecomNames = null;
    /**
     * These hold the values from the latest send-code response and are echoed back in resend and
     * verify requests. They stay 0 until a send succeeds.
     */
    public int check1, check2, check3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_find);

        // Page-view and banner-click events are reported once per creation, before any view is
        // bound.
        TrackerHelper.sendPageView("온보딩_아이디/비밀번호로그인_아이디찾기","etc");
        TrackerHelper.sendBannerClick("아이디 찾기","","","Forgot ID");

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        genderText = (TextView) findViewById(R.id.text_gender);
        nationalityText = (TextView) findViewById(R.id.text_nationality);

        findViewById(R.id.btn_gender).setOnClickListener(this);
        findViewById(R.id.btn_nationality).setOnClickListener(this);

        nameDeleteButton = findViewById(R.id.name_delete);
        birthdayDeleteButton = findViewById(R.id.birthday_number_delete);
        phoneDeleteButton = findViewById(R.id.phone_number_delete);
        certDeleteButton = findViewById(R.id.cert_number_delete);

        nameDeleteButton.setOnClickListener(this);
        birthdayDeleteButton.setOnClickListener(this);
        phoneDeleteButton.setOnClickListener(this);
        certDeleteButton.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.name);
        // Each watcher is handed this activity. The focus listener below shows the clear button
        // only while the field both has focus and holds text, and hides it otherwise.
        nameEdit.addTextChangedListener(new IdFindNameWatcher(this));
        nameEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (nameEdit.getText().toString().length() > 0 && hasFocus)
                nameDeleteButton.setVisibility(View.VISIBLE);
            else
                nameDeleteButton.setVisibility(View.GONE);
        });

        birthdayEdit = (EditText) findViewById(R.id.birthday_number);
        birthdayEdit.addTextChangedListener(new IdFindBirthdayWatcher(this));
        birthdayEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (birthdayEdit.getText().toString().length() > 0 && hasFocus)
                birthdayDeleteButton.setVisibility(View.VISIBLE);
            else
                birthdayDeleteButton.setVisibility(View.GONE);
        });

        phoneEdit = (EditText) findViewById(R.id.phone_number);
        phoneEdit.addTextChangedListener(new IdFindPhoneWatcher(this));
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (phoneEdit.getText().toString().length() > 0 && hasFocus)
                phoneDeleteButton.setVisibility(View.VISIBLE);
            else
                phoneDeleteButton.setVisibility(View.GONE);
        });

        certNumberEdit = (EditText) findViewById(R.id.cert_number);
        certNumberEdit.addTextChangedListener(new IdFindCodeWatcher(this));
        certNumberEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (certNumberEdit.getText().toString().length() > 0 && hasFocus)
                certDeleteButton.setVisibility(View.VISIBLE);
            else
                certDeleteButton.setVisibility(View.GONE);
        });

        findButton = (LinearLayout) findViewById(R.id.btn_cert_req);
        findButton.setOnClickListener(this);
        // The request button starts inert. The gender and nationality dialogs turn it on once
        // validateInputs passes.
        findButton.setClickable(false);

        certNumberLayout = (LinearLayout) findViewById(R.id.btn_cert_number);
        // The code-entry block stays hidden until onSendCertSmsSuccess shows it.
        certNumberLayout.setVisibility(View.GONE);

        certTimeText = (NotoRegularTextView) findViewById(R.id.cert_time);

        resendButton = (LinearLayout) findViewById(R.id.btn_cert_re_req);
        resendText = (TextView) findViewById(R.id.btn_cert_re_req_text);
        resendButton.setOnClickListener(this);

        idFindButton = (LinearLayout) findViewById(R.id.btn_id_find);
        idFindButton.setOnClickListener(null);

        telecomPicker = (RelativeLayout) findViewById(R.id.telecom_picker);
        telecomPicker.setOnClickListener(this);

        telecomSelectText = (NotoRegularTextView) findViewById(R.id.telecom_picker_select);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Builds a new timer on every call and hands it this activity. The shown callers cancel the
     * previous timer first, so two never tick at once.
     */
    public void startCertTimer() {
        countDownTimer = new IdFindCountdownTimer(this, timeoutMillis, intervalMillis);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from ticking against a destroyed screen.
        cancelCertTimer();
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
        // Zero resource ids turn off the exit animation. The back-button branch in onClick does
        // the same.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        // The start and end event calls bracket the whole switch, so every tapped view is measured
        // the same way.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/login/IDFindActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.btn_gender:
                showGenderDialog();
                break;
            case R.id.btn_nationality:
                showNationalityDialog();
                break;
            case R.id.btn_cert_req:
                // 중복 클릭 무시
                AppUtils.disableClickTemporarily(v, 1000);
                //인증 요청
                if (validateInputs()) {
                    // Cancelling before restarting resets a repeated request to the full 181
                    // seconds instead of leaving two timers running.
                    cancelCertTimer();
                    startCertTimer();
                    sendCertSms();

                    // Resend stays blocked and grey until the runnable posted below runs 10000 ms
                    // later with this activity. A no-argument Handler uses the calling thread's
                    // looper, which is the main thread here.
                    resendButton.setClickable(false);
                    resendText.setTextColor(Color.parseColor("#999999"));

                    new Handler().postDelayed(new IdFindEnableRunnable(this), 10000);
                }
                break;
            case R.id.btn_cert_re_req:
                // 중복 클릭 무시
                AppUtils.disableClickTemporarily(v, 10000);
                // The resend view is locked for 10000 ms, and the text-color runnable below is
                // posted with the same delay.
                resendText.setTextColor(Color.parseColor("#999999"));
                cancelCertTimer();
                startCertTimer();
                // With the flag set, a full send carrying every input is made once. Otherwise only
                // the stored check values are resent.
                if (resendFlag) {
                    resendFlag = !resendFlag;
                    sendCertSms();
                } else {
                    resendCertSms();
                }

                new Handler().postDelayed(new IdFindTextColorRunnable(this), 10000);
                break;
            case R.id.btn_id_find:
                verifyCertSms();
                break;
            case R.id.name_delete:
                nameEdit.setText("");
                break;
            case R.id.birthday_number_delete:
                birthdayEdit.setText("");
                break;
            case R.id.phone_number_delete:
                phoneEdit.setText("");
                break;
            case R.id.cert_number_delete:
                certNumberEdit.setText("");
                break;
            case R.id.telecom_picker:
                showTelecomDialog();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/login/IDFindActivity", "onClick");
    }

    //입력 검사
    public final boolean validateInputs() {
        // Requires a non-empty name, a birth date of at least 8 characters, a phone of at least 10
        // characters with a mobile prefix, and non-empty gender, nationality and carrier texts;
        // any miss returns false. Example: a name, an 8-digit birthday, phone 01012345678 and all
        // three pickers chosen give true, while phone 0212345678 passes the length test but fails
        // the prefix test.
        if (nameEdit.getText().toString().length() > 0) {
            if (birthdayEdit.getText().toString().length() < 8) {
                return false;
            }

            if (phoneEdit.getText().toString().length() < 10) {
                return false;
            }

            // The prefix test runs only when the trimmed number has more than 9 characters. It
            // then accepts 010, 011, 016, 017, 018 or 019.
            if (phoneEdit.getText().toString().trim().length() > 9) {
                String phone = phoneEdit.getText().toString().trim();
                if (!phone.startsWith("010") && !phone.startsWith("011") && !phone.startsWith("016") && !phone.startsWith("017") && !phone.startsWith("018") && !phone.startsWith("019")){
                    return false;
                }
            }

            if (TextUtils.isEmpty(genderText.getText().toString())) {
                return false;
            } else if (TextUtils.isEmpty(nationalityText.getText().toString())) {
                return false;
            } else return !TextUtils.isEmpty(telecomSelectText.getText().toString());
        } else {
            return false;
        }
    }

    public void showGenderDialog() {
        ArrayList<String> items = new ArrayList<>();
        items.add("여자");
        items.add("남자");
        new ListSelectDialog(this).showItems(items, (dialog, position) -> {
            genderText.setText(items.get(position));
            // The first item maps to gender 1 and the second to 0, which matches the field's
            // default of 1.
            if (position == 0) {
                gender = 1;
            } else {
                gender = 0;
            }

            // Rechecking after each pick turns the request button on as soon as the last required
            // field is filled, and back off if anything is still missing.
            if (validateInputs()) {
                findButton.setSelected(true);
                findButton.setClickable(true);
            } else {
                findButton.setSelected(false);
                findButton.setClickable(false);
            }
        });
    }

    public void showNationalityDialog() {
        ArrayList<String> items = new ArrayList<>();
        items.add("내국인");
        items.add("외국인");
        new ListSelectDialog(this).showItems(items, (dialog, position) -> {
            nationalityText.setText(items.get(position));
            // nation stores the position directly: 0 for the first item, 1 for the second.
            nation = position;
            if (validateInputs()) {
                findButton.setSelected(true);
                findButton.setClickable(true);
            } else {
                findButton.setSelected(false);
                findButton.setClickable(false);
            }
        });
    }

    public void showCloseDialog() {
        // Shows a red confirm dialog with an empty title and the connection-close text. Its button
        // handling lives in IdFindBlockClickListener, which receives this activity.
        DialogHelper.showConfirmRedDialogWithTexts(getSupportFragmentManager(), "", getString(R.string.dialog_connection_close_txt), "취소", "차단해제", new IdFindBlockClickListener(this));
    }

    // 인증번호 재발송
    public final void resendCertSms() {
        // Only the three check values from the last send response are sent, so this relies on an
        // earlier successful send. The reply goes to IdFindSendCertRetryCallback.
        SendReCertSmsModel sendCertReReqModel = new SendReCertSmsModel();
        sendCertReReqModel.setCheck1(check1);
        sendCertReReqModel.setCheck2(check2);
        sendCertReReqModel.setCheck3(check3);
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().resendCertSms(sendCertReReqModel), new IdFindSendCertRetryCallback(this));
    }

    //인증번호 요청
    public final void sendCertSms() {
        SendCertSmsModel sendCertSmsModel = new SendCertSmsModel();
        // Name and birth date are trimmed. gender and nation come from the dialog picks, and
        // telecom from the carrier selection.
        sendCertSmsModel.setBirth(birthdayEdit.getText().toString().trim());
        sendCertSmsModel.setGender(gender);
        sendCertSmsModel.setName(nameEdit.getText().toString().trim());
        sendCertSmsModel.setNation(nation);
        // Only the phone number is RSA-encrypted, under the server's public key. The stored public
        // key is sent along for the server's answer.
        sendCertSmsModel.setPhoneNum(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneEdit.getText().toString().trim()));
        sendCertSmsModel.setTelecom(telecom);
        sendCertSmsModel.setRsaPub(AppPrefs.getRsaPublicKey());
        sendCertSmsModel.setCertificateType("03");

        // The reply goes to IdFindSendCertCallback, and the shown handler for a successful send is
        // onSendCertSmsSuccess.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().sendCertSms(sendCertSmsModel), new IdFindSendCertCallback(this));

    }

    //아이디 찾기
    public final void findOutMbrId() {
        SendFindOutMbrIdModel sendFindOutMbrIdModel = new SendFindOutMbrIdModel();
        // certNum and encCI are filled by onVerifyCertSmsSuccess, so this request depends on a
        // verify having completed first.
        sendFindOutMbrIdModel.setCertNum(certNum);
        sendFindOutMbrIdModel.setEncCI(encCI);
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().findOutMbrId(sendFindOutMbrIdModel), new IdFindCallback(this));
    }

    //인증번호 체크
    public final void verifyCertSms() {
        SendVerifyCertSmsModel verifyCertSmsModel = new SendVerifyCertSmsModel();
        // The check values must be the ones from the most recent send or resend, because the code
        // being checked belongs to that request.
        verifyCertSmsModel.setCheck1(check1);
        verifyCertSmsModel.setCheck2(check2);
        verifyCertSmsModel.setCheck3(check3);
        // The code is sent untrimmed, unlike the fields in sendCertSms.
        verifyCertSmsModel.setVerifyNum(certNumberEdit.getText().toString());
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().verifyCertSms(verifyCertSmsModel), new IdFindVerifyCertCallback(this));
    }

    /**
     * Does nothing when no timer has been started yet. Any exception from cancel is printed and
     * swallowed, so onDestroy and the restart paths carry on.
     */
    public final void cancelCertTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTelecomDialog() {
        // Both lists are rebuilt from resources each time the dialog opens. Only telecomNames is
        // shown; telecomSelectNames is kept in a field on the activity, within reach of the
        // selection listener, which is handed this activity.
        telecomNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.telecomName)));
        telecomSelectNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.telecomSelectName)));
        new ListSelectDialog(this).showItems(telecomNames, new IdFindItemSelectListener(this));
    }

    // 인증번호 재발송 완료
    public final void onResendCertSmsSuccess(SendCertSmsVO vo) {
        // Replaces the earlier check values so later verify requests match the newest code. Unlike
        // the first send, it leaves the other inputs and buttons as they are.
        sendCertSmsResponse = vo.getResponse();
        check1 = sendCertSmsResponse.getCheck1();
        check2 = sendCertSmsResponse.getCheck2();
        check3 = sendCertSmsResponse.getCheck3();
        certNumberEdit.setFocusableInTouchMode(true);
        certNumberEdit.setClickable(true);
        certNumberEdit.setLongClickable(true);
        AppUtils.focusAndShowKeyboard(certNumberEdit);
        AppUtils.showStyledToast(this, "인증번호가 전송되었습니다.");
    }

    // 인증번호 발송 완료: 입력 항목을 잠그고 인증번호 입력란을 연다
    public final void onSendCertSmsSuccess(SendCertSmsVO vo) {
        sendCertSmsResponse = vo.getResponse();
        // The check values saved here are what resendCertSms and verifyCertSms send back.
        check1 = sendCertSmsResponse.getCheck1();
        check2 = sendCertSmsResponse.getCheck2();
        check3 = sendCertSmsResponse.getCheck3();
        // The ID-find button appears with a grey background, and the request button is removed
        // from the layout.
        idFindButton.setVisibility(View.VISIBLE);
        idFindButton.setBackgroundResource(R.color.color_cccccc);
        findButton.setVisibility(View.GONE);
        certNumberLayout.setVisibility(View.VISIBLE);
        certNumberLayout.requestFocus();
        certNumberEdit.setFocusableInTouchMode(true);
        AppUtils.focusAndShowKeyboard(certNumberEdit);
        // Turning off focus-in-touch, click and long click on the entered fields, the carrier
        // picker and both selector buttons stops any edit to the details once a code has been sent
        // for them.
        nameEdit.setFocusableInTouchMode(false);
        birthdayEdit.setFocusableInTouchMode(false);
        phoneEdit.setFocusableInTouchMode(false);
        certNumberEdit.setFocusableInTouchMode(true);
        telecomPicker.setClickable(false);
        certNumberEdit.setClickable(true);
        nameEdit.setClickable(false);
        birthdayEdit.setClickable(false);
        phoneEdit.setClickable(false);
        findViewById(R.id.btn_gender).setClickable(false);
        findViewById(R.id.btn_nationality).setClickable(false);
        nameEdit.setLongClickable(false);
        birthdayEdit.setLongClickable(false);
        phoneEdit.setLongClickable(false);
        certNumberEdit.setLongClickable(true);
        AppUtils.showStyledToast(this, "인증번호가 전송되었습니다.");
    }

    // 인증 완료 후 아이디 조회
    public final void onVerifyCertSmsSuccess(VerifyCertSmsVO vo) {
        AppUtils.showStyledToast(this, "인증이 완료되었습니다.");
        verifyCertSmsResponse = vo.getResponse();
        // encCI and certNum are kept in fields because findOutMbrId reads them instead of taking
        // parameters.
        encCI = verifyCertSmsResponse.getEncCI();
        certNum = verifyCertSmsResponse.getCertNum();
        AppUtils.hideKeyboard(this);
        // The lookup starts right away, so a successful verify leads straight to the ID without
        // another tap.
        findOutMbrId();
    }

    // 조회된 아이디로 결과 화면 이동
    public final void onFindOutMbrIdSuccess(RegMyProfileVO vo) {
        profileData = vo.getResponse();
        // The ID, encCI and certNum travel as extras so the next screen can show the ID and ask
        // for it by SMS. finish() then removes this screen, so back from the result does not
        // return to the filled form.
        nextIntent = new Intent(this, IDFindSuccessActivity.class);
        nextIntent.putExtra("ID", profileData.getIntgrMbrId());
        nextIntent.putExtra("encCI", encCI);
        nextIntent.putExtra("certNum", certNum);
        startActivity(nextIntent);
        overridePendingTransition(0, 0);
        finish();
    }

}
