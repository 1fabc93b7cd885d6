/*
 * An activity that verifies identity by SMS code. The user fills in name, an 8-digit birthday,
 * phone number, gender, nationality and carrier, and isFormValid decides whether the request
 * button is enabled. requestSendCert posts the details, and onSendCertSms stores three check
 * values and locks the form. requestVerifyCert sends the typed code with those checks, and
 * onVerifyCertSms stores encCI and certNum, then calls requestCheckMember, whose result reaches
 * onRegCheckMember. Static fields carry the verified details beyond this instance. A
 * CertCountDownTimer runs during each attempt and is cancelled once the member check returns.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import CustomTextView.NotoRegularTextView;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.member.RegCheckMemberVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsResponse;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsResponse;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsVO;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendReCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendVerifyCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendFindOutMbrIdModel;

import app.member.listener.CertButtonUpdater;
import app.member.listener.CertColorResetTask;
import app.member.listener.CertItemSelectListener;
import app.member.listener.CertCountDownTimer;
import app.member.listener.CertWebLinkClickListener;
import app.member.listener.MemberCertNameWatcher;
import app.member.listener.MemberCertBirthdayWatcher;
import app.member.listener.MemberCertPhoneWatcher;
import app.member.listener.CertCodeWatcher;
import app.member.listener.CertSendSmsCallback;
import app.member.listener.CertResendSmsCallback;
import app.member.listener.CertVerifySmsCallback;
import app.member.listener.MemberCheckCallback;
import app.dialog.DialogHelper;
import app.dialog.ListSelectDialog;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Handles its own clicks through onClick. The watcher, listener and callback helpers are each
 * constructed with this activity and reach back into its public fields and methods.
 */
public class MemberCertActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView textGender, textNationality;
    public LinearLayout btnCertReq, btnCertNumber, btnNext, btnCertReReq;

    public ProgressBar progressBar;

    public EditText nameEdit, birthdayEdit, phoneEdit, certEdit;

    public ImageView btnBack;

    public String certificateType; //성인인증 여부
    public View nameDelete, birthdayDelete, phoneDelete, certDelete;

    public TextView btnCertReReqText;


    /**
     * These fields are static, so their values outlive the activity instance and are shared by
     * every instance of the class. onVerifyCertSms and onRegCheckMember write them.
     */
    public static String certNum = null;
    public static String encCI = null;
    public static String name = null;
    public static int birthday = 0;
    public static int gender = 1;   // 여자 = 1  /  남자 = 0
    public static int nation = 0;   //내국인 = 0  / 외국인 = 1
    /**
     * The carrier code sent by requestSendCert and copied into the static telecomCode on the
     * new-member path.
     */
    public String telecom;
    public static String encPhoneNum = null;
    public static String telecomCode;

    public SendCertSmsResponse sendCertSmsResponse;
    public VerifyCertSmsResponse verifyCertSmsResponse;

    public CountDownTimer countDownTimer;
    /**
     * 181000 ms is 181 seconds, counted down in steps of intervalMillis (1000 ms).
     */
    public int timeoutMillis = 181000;
    public int intervalMillis = 1000;
    public NotoRegularTextView certTime;

    public RelativeLayout telecomPicker;
    public NotoRegularTextView telecomPickerSelect;

    public Intent nextIntent;

    /**
     * Values from the latest send response. requestResendCert and requestVerifyCert echo them
     * back. They stay 0 until the first send succeeds.
     */
    public int check1, check2, check3;

    // 재인증요청
    public boolean resendPending = false;

    /**
     * Both lists are null until openTelecomPicker fills them from resources.
     */
    public ArrayList<String> telecomSelectNames = null;
    public ArrayList<String> telecomNames = null;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Passing 0, 0 suppresses the exit transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every click is wrapped in a start/end monitoring event under the same key, whichever
        // branch runs.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberCertActivity", "onClick");
        switch (v.getId()) {
            case R.id.phone_number_delete:
                phoneEdit.setText("");
                break;
            case R.id.birthday_number_delete:
                birthdayEdit.setText("");
                break;
            case R.id.name_delete:
                nameEdit.setText("");
                break;
            case R.id.cert_number_delete:
                certEdit.setText("");
                break;

            case R.id.btn_gender:
                openGenderPicker();
                break;
            case R.id.btn_nationality:
                openNationalityPicker();
                break;

            case R.id.btn_cert_req:
                // Blocks a second tap for one second so a double tap cannot send two requests.
                AppUtils.disableClickTemporarily(v, 1000L);

                // Nothing is sent unless every field passes. The countdown starts before the
                // server answers. The re-request button is then greyed out and made unclickable,
                // and CertButtonUpdater runs after 10 seconds.
                if (isFormValid()) {
                    startCountDown();
                    requestSendCert();

                    btnCertReReq.setClickable(false);
                    btnCertReReqText.setTextColor(Color.parseColor("#999999"));

                    // onClick runs on the UI thread, so this Handler posts to the main looper.
                    new Handler().postDelayed(new CertButtonUpdater(this), 10000L);
                }
                break;
            case R.id.btn_cert_re_req:
                // 재전송, 재시도 주기: 10초 (연속 누름 방지용)
                AppUtils.disableClickTemporarily(v, 10000L);

                // The button is greyed here. CertColorResetTask, posted 10 seconds later below,
                // runs after the 10-second click block set just above.
                btnCertReReqText.setTextColor(Color.parseColor("#999999"));

                // 기존 타이머 초기화
                cancelCountDownTimer();

                // 타이머 시작
                startCountDown();

                // When resendPending is set, this tap performs a full send with the form data and
                // clears the flag. Otherwise only the three check values are resent.
                if (resendPending) {
                    resendPending = false; // 플래그 리셋
                    requestSendCert();
                } else {
                    requestResendCert();   // 일반 재전송
                }

                new Handler().postDelayed(new CertColorResetTask(this), 10000L);


                break;

            case R.id.btn_next:
                // This case is reached only after something registers this activity as btnNext's
                // listener, because onCreate and resetForm both clear it.
                requestVerifyCert();
                break;

            case R.id.btn_back:
                finish();
                overridePendingTransition(0, 0);
                break;

            case R.id.telecom_picker:
                openTelecomPicker();
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberCertActivity", "onClick");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.activity_member_cert);

        TrackerHelper.sendPageView("시작하기_온보딩_약관동의+시작하기_온보딩_약관동의_본인인증", "etc");
        TrackerHelper.sendBannerClick("본인인증", "", "", "Identity verification");

        // Any value other than "01" takes the adult-verification branch in onRegCheckMember. The
        // extra must be present, because that method calls equals on it.
        if (getIntent() != null) {
            certificateType = getIntent().getStringExtra("certificateType");
        }

        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);


        progressBar = (ProgressBar) findViewById(R.id.member_progressBar);

        textGender = (TextView) findViewById(R.id.text_gender);
        textNationality = (TextView) findViewById(R.id.text_nationality);

        findViewById(R.id.btn_gender).setOnClickListener(this);
        findViewById(R.id.btn_nationality).setOnClickListener(this);

        nameDelete = findViewById(R.id.name_delete);
        birthdayDelete = findViewById(R.id.birthday_number_delete);
        phoneDelete = findViewById(R.id.phone_number_delete);
        certDelete = findViewById(R.id.cert_number_delete);

        nameDelete.setOnClickListener(this);
        birthdayDelete.setOnClickListener(this);
        phoneDelete.setOnClickListener(this);
        certDelete.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.name);
        nameEdit.addTextChangedListener(new MemberCertNameWatcher(this));
        // The clear icon shows only while the field both has focus and holds text. The text
        // watcher is registered separately and does not change this listener.
        nameEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!(nameEdit.getText().toString().length() > 0) || !hasFocus) {
                nameDelete.setVisibility(View.GONE);
            } else {
                nameDelete.setVisibility(View.VISIBLE);
            }
        });

        birthdayEdit = (EditText) findViewById(R.id.birthday_number);
        birthdayEdit.addTextChangedListener(new MemberCertBirthdayWatcher(this));
        birthdayEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!(birthdayEdit.getText().toString().length() > 0) || !hasFocus) {
                birthdayDelete.setVisibility(View.GONE);
            } else {
                birthdayDelete.setVisibility(View.VISIBLE);
            }
        });

        phoneEdit = (EditText) findViewById(R.id.phone_number);
        phoneEdit.addTextChangedListener(new MemberCertPhoneWatcher(this));
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!(phoneEdit.getText().toString().length() > 0) || !hasFocus) {
                phoneDelete.setVisibility(View.GONE);
            } else {
                phoneDelete.setVisibility(View.VISIBLE);
            }
        });

        certEdit = (EditText) findViewById(R.id.cert_number);
        certEdit.addTextChangedListener(new CertCodeWatcher(this));
        certEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!(certEdit.getText().toString().length() > 0) || !hasFocus) {
                certDelete.setVisibility(View.GONE);
            } else {
                certDelete.setVisibility(View.VISIBLE);
            }
        });

        btnCertReq = (LinearLayout) findViewById(R.id.btn_cert_req);
        btnCertReq.setOnClickListener(this);
        // The button starts disabled. The gender and nationality pickers re-run isFormValid to
        // toggle it.
        btnCertReq.setClickable(false);

        btnCertNumber = (LinearLayout) findViewById(R.id.btn_cert_number);
        // The code-entry row stays hidden until onSendCertSms reveals it.
        btnCertNumber.setVisibility(View.GONE);
        certTime = (NotoRegularTextView) findViewById(R.id.cert_time);

        btnCertReReq = (LinearLayout) findViewById(R.id.btn_cert_re_req);
        btnCertReReqText = (TextView) findViewById(R.id.btn_cert_re_req_text);
        btnCertReReq.setOnClickListener(this);

        btnNext = (LinearLayout) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(null);

        telecomPicker = (RelativeLayout) findViewById(R.id.telecom_picker);

        telecomPicker.setOnClickListener(this);
        telecomPickerSelect = (NotoRegularTextView) findViewById(R.id.telecom_picker_select);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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


    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);

        super.onResume();

        // Runs on every resume, so the bar animates from 25 to 50 each time the screen returns.
        animateProgress(progressBar);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * Reverses the lock that onSendCertSms applies and clears every input, the gender and
     * nationality labels and the carrier label. It also restores the request button and disables
     * btnNext. The static gender and nation values and the telecom field keep their last values.
     */
    public final void resetForm() {
        nameEdit.setFocusableInTouchMode(true);
        birthdayEdit.setFocusableInTouchMode(true);
        phoneEdit.setFocusableInTouchMode(true);
        telecomPicker.setClickable(true);
        certEdit.setFocusableInTouchMode(true);
        nameEdit.setClickable(true);
        birthdayEdit.setClickable(true);
        phoneEdit.setClickable(true);
        findViewById(R.id.btn_gender).setClickable(true);
        findViewById(R.id.btn_nationality).setClickable(true);
        certEdit.setClickable(true);

        nameEdit.setLongClickable(true);
        birthdayEdit.setLongClickable(true);
        phoneEdit.setLongClickable(true);
        certEdit.setLongClickable(true);

        nameEdit.setText("");
        birthdayEdit.setText("");
        phoneEdit.setText("");
        telecomPickerSelect.setText("");
        certEdit.setText("");
        textGender.setText("");
        textNationality.setText("");

        nameEdit.requestFocus();

        btnCertReq.setVisibility(View.VISIBLE);
        btnCertNumber.setVisibility(View.GONE);

        btnNext.setBackgroundResource(R.color.color_cccccc);
        btnNext.setOnClickListener(null);
    }


    public final boolean isFormValid() {
        // Checks run in order and stop at the first failure: name, birthday, phone, then the three
        // selection labels.
        if (nameEdit.getText().toString().length() <= 0) return false;


        // Fewer than 8 characters fails. For exactly 8 characters, the year must lie between
        // currentYear - 150 and currentYear inclusive, and the whole value must be a real yyyyMMdd
        // date.
        if (birthdayEdit.getText().toString().length() < 8) return false;

        else if ((birthdayEdit.getText().toString().length() == 8)) {

            // The current year is read with the default-locale formatter.
            int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));

            int birthayYear = Integer.parseInt(birthdayEdit.getText().toString().substring(0, 4));

            //현재년도보다 크면
            if (birthayYear > currentYear) {
                return false;
            }

            //150살이 넘으면
            if (birthayYear < currentYear - 150) {

                return false;
            }

            // Non-lenient parsing rejects month 13 or day 31 in a 30-day month, which the year
            // checks alone would let through.
            if (!isValidDate(birthdayEdit.getText().toString(), "yyyyMMdd")) {
                return false;
            }
        }


        // A phone number needs at least 10 characters. When its trimmed length is at least 10, it
        // must start with 010, 011, 016, 017, 018 or 019. For example, 01012345678 passes and
        // 0211234567 fails.
        if (phoneEdit.getText().toString().length() < 10) return false;

        if (phoneEdit.getText().toString().trim().length() > 9) {

            String prePhoneNumber = phoneEdit.getText().toString().trim();

            if ((prePhoneNumber.startsWith("010") || prePhoneNumber.startsWith("011") || prePhoneNumber.startsWith("016") || prePhoneNumber.startsWith("017") || prePhoneNumber.startsWith("018") || prePhoneNumber.startsWith("019"))) {
                // True
            } else {
                // False
                return false;
            }
        }

        if (TextUtils.isEmpty(textGender.getText().toString())) return false;

        if (TextUtils.isEmpty(textNationality.getText().toString())) return false;

        // The carrier label must be filled, and it is set outside this class through the
        // item-select listener.
        if (TextUtils.isEmpty(telecomPickerSelect.getText().toString())) return false;

        return true;
    }

    /**
     * Index 0 (the first item) sets gender to 1 and any other index sets 0, matching the field's
     * stated coding. The picker then re-checks the form to update the request button.
     */
    public void openGenderPicker() {
        ArrayList<String> items = new ArrayList<>();
        items.add("여자");
        items.add("남자");

        ListSelectDialog listSelectDialog = new ListSelectDialog(this);
        listSelectDialog.showItems(items, (view, which) -> {
            textGender.setText(items.get(which));
            if (which == 0) {
                gender = 1;
            } else {
                gender = 0;
            }

            if (isFormValid()) {
                btnCertReq.setSelected(true);
                btnCertReq.setClickable(true);
            } else {
                btnCertReq.setSelected(false);
                btnCertReq.setClickable(false);
            }
        });
    }

    public void openNationalityPicker() {

        ArrayList<String> items = new ArrayList<>();
        items.add("내국인");
        items.add("외국인");

        ListSelectDialog listSelectDialog = new ListSelectDialog(this);
        listSelectDialog.showItems(items, (view, which) -> {
            textNationality.setText(items.get(which));
            // The picker index is stored directly: 0 for the first item and 1 for the second.
            nation = which;

            if (isFormValid()) {
                btnCertReq.setSelected(true);
                btnCertReq.setClickable(true);
            } else {
                btnCertReq.setSelected(false);
                btnCertReq.setClickable(false);
            }
        });
    }

    /**
     * 재인증요청
     */
    public final void requestResendCert() {
        // Sends only the three check values from the last send response. It needs no form data,
        // but requires a prior successful send.
        SendReCertSmsModel sendCertSmsModel = new SendReCertSmsModel();
        sendCertSmsModel.setCheck1(check1);
        sendCertSmsModel.setCheck2(check2);
        sendCertSmsModel.setCheck3(check3);

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore()
                .resendCertSms(sendCertSmsModel), new CertResendSmsCallback(this));

    }


    /**
     * 본인 인증 문자 전송
     */
    public final void requestSendCert() {
        SendCertSmsModel sendCertSmsModel = new SendCertSmsModel();
        // Birthday, name and nation are sent as plain values; only the phone number is encrypted
        // with the server's public key; the stored public key is also sent.
        sendCertSmsModel.setBirth(birthdayEdit.getText().toString().trim());
        sendCertSmsModel.setGender(gender);
        sendCertSmsModel.setName(nameEdit.getText().toString().trim());
        sendCertSmsModel.setNation(nation);
        sendCertSmsModel.setPhoneNum(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneEdit.getText().toString().trim()));
        sendCertSmsModel.setTelecom(telecom);   // 통신사코드
        sendCertSmsModel.setRsaPub(AppPrefs.getRsaPublicKey());
        // Always "01" here, whatever certificateType the intent carried.
        sendCertSmsModel.setCertificateType("01");//'01(회원가입본인인증)'

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore()
                .sendCertSms(sendCertSmsModel), new CertSendSmsCallback(this));

    }

    /**
     * 회원 가입 여부 확인
     */
    public final void requestCheckMember() {
        // Reads the static certNum and encCI, so it must run after onVerifyCertSms has set them.
        SendFindOutMbrIdModel sendFindOutMbrIdModel = new SendFindOutMbrIdModel();
        sendFindOutMbrIdModel.setCertNum(certNum);
        sendFindOutMbrIdModel.setEncCI(encCI);

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore()
                .checkMember(sendFindOutMbrIdModel), new MemberCheckCallback(this));

    }

    /**
     * 본인 인증 검증 (본인 인증 번호 전송)
     */
    public final void requestVerifyCert() {
        SendVerifyCertSmsModel sendVerifyCertSmsModel = new SendVerifyCertSmsModel();
        sendVerifyCertSmsModel.setCheck1(check1);
        sendVerifyCertSmsModel.setCheck2(check2);
        sendVerifyCertSmsModel.setCheck3(check3);
        // The code is sent exactly as typed, without trimming.
        sendVerifyCertSmsModel.setVerifyNum(certEdit.getText().toString());

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore()
                .verifyCertSms(sendVerifyCertSmsModel), new CertVerifySmsCallback(this));

    }

    public final void cancelCountDownTimer() {
        try {
            // The timer is null before the first startCountDown, hence the guard.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showConnectionCloseDialog() {
        // A two-button confirm dialog with no title. CertWebLinkClickListener, built with this
        // activity, handles its button presses.
        DialogHelper.showConfirmRedDialogWithTexts(
                getSupportFragmentManager(),
                "",
                getString(R.string.dialog_connection_close_txt),
                "취소",         // buttonText1
                "차단해제",       // buttonText2
                new CertWebLinkClickListener(this)
        );
    }

    public void openTelecomPicker() {

        // Both lists are rebuilt from resources on each open. The dialog shows telecomNames, and
        // CertItemSelectListener receives this activity, so it can read both public lists.
        telecomNames = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.telecomName)));
        telecomSelectNames = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.telecomSelectName)));

        ListSelectDialog listSelectDialog = new ListSelectDialog(this);
        listSelectDialog.showItems(telecomNames, new CertItemSelectListener(this));
    }

    public final boolean isValidDate(String d, String f) {
        // setLenient(false) makes out-of-range fields throw instead of rolling over, and any
        // exception maps to false.
        SimpleDateFormat df = new SimpleDateFormat(f, Locale.KOREA);
        df.setLenient(false);
        try {
            df.parse(d);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void startCountDown() {
        // Replaces the reference without cancelling an older timer. The re-request path calls
        // cancelCountDownTimer first.
        countDownTimer = new CertCountDownTimer(this, timeoutMillis, intervalMillis);
        countDownTimer.start();
    }


    // 문자 전송 콜백 메소드
    public final void onSendCertSms(SendCertSmsVO connectJob) {
        // The three checks are kept so the resend and verify requests can tie back to this send.
        sendCertSmsResponse = connectJob.getResponse();

        check1 = sendCertSmsResponse.getCheck1();
        check2 = sendCertSmsResponse.getCheck2();
        check3 = sendCertSmsResponse.getCheck3();

        // The request button is swapped for the code-entry row, and btnNext is shown with a grey
        // background.
        btnCertReq.setVisibility(View.GONE);
        btnCertNumber.setVisibility(View.VISIBLE);
        btnCertNumber.requestFocus();

        btnNext.setVisibility(View.VISIBLE);

        btnNext.setBackgroundResource(R.color.color_cccccc);

        // 인증번호 입력창 포커스
        certEdit.setFocusableInTouchMode(true);
        AppUtils.focusAndShowKeyboard(certEdit);

        // Locks name, birthday, phone, carrier, gender and nationality so the verified details
        // cannot change after the code is sent. The code field stays editable, and resetForm
        // undoes this lock.
        nameEdit.setFocusableInTouchMode(false);
        birthdayEdit.setFocusableInTouchMode(false);
        phoneEdit.setFocusableInTouchMode(false);
        telecomPicker.setClickable(false);
        nameEdit.setClickable(false);
        birthdayEdit.setClickable(false);
        phoneEdit.setClickable(false);
        findViewById(R.id.btn_gender).setClickable(false);
        findViewById(R.id.btn_nationality).setClickable(false);

        nameEdit.setLongClickable(false);
        birthdayEdit.setLongClickable(false);
        phoneEdit.setLongClickable(false);

        AppUtils.showStyledToast(this, "인증번호가 전송되었습니다.");
    }

    public final void onVerifyCertSms(VerifyCertSmsVO connectJob) {
        AppUtils.showStyledToast(this, "인증이 완료되었습니다.");

        // encCI and certNum must be stored before requestCheckMember runs, because it reads them.
        verifyCertSmsResponse = connectJob.getResponse();
        encCI = verifyCertSmsResponse.getEncCI();
        certNum = verifyCertSmsResponse.getCertNum();

        AppUtils.hideKeyboard(this);
        requestCheckMember(); // 회원가입 여부 확인

    }


    public final void onRegCheckMember(RegCheckMemberVO connectJob) {
        // The countdown stops once the member check answers, whichever branch follows.
        cancelCountDownTimer();


        if (certificateType.equals("01")) {//회원가입
            //회원 가입 유무(Y: 가입, N:미가입)
            if (connectJob.getResponse().getJoinYn().equals("Y")) {//회원가입
                // Already a member: opens MemberJoinActivity with the returned name, id and join
                // date as a string. This activity stays open.
                AppUtils.showStyledToast(this, "이미 회원가입된 번호입니다.");
                nextIntent = new Intent(this, MemberJoinActivity.class);
                nextIntent.putExtra("user_name", connectJob.getResponse().getMbrName());
                nextIntent.putExtra("user_id", connectJob.getResponse().getIntgrMbrId());
                nextIntent.putExtra("user_date", String.valueOf(connectJob.getResponse().getJoinDt()));
                startActivity(nextIntent);
            } else {
                // An 8-digit value is at most 99999999, well inside int range.
                birthday = Integer.valueOf(birthdayEdit.getText().toString().trim());
                name = nameEdit.getText().toString().trim();
                // The phone number is encrypted again with the same public key and kept in the
                // static field along with the carrier code.
                encPhoneNum = RSA.encryptMDN(RSA.PUBLIC_KEY, phoneEdit.getText().toString().trim());
                telecomCode = telecom;

                nextIntent = new Intent(this, MemberIDPWActivity.class);
                nextIntent.putExtra("user_name", nameEdit.getText().toString().trim());
                // Passes 75 as the next screen's progress value, beyond the 50 this screen
                // animates to.
                nextIntent.putExtra("progressValue", 75);


                startActivity(nextIntent);
                overridePendingTransition(0, 0);
            }
            // Clears the form after either sign-up branch, so returning to this screen shows an
            // empty, unlocked form.
            resetForm();

        } else {
            // 성인인증 결과값 전달
            Intent resultIntent = new Intent();
            // For adult verification, the response's code and message go back to the caller with
            // RESULT_OK, and the activity closes without resetting.
            resultIntent.putExtra("adultCode", connectJob.getCode());   // 성인인증 코드
            resultIntent.putExtra("adultMsg", connectJob.getMessage());   // 성인인증 메세지
            setResult(RESULT_OK, resultIntent);
            finish();
        }


    }

    public final void animateProgress(ProgressBar progressBar) {
        // Animates the progress property from 25 to 50 over 200 ms at a constant rate.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 25, 50);
        animation.setDuration(200L); // 애니메이션 지속 시간 (ms)
        animation.setInterpolator(new LinearInterpolator()); // 부드러운 애니메이션
        animation.start();
    }

    public final void showDialog(String message) {
        DialogHelper.showAlertDialog(getSupportFragmentManager(), message);
    }

}
