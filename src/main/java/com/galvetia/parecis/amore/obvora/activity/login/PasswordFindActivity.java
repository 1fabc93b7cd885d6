/*
 * Runs a password-recovery identity check by SMS code, then opens the success screen. The user
 * fills in ID, name, birth date, phone, gender, nationality and carrier, and the code request
 * becomes possible only when isFormValid passes. requestCertSms, requestResendCertSms,
 * requestVerifyCertSms and requestFindOutMbrId each enqueue a call with a callback object that
 * holds this activity, and the matching on... methods apply the replies. The three check values
 * saved from a send reply feed both resend and verify, and encCI and certNum from verification
 * feed the ID lookup. Public static accessors expose fields to those helper objects.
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

import app.login.callbacks.PasswordFindBrowserClickListener;
import app.login.callbacks.PasswordFindCertCodeWatcher;
import app.login.callbacks.PasswordFindPhoneWatcher;
import app.login.callbacks.PasswordFindUserIdWatcher;
import app.login.callbacks.PasswordFindBirthdayWatcher;
import app.login.callbacks.PasswordFindNameWatcher;
import app.login.callbacks.PasswordFindCountDownTimer;
import app.login.callbacks.PasswordFindEnableRunnable;
import app.login.callbacks.PasswordFindProfileCallback;
import app.login.callbacks.PasswordFindResendCallback;
import app.login.callbacks.PasswordFindSelectListener;
import app.login.callbacks.PasswordFindSendCertCallback;
import app.login.callbacks.PasswordFindTextColorRunnable;
import app.login.callbacks.PasswordFindVerifyCallback;
import app.dialog.DialogHelper;
import app.dialog.ListSelectDialog;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class PasswordFindActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each pattern accepts 4 to 12 characters from one class, such as "1234" for digits or "abcd"
     * for lowercase; this one is anchored at both ends.
     */
    public static final Pattern DIGITS_PATTERN = Pattern.compile("^[0-9]{4,12}$");
    /**
     * Only the end is anchored here; under matches() the whole string must still fit, while find()
     * would also accept "#ab12" through its last four characters.
     */
    public static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile("[a-zA-Z0-9]{4,12}$");
    public static final Pattern LOWERCASE_PATTERN = Pattern.compile("^[a-z]{4,12}$");
    public static final Pattern UPPERCASE_PATTERN = Pattern.compile("^[A-Z]{4,12}$");


    public ImageView backButton;
    public TextView genderText;
    public TextView nationalityText;
    public Intent intent;
    public EditText userIdField;
    public EditText nameField;
    public EditText birthdayField;
    public EditText phoneNumberField;
    public EditText certNumberField;
    public View userIdDeleteButton;
    public View nameDeleteButton;
    public View birthdayDeleteButton;
    public View phoneNumberDeleteButton;
    public View certNumberDeleteButton;
    public LinearLayout certRequestButton;
    public LinearLayout certNumberLayout;
    public LinearLayout findPasswordButton;
    public LinearLayout certReRequestButton;
    public TextView certReRequestText;
    public NotoRegularTextView certTimeText;
    public RelativeLayout telecomPicker;
    public NotoRegularTextView telecomSelectText;
    public CountDownTimer resendTimer;
    public SendCertSmsResponse sendCertResponse;
    public VerifyCertSmsResponse verifyResponse;
    public ProfileData profileData;

    /**
     * Set from the gender picker by position: index 0 ("여자") stores 1, and any other index stores
     * 0.
     */
    public int gender = 1; // 1: woman, 0: man
    /**
     * Takes the nationality picker's position as is, so index 0 ("내국인") stores 0 and index 1
     * stores 1.
     */
    public int nationality = 0; // 0: korean, 1: foreign
    /**
     * The three check values come from the latest send or resend reply and are passed back
     * unchanged to resend and verify, so they must be set before either request runs.
     */
    public int certCheck1;
    public int certCheck2;
    public int certCheck3;
    /**
     * certNum and encCI are filled by onCertVerified and read by requestFindOutMbrId and
     * onProfileSaved; before verification they are null.
     */
    public String certNum;
    /**
     * Carrier value sent with the SMS request; it is written only through setTelecom, so it stays
     * null until that is called.
     */
    public String telecom;

    /**
     * 3 * 60 * 1000 + 1000 = 181000 ms, ticking every 1000 ms, which gives about 181 ticks per
     * countdown.
     */
    public int resendTimeoutMillis = 3 * 60 * 1000 + 1000;
    public int resendIntervalMillis = 1000;
    /**
     * When true, the next re-request click sends a full new request through requestCertSms instead
     * of a resend, and the flag is cleared first. It is changed through setResendPending.
     */
    public boolean resendPending = false;
    public String encCI;
    /**
     * Both lists stay null until showTelecomPicker loads them from resources.
     */
    public ArrayList<String> telecomSelectNames = null;
    public ArrayList<String> telecomNames = null;

    /**
     * 1. 화면 구성
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle step is wrapped in start and end render calls to the performance agent,
        // so the measured span covers the superclass work and view setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_find);

        TrackerHelper.sendPageView("온보딩_아이디/비밀번호로그인_비밀번호찾기", "etc");

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        genderText = (TextView) findViewById(R.id.text_gender);
        nationalityText = (TextView) findViewById(R.id.text_nationality);
        findViewById(R.id.btn_gender).setOnClickListener(this);
        findViewById(R.id.btn_nationality).setOnClickListener(this);


        userIdDeleteButton = findViewById(R.id.user_id_delete);
        nameDeleteButton = findViewById(R.id.name_delete);
        birthdayDeleteButton = findViewById(R.id.birthday_number_delete);
        phoneNumberDeleteButton = findViewById(R.id.phone_number_delete);
        certNumberDeleteButton = findViewById(R.id.cert_number_delete);
        userIdDeleteButton.setOnClickListener(this);
        nameDeleteButton.setOnClickListener(this);
        birthdayDeleteButton.setOnClickListener(this);
        phoneNumberDeleteButton.setOnClickListener(this);
        certNumberDeleteButton.setOnClickListener(this);


        userIdField = (EditText) findViewById(R.id.user_id);
        userIdField.addTextChangedListener(new PasswordFindUserIdWatcher(this));
        // The clear button shows only while the field both has focus and holds text. Losing focus
        // hides it even when text remains.
        userIdField.setOnFocusChangeListener((view, hasFocus) -> {
            // 포커스가 잃었을때 X버튼 않보이게 처리
            if (userIdField.getText().toString().length() > 0 && hasFocus) {
                userIdDeleteButton.setVisibility(View.VISIBLE);
            } else {
                userIdDeleteButton.setVisibility(View.GONE);
            }
        });
        nameField = (EditText) findViewById(R.id.name);
        nameField.addTextChangedListener(new PasswordFindNameWatcher(this));
        nameField.setOnFocusChangeListener((view, hasFocus) -> {
            // 포커스가 잃었을때 X버튼 않보이게 처리
            if (nameField.getText().toString().length() > 0 && hasFocus) {
                nameDeleteButton.setVisibility(View.VISIBLE);
            } else {
                nameDeleteButton.setVisibility(View.GONE);
            }
        });

        birthdayField = (EditText) findViewById(R.id.birthday_number);
        birthdayField.addTextChangedListener(new PasswordFindBirthdayWatcher(this));
        birthdayField.setOnFocusChangeListener((view, hasFocus) -> {
            // 포커스가 잃었을때 X버튼 않보이게 처리
            if (birthdayField.getText().toString().length() > 0 && hasFocus) {
                birthdayDeleteButton.setVisibility(View.VISIBLE);
            } else {
                birthdayDeleteButton.setVisibility(View.GONE);
            }
        });

        phoneNumberField = (EditText) findViewById(R.id.phone_number);
        phoneNumberField.addTextChangedListener(new PasswordFindPhoneWatcher(this));
        phoneNumberField.setOnFocusChangeListener((view, hasFocus) -> {
            // 포커스가 잃었을때 X버튼 않보이게 처리
            if (phoneNumberField.getText().toString().length() > 0 && hasFocus) {
                phoneNumberDeleteButton.setVisibility(View.VISIBLE);
            } else {
                phoneNumberDeleteButton.setVisibility(View.GONE);
            }
        });

        certNumberField = (EditText) findViewById(R.id.cert_number);
        certNumberField.addTextChangedListener(new PasswordFindCertCodeWatcher(this));
        certNumberField.setOnFocusChangeListener((view, hasFocus) -> {
            // 포커스가 잃었을때 X버튼 않보이게 처리
            if (certNumberField.getText().toString().length() > 0 && hasFocus) {
                certNumberDeleteButton.setVisibility(View.VISIBLE);
            } else {
                certNumberDeleteButton.setVisibility(View.GONE);
            }
        });

        certRequestButton = (LinearLayout) findViewById(R.id.btn_cert_req);
        certRequestButton.setOnClickListener(this);
        // The code request starts unclickable, and the pickers turn it on only once isFormValid
        // passes; the watchers also get the activity and can read the form through isFormValid.
        certRequestButton.setClickable(false);
        certNumberLayout = (LinearLayout) findViewById(R.id.btn_cert_number);
        // The code-entry area stays hidden until onCertSmsSent reveals it.
        certNumberLayout.setVisibility(View.GONE);
        certTimeText = (NotoRegularTextView) findViewById(R.id.cert_time);
        certReRequestButton = (LinearLayout) findViewById(R.id.btn_cert_re_req);
        certReRequestText = (TextView) findViewById(R.id.btn_cert_re_req_text);
        certReRequestButton.setOnClickListener(this);

        findPasswordButton = (LinearLayout) findViewById(R.id.btn_password_find);
        // With no listener, taps on this button never reach the btn_password_find case in onClick,
        // so verification cannot start until a listener is set on it.
        findPasswordButton.setOnClickListener(null);

        telecomPicker = (RelativeLayout) findViewById(R.id.telecom_picker);
        telecomPicker.setOnClickListener(this);
        telecomSelectText = (NotoRegularTextView)findViewById(R.id.telecom_picker_select);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking against views of a destroyed activity.
        cancelResendTimer();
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

    /**
     * Safe to call before any timer has started, because of the null check. Any failure is printed
     * rather than thrown, so lifecycle and click paths keep going.
     */
    public final void cancelResendTimer() {
        try {
            if (resendTimer != null)
                resendTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations makes the screen close without a transition; the
        // back-button case in onClick does the same.
        overridePendingTransition(0, 0);
    }

	/* Event listeners */

    /**
     * 2. 버튼 이벤트 모음
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The click handling is bracketed by start and end event calls to the performance agent
        // under a fixed class path and method name.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/login/PasswordFindActivity", "onClick");
        switch (v.getId()) {
            /* 1. gender picker */
            case R.id.btn_gender:
                showGenderPicker();
                break;
            /* 2. nationality picker */
            case R.id.btn_nationality:
                showNationalityPicker();
                break;
            case R.id.btn_back:
                finish();
                overridePendingTransition(0, 0);
                break;
            // Setting empty text fires the field's watcher as well, so the form state is worked
            // out again after each clear.
            case R.id.user_id_delete:
                // user_id 삭제 버튼 작업
                userIdField.setText("");
                break;
            case R.id.name_delete:
                // name 삭제 버튼 작업
                nameField.setText("");
                break;
            case R.id.birthday_number_delete:
                // birthday_number 삭제 버튼 작업
                birthdayField.setText("");
                break;
            case R.id.phone_number_delete:
                // phone_number 삭제 버튼 작업
                phoneNumberField.setText("");
                break;
            case R.id.cert_number_delete:
                // cert_number 삭제 버튼 작업
                certNumberField.setText("");
                break;
            case R.id.btn_cert_req:
                //중복 클릭 예외처리
                AppUtils.disableClickTemporarily(v, 1000l);
                /* start cert countdown timer */
                if (isFormValid()) {
                    // The countdown starts before the reply arrives, so it runs even if the send
                    // fails. The re-request button is made unclickable and grey, and a runnable
                    // holding this activity is posted on this thread's looper after 10000 ms.
                    startResendTimer();
                    requestCertSms();
                    certReRequestButton.setClickable(false);
                    certReRequestText.setTextColor(Color.parseColor("#999999"));
                    Handler handler= new Handler();
                    handler.postDelayed(new PasswordFindEnableRunnable(this),10000);
                }
                break;
            case R.id.btn_cert_re_req:
                //중복 클릭 예외처리
                AppUtils.disableClickTemporarily(v, (10000));
                certReRequestText.setTextColor(Color.parseColor("#999999"));
                // The old timer is cancelled before a new one is made, because startResendTimer
                // replaces the field and would otherwise leave the old timer running with no
                // reference to it.
                cancelResendTimer();
                /* restart cert countdown timer */
                startResendTimer();

                // This chooses between a fresh full request and a resend based on the three stored
                // check values. For example, with resendPending true the flag is cleared and every
                // form field is sent again.
                if (resendPending) {
                    resendPending = false;
                    requestCertSms();
                } else {
                    requestResendCertSms();
                }
                Handler ReHandler= new Handler();
                ReHandler.postDelayed(new PasswordFindTextColorRunnable(this),10000);
                break;
            case R.id.btn_password_find:
                requestVerifyCertSms();
                break;
            /* select telecom */
            case R.id.telecom_picker:
                showTelecomPicker();
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/login/PasswordFindActivity", "onClick");
    }

    /**
     * The labels are built in code and shown in a list dialog. After the user picks one, the code
     * request button is enabled or disabled again, because gender text is part of isFormValid.
     */
    public void showGenderPicker() {
        final ArrayList<String> genderList = new ArrayList<>();
        genderList.add("여자");
        genderList.add("남자");

        final ListSelectDialog listSelectDialog = new ListSelectDialog(this);
        listSelectDialog.showItems(genderList, (dialog, position) -> {
            genderText.setText(genderList.get(position));
            if (position == 0)
                gender = 1;
            else
                gender = 0;
            // This repeats the same enable or disable rule the nationality picker uses, keeping
            // the button's selected state and clickability in step.
            if (isFormValid()) {
                certRequestButton.setSelected(true);
                certRequestButton.setClickable(true);
            }
            else {
                certRequestButton.setSelected(false);
                certRequestButton.setClickable(false);
            }
        });
    }

    public void showNationalityPicker() {
        final ArrayList<String> nationalityList = new ArrayList<>();
        nationalityList.add("내국인");
        nationalityList.add("외국인");

        final ListSelectDialog listSelectDialog = new ListSelectDialog(this);
        listSelectDialog.showItems(nationalityList, (dialog, position) -> {
            nationalityText.setText(nationalityList.get(position));
            // Position is stored directly, which relies on the list order: 0 for the first label
            // and 1 for the second.
            nationality = position;
            if (isFormValid()) {
                certRequestButton.setSelected(true);
                certRequestButton.setClickable(true);
            }
            else {
                certRequestButton.setSelected(false);
                certRequestButton.setClickable(false);
            }
        });
    }

    /**
     * The checks stop at the first failure. The ID and name must be non-empty, the birth date at
     * least 8 characters (e.g. "19900101") and the phone at least 10 characters. The gender,
     * nationality and carrier labels must be non-empty.
     */
    public final boolean isFormValid() {
        if (userIdField.getText().toString().length() <= 0)
            return false;
        if (nameField.getText().toString().length() <= 0)
            return false;
        if (birthdayField.getText().toString().length() < 8)
            return false;
        if (phoneNumberField.getText().toString().length() < 10)
            return false;
        // This accepts only mobile prefixes 010, 011 and 016 to 019, so "0101234567" passes and
        // "0201234567" fails.
        if (phoneNumberField.getText().toString().trim().length() > 9) {
            String number = phoneNumberField.getText().toString().trim();
            if (!(number.startsWith("010") ||
                    number.startsWith("011") ||
                    number.startsWith("016") ||
                    number.startsWith("017") ||
                    number.startsWith("018") ||
                    number.startsWith("019")))
                return false;
        }
        if (TextUtils.isEmpty(genderText.getText().toString()))
            return false;
        if (TextUtils.isEmpty(nationalityText.getText().toString()))
            return false;
        // The carrier check is on the displayed label text, not on the telecom field, so the two
        // can differ if only one is updated.
        return !TextUtils.isEmpty(telecomSelectText.getText().toString());
    }

    /**
     * The request carries every form field plus gender, nationality and carrier, with ID, name,
     * birth date and phone trimmed. The reply goes to PasswordFindSendCertCallback, which holds
     * this activity.
     */
    public final void requestCertSms() {
        SendCertSmsModel model = new SendCertSmsModel();
        model.setBirth(birthdayField.getText().toString().trim());
        model.setGender(gender);
        model.setName(nameField.getText().toString().trim());
        model.setNation(nationality);
        // Only the phone number is RSA-encrypted, with the server's public key, and the stored public
        // key is also sent; name, birth and ID go as plain fields.
        model.setPhoneNum(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneNumberField.getText().toString().trim()));
        model.setTelecom(telecom);
        model.setRsaPub(AppPrefs.getRsaPublicKey());
        // The fixed certificate type string is sent as is with every first request.
        model.setCertificateType("04");
        model.setMbrId(userIdField.getText().toString().trim());

        new AsyncCall<SendCertSmsVO>().enqueue(NetworkModule.beautyQAPILoginBefore().sendCertSms(model), new PasswordFindSendCertCallback(this));
    }

    /**
     * The resend needs only the three check values from the earlier reply, so it is meaningful
     * only after onCertSmsSent has stored them; before that the fields hold 0.
     */
    public final void requestResendCertSms() {
        SendReCertSmsModel model = new SendReCertSmsModel();
        model.setCheck1(certCheck1);
        model.setCheck2(certCheck2);
        model.setCheck3(certCheck3);

        new AsyncCall<SendCertSmsVO>().enqueue(NetworkModule.beautyQAPILoginBefore().resendCertSms(model), new PasswordFindResendCallback(this));
    }

    /**
     * It depends on encCI and certNum, which onCertVerified sets just before calling this.
     */
    public final void requestFindOutMbrId() {
        SendFindOutMbrIdModel model = new SendFindOutMbrIdModel();
        model.setCertNum(certNum);
        model.setEncCI(encCI);

        new AsyncCall<RegMyProfileVO>().enqueue(NetworkModule.beautyQAPILoginBefore().findOutMbrId(model), new PasswordFindProfileCallback(this));
    }

    /**
     * The entered code is sent untrimmed together with the stored check values. The reply goes to
     * PasswordFindVerifyCallback.
     */
    public final void requestVerifyCertSms() {
        SendVerifyCertSmsModel model = new SendVerifyCertSmsModel();
        model.setCheck1(certCheck1);
        model.setCheck2(certCheck2);
        model.setCheck3(certCheck3);
        model.setVerifyNum(certNumberField.getText().toString());
        new AsyncCall<VerifyCertSmsVO>().enqueue(NetworkModule.beautyQAPILoginBefore().verifyCertSms(model), new PasswordFindVerifyCallback(this));
    }

    /**
     * These static setters store the value on the activity and return it, so a caller can assign
     * and use it in one expression.
     */
    public static Intent setIntent(PasswordFindActivity activity, Intent intent) {
        activity.intent = intent;
        return intent;
    }

    public static ArrayList<String> getTelecomSelectNames(PasswordFindActivity activity) {
        return activity.telecomSelectNames;
    }

    public static String setTelecom(PasswordFindActivity activity, String telecom) {
        activity.telecom = telecom;
        return telecom;
    }

    public static NotoRegularTextView getTelecomSelectText(PasswordFindActivity activity) {
        return activity.telecomSelectText;
    }

    public void showTelecomPicker() {
        // Both string arrays are reloaded into new lists each time the picker opens. Only
        // telecomNames is shown; telecomSelectNames is kept for reading through
        // getTelecomSelectNames.
        telecomNames = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.telecomName)));
        telecomSelectNames = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.telecomSelectName)));
        final ListSelectDialog listSelectDialog = new ListSelectDialog(this);
        // The selection listener gets the activity and can write telecom and the label through
        // setTelecom and getTelecomSelectText.
        listSelectDialog.showItems(telecomNames, new PasswordFindSelectListener(this));
    }

    public static boolean setResendPending(PasswordFindActivity activity, boolean pending) {
        activity.resendPending = pending;
        return pending;
    }

    /**
     * A new timer replaces the field each time, so callers must cancel the old one first; the
     * re-request path does this and the first-request path depends on no earlier timer running.
     */
    public void startResendTimer() {
        resendTimer = new PasswordFindCountDownTimer(this,resendTimeoutMillis, resendIntervalMillis);
        resendTimer.start();
    }

    public static TextView getCertReRequestText(PasswordFindActivity activity) {
        return activity.certReRequestText;
    }

    /**
     * The name says reset, but this only cancels the current timer and does not start a new one.
     */
    public static void resetResendTimer(PasswordFindActivity activity) {
        activity.cancelResendTimer();
    }

    public static NotoRegularTextView getCertTimeText(PasswordFindActivity activity) {
        return activity.certTimeText;
    }

    public static LinearLayout getCertRequestButton(PasswordFindActivity activity) {
        return activity.certRequestButton;
    }

    public static boolean isFormValid(PasswordFindActivity activity) {
        return activity.isFormValid();
    }

    public static View getUserIdDeleteButton(PasswordFindActivity activity) {
        return activity.userIdDeleteButton;
    }

    public static View getNameDeleteButton(PasswordFindActivity activity) {
        return activity.nameDeleteButton;
    }

    public static View getBirthdayDeleteButton(PasswordFindActivity activity) {
        return activity.birthdayDeleteButton;
    }

    public static View getPhoneNumberDeleteButton(PasswordFindActivity activity) {
        return activity.phoneNumberDeleteButton;
    }

    public static View getCertNumberDeleteButton(PasswordFindActivity activity) {
        return activity.certNumberDeleteButton;
    }

    public static EditText getCertNumberField(PasswordFindActivity activity) {
        return activity.certNumberField;
    }

    public static LinearLayout getFindPasswordButton(PasswordFindActivity activity) {
        return activity.findPasswordButton;
    }

    /**
     * The confirm dialog has an empty title and a message from resources, with a cancel button and
     * an unblock button. Button clicks go to PasswordFindBrowserClickListener.
     */
    public void showConnectionCloseDialog() {
        DialogHelper.showConfirmRedDialogWithTexts(getSupportFragmentManager(),
                "",
                getString(R.string.dialog_connection_close_txt),
                "취소",
                "차단해제", new PasswordFindBrowserClickListener(this));
    }

    public static LinearLayout getCertReRequestButton(PasswordFindActivity activity) {
        return activity.certReRequestButton;
    }

    public static Intent getIntent(PasswordFindActivity activity) {
        return activity.intent;
    }

    /* callbacks */
    public final void onCertSmsSent(SendCertSmsVO vo) {
        // The check values are copied out of the reply because resend and verify both need them
        // later.
        sendCertResponse = vo.getResponse();

        certCheck1 = sendCertResponse.getCheck1();
        certCheck2 = sendCertResponse.getCheck2();
        certCheck3 = sendCertResponse.getCheck3();

        // The request button is swapped for the code-entry area, and the verify button is shown on
        // a grey background.
        certRequestButton.setVisibility(View.GONE);
        certNumberLayout.setVisibility(View.VISIBLE);
        certNumberLayout.requestFocus();
        findPasswordButton.setVisibility(View.VISIBLE);
        findPasswordButton.setBackgroundResource(R.color.color_cccccc);

        certNumberField.setFocusableInTouchMode(true);
        AppUtils.focusAndShowKeyboard(certNumberField);
        // The form is locked after sending by turning off focus, click and long click on each
        // input, the carrier picker and both pickers. This keeps the details sent with the code
        // from changing while the code is pending.
        userIdField.setFocusableInTouchMode(false);
        nameField.setFocusableInTouchMode(false);
        birthdayField.setFocusableInTouchMode(false);
        phoneNumberField.setFocusableInTouchMode(false);
        certNumberField.setFocusableInTouchMode(true);
        telecomPicker.setClickable(false);

        certNumberField.setClickable(true);
        userIdField.setClickable(false);
        nameField.setClickable(false);
        birthdayField.setClickable(false);
        phoneNumberField.setClickable(false);
        findViewById(R.id.btn_gender).setClickable(false);
        findViewById(R.id.btn_nationality).setClickable(false);

        userIdField.setLongClickable(false);
        nameField.setLongClickable(false);
        birthdayField.setLongClickable(false);
        phoneNumberField.setLongClickable(false);
        certNumberField.setLongClickable(true);
        AppUtils.showStyledToast(this, "인증번호가 전송되었습니다.");
    }


    /**
     * 인증번호 재요청
     *
     * @param vo
     */
    public final void onCertSmsResent(SendCertSmsVO vo) {
        // A resend reply brings new check values, which replace the old ones so the next verify
        // uses the latest set.
        sendCertResponse = vo.getResponse();

        certCheck1 = sendCertResponse.getCheck1();
        certCheck2 = sendCertResponse.getCheck2();
        certCheck3 = sendCertResponse.getCheck3();

        // Code entry is enabled again and focused with the keyboard shown. The other fields stay
        // locked from the first send.
        certNumberField.setFocusableInTouchMode(true);
        certNumberField.setClickable(true);
        certNumberField.setLongClickable(true);
        AppUtils.focusAndShowKeyboard(certNumberField);
        AppUtils.showStyledToast(this, "인증번호가 전송되었습니다.");
    }

    public final void onCertVerified(VerifyCertSmsVO vo) {
        AppUtils.showStyledToast(this, "인증이 완료되었습니다.");
        verifyResponse = vo.getResponse();
        // Both values must be stored before the lookup below runs, because requestFindOutMbrId
        // reads these fields rather than taking parameters.
        encCI = verifyResponse.getEncCI();
        certNum = verifyResponse.getCertNum();

        AppUtils.hideKeyboard(this);

        /* with encCI, certNum, find out user id */
        requestFindOutMbrId();
    }

    public final void onProfileSaved(RegMyProfileVO vo) {
        profileData = vo.getResponse();

        // The success screen gets the trimmed ID plus encCI and certNum. Calling finish right
        // after means back from there does not return to this form.
        intent = new Intent(this, PasswordFindSuccessActivity.class);
        intent.putExtra("ID", userIdField.getText().toString().trim());
        intent.putExtra("encCI", encCI);
        intent.putExtra("certNum", certNum);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * These static forwarders let callback objects that hold the activity call the instance
     * handlers with the reply.
     */
    public static void onCertSmsResent(PasswordFindActivity activity, SendCertSmsVO vo) {
        activity.onCertSmsResent(vo);
    }

    public static void onCertSmsSent(PasswordFindActivity activity, SendCertSmsVO vo) {
        activity.onCertSmsSent(vo);
    }

    public static void onProfileSavedStatic(PasswordFindActivity activity, RegMyProfileVO vo) {
        activity.onProfileSaved(vo);
    }

    public static void onCertVerifiedStatic(PasswordFindActivity activity, VerifyCertSmsVO vo) {
        activity.onCertVerified(vo);
    }

}
