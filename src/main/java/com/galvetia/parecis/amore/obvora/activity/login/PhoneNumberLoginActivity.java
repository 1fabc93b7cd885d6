/*
 * Logs a user in with a name, a phone number and an SMS verification code, then opens
 * MainActivity. The user fills in name and number, and the request button checks the number with
 * validatePhoneNumber before resendCertSms asks the server to send a code. showCertInputState
 * switches the form into code-entry mode and starts the countdown held in certTimer.
 * verifyCertNumber and requestMdnLogin send the code check and the login request, and
 * handleLoginResponse stores the returned session data before leaving. The watcher, runnable and
 * callback classes each receive this activity, and reach its fields and methods through the static
 * accessors near the end of the class.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.galvetia.parecis.amore.obvora.net.parse.login.mdn.RegMDNlogin;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendCertSimpleSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.login.SendMDNModel;

import app.login.callbacks.PhoneIdClearWatcher;
import app.login.callbacks.PhonePasswordClearWatcher;
import app.login.callbacks.PhonePasswordWatcher;
import app.login.callbacks.PhoneCertCountdownTimer;
import app.login.callbacks.PhoneLoginCallback;
import app.login.callbacks.PhoneAuthFailCallback;
import app.login.callbacks.MdnLoginCallback;
import app.login.callbacks.PhoneLoginEnableRunnable;
import app.login.callbacks.PhoneLoginTextColorRunnable;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Each click on the back, request, re-request, login and the three delete views is handled by
 * onClick, because every one of those listeners is this activity itself.
 */
public class PhoneNumberLoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until startCertTimer first runs; cancelCertTimer stops it but leaves the reference set.
     */
    public CountDownTimer certTimer;
    public EditText nameEdit;
    public EditText phoneNumberEdit;
    public EditText certNumberEdit;
    public ImageView backButton;

    public NotoRegularTextView nameErrorText;
    public NotoRegularTextView phoneNumberErrorText;
    public NotoRegularTextView certNumberErrorText;
    public NotoRegularTextView certTimeText;
    public LinearLayout certRequestButton;        //인증번호 전송요청 버튼
    public LinearLayout certNumberLayout;        //인증번호 입력 영역

    public View nameDeleteButton;
    public View phoneNumberDeleteButton;
    public View certNumberDeleteButton;

    public LinearLayout reCertButton;            //인증번호 재전송 버튼
    public TextView reCertTextView;
    /**
     * Assigned only in handleLoginResponse, from the successful login response.
     */
    public LoginData loginData;
    /**
     * Written by handleLoginResponse and by setNextIntent, and read back through getNextIntent.
     */
    public Intent nextIntent;

    public TextView loginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 액티비티의 모든 렌더링과정을 자동으로 추적 및 로깅합니다.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        // The startRender and endRender calls with CREATED bracket the whole setup, so the agent
        // measures all the view lookups and listener wiring below.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phonenumber_login);
        TrackerHelper.sendPageView("온보딩_휴대폰번호로그인","etc");

        findViewById(R.id.phone_number_login_title).setVisibility(View.VISIBLE);

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        nameDeleteButton = findViewById(R.id.name_delete);
        phoneNumberDeleteButton = findViewById(R.id.phone_number_delete);
        certNumberDeleteButton = findViewById(R.id.cert_number_delete);

        nameDeleteButton.setOnClickListener(this);
        phoneNumberDeleteButton.setOnClickListener(this);
        certNumberDeleteButton.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.name);
        // The name field gets focus first, so its focus listener below decides whether the name
        // delete button is shown.
        nameEdit.requestFocus();

        phoneNumberEdit = (EditText) findViewById(R.id.phone_number);

        nameEdit.addTextChangedListener(new PhoneIdClearWatcher(this));
        // A delete button shows only while its field has focus and holds at least one character;
        // any loss of focus hides it, even when the field is not empty.
        nameEdit.setOnFocusChangeListener((view, b) -> {
            if (nameEdit.getText().toString().length() > 0 && b) {
                nameDeleteButton.setVisibility(View.VISIBLE);
            } else {
                nameDeleteButton.setVisibility(View.GONE);
            }
        });

        phoneNumberEdit.addTextChangedListener(new PhonePasswordClearWatcher(this));
        phoneNumberEdit.setOnFocusChangeListener((view, b) -> {
            if (phoneNumberEdit.getText().toString().length() > 0 && b) {
                phoneNumberDeleteButton.setVisibility(View.VISIBLE);
            } else {
                phoneNumberDeleteButton.setVisibility(View.GONE);
            }
        });

        certNumberEdit = (EditText) findViewById(R.id.cert_number);
        certNumberEdit.addTextChangedListener(new PhonePasswordWatcher(this));
        certNumberEdit.setOnFocusChangeListener((view, b) -> {
            if (certNumberEdit.getText().toString().length() > 0 && b) {
                certNumberDeleteButton.setVisibility(View.VISIBLE);
            } else {
                certNumberDeleteButton.setVisibility(View.GONE);
            }
        });

        nameErrorText = (NotoRegularTextView) findViewById(R.id.name_error);
        phoneNumberErrorText = (NotoRegularTextView) findViewById(R.id.phone_number_error);
        certNumberErrorText = (NotoRegularTextView) findViewById(R.id.cert_number_error);

        certRequestButton = (LinearLayout) findViewById(R.id.btn_cert_req);
        certRequestButton.setOnClickListener(this);
        // This must follow setOnClickListener, because on Android setting a click listener marks
        // the view clickable again; the request button stays unclickable until something else
        // enables it.
        certRequestButton.setClickable(false);

        certNumberLayout = (LinearLayout) findViewById(R.id.btn_cert_number);
        // The code-entry area stays hidden until showCertInputState reveals it after a code has
        // been sent.
        certNumberLayout.setVisibility(View.GONE);

        certTimeText = (NotoRegularTextView) findViewById(R.id.cert_time);

        loginButton = (TextView) findViewById(R.id.btn_login);
        // With no listener set here, the btn_login case in onClick runs only once this activity is
        // registered as the login button's listener, which onCreate does not do.
        loginButton.setOnClickListener(null);

        reCertButton = (LinearLayout) findViewById(R.id.btn_cert_re_req);
        reCertTextView = (TextView) findViewById(R.id.btn_cert_re_req_text);
        reCertButton.setOnClickListener(this);
        // 액티비티의 하나의 렌더링과정을 자동으로 추적 중단합니다.
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        // 액티비티의 하나의 렌더링과정을 자동으로 추적 및 로깅합니다.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // 액티비티의 하나의 렌더링과정을 자동으로 추적 중단합니다.
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        // 액티비티의 하나의 렌더링과정을 자동으로 추적 및 로깅합니다.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        // 액티비티의 하나의 렌더링과정을 자동으로 추적 중단합니다.
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onClick(View view) {
        // startEvent and endEvent share the same path and name. endEvent sits after the switch, so
        // every branch, including finish(), closes the event.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/login/PhoneNumberLoginActivity", "onClick");
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cert_req:
                //로그인 인증번호 전송요청 이벤트

                AppUtils.disableClickTemporarily(view, 1000L);
                if (validatePhoneNumber()) {
                    //MDN 검사 통과한 경우 인증번호 전송
                    certNumberErrorText.setVisibility(View.GONE);
                    resendCertSms();
                    // The re-request control is made unclickable and greyed, and
                    // PhoneLoginEnableRunnable is queued on this thread's Handler to run 10000 ms
                    // later with this activity.
                    reCertButton.setClickable(false);
                    reCertTextView.setTextColor(Color.parseColor("#999999"));
                    new Handler().postDelayed(new PhoneLoginEnableRunnable(this), 10000);
                }
                break;
            case R.id.btn_cert_re_req:
                //로그인 인증번호 재전송요청 이벤트

                AppUtils.disableClickTemporarily(view, 10000L);
                reCertTextView.setTextColor(Color.parseColor("#999999"));
                if (validatePhoneNumber()) {
                    //MDN 검사 통과한 경우 인증번호 재전송
                    resendCertSms();
                    certNumberErrorText.setVisibility(View.GONE);
                }
                new Handler().postDelayed(new PhoneLoginTextColorRunnable(this), 10000);
                break;
            case R.id.btn_login:
                //로그인 이벤트

                TrackerHelper.sendClickEvent("온보딩_휴대폰번호로그인",
                        "etc",
                        "로그인",
                        "휴대폰 번호로 로그인",
                        "번호 로그인");
                // Only the code check is sent from here; the login request itself goes out through
                // requestMdnLogin.
                verifyCertNumber();
                break;
            case R.id.name_delete:
                //이름 delete 버튼 이벤트
                nameEdit.setText("");
                break;
            case R.id.phone_number_delete:
                //휴대폰번호 delete 버튼 이벤트
                phoneNumberEdit.setText("");
                break;
            case R.id.cert_number_delete:
                //인증번호 delete 버튼 이벤트
                certNumberEdit.setText("");
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/login/PhoneNumberLoginActivity", "onClick");

    }

    //인증번호를 확인한다.
    public final void verifyCertNumber() {
        // The name and the phone number are trimmed, but the verification code is sent exactly as
        // typed, spaces included.
        SendCertSimpleSmsModel models = new SendCertSimpleSmsModel();
        models.setName(nameEdit.getText().toString().trim());

        // The phone number is RSA-encrypted with the server's public key, and the stored key is sent
        // alongside it. The name goes in plain, trimmed form.
        models.setPhoneNum(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneNumberEdit.getText().toString().trim()));

        models.setRsaPub(AppPrefs.getRsaPublicKey());
        models.setVerifyNum(certNumberEdit.getText().toString());

        AsyncCall<RegMDNlogin> call = new AsyncCall<>();
        // The response goes to PhoneAuthFailCallback, which also receives this activity. The
        // fragment manager is passed to AsyncCall along with the request.
        call.enqueue(NetworkModule.beautyQAPILoginBefore().checkSimpleCertSms(models), new PhoneAuthFailCallback(this), getSupportFragmentManager());
    }

    /**
     * A static entry point for helper classes that hold only the activity; it forwards to
     * requestMdnLogin.
     */
    public static void invokeLoginByMdn(PhoneNumberLoginActivity activity) {
        activity.requestMdnLogin();
    }

    //휴대폰번호로 로그인을 요청한다.
    public final void requestMdnLogin() {
        // Builds the same encrypted-number and public-key payload as the SMS requests, but under
        // SendMDNModel's field names, and sends no verification code.
        SendMDNModel models = new SendMDNModel();
        models.setMbrName(nameEdit.getText().toString().trim());

        models.setHpNo(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneNumberEdit.getText().toString().trim()));
        models.setRsaPub(AppPrefs.getRsaPublicKey());

        AsyncCall<RegMDNlogin> call = new AsyncCall<>();
        call.enqueue(NetworkModule.beautyQAPILoginBefore().loginByMdn(models), new MdnLoginCallback(this), getSupportFragmentManager());
    }

    /**
     * 인증번호 SMS 전송 요청.
     */
    public final void resendCertSms() {
        // Used for both the first request and the re-request. MdnLoginCallback is not involved;
        // the reply goes to PhoneLoginCallback.
        SendCertSimpleSmsModel models = new SendCertSimpleSmsModel();

        models.setName(nameEdit.getText().toString().trim());
        models.setPhoneNum(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneNumberEdit.getText().toString().trim()));
        models.setRsaPub(AppPrefs.getRsaPublicKey());

        AsyncCall<RegMDNlogin> call = new AsyncCall<>();
        call.enqueue(NetworkModule.beautyQAPILoginBefore().sendSimpleCertSmsV2(models), new PhoneLoginCallback(this), getSupportFragmentManager());
    }

    //인증번호 타이머를 cancel한다.
    public final void cancelCertTimer() {
        // Does nothing when no timer has started. Any exception from cancel is printed and
        // swallowed, so callers such as handleLoginResponse carry on.
        try {
            if (certTimer != null) {
                certTimer.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each static accessor from here down returns a field of the given activity, or forwards to
     * its method unchanged, so the callback classes can drive this screen without holding view
     * references of their own.
     */
    public static NotoRegularTextView getCertTimeText(PhoneNumberLoginActivity activity){
        return activity.certTimeText;
    }

    public static View getNameDeleteButton(PhoneNumberLoginActivity activity){
        return activity.nameDeleteButton;
    }

    public static EditText getNameEdit(PhoneNumberLoginActivity activity){
        return activity.nameEdit;
    }

    public static void invokeCancelCertTimer(PhoneNumberLoginActivity activity){
        activity.cancelCertTimer();
    }

    /**
     * Stores the intent on the activity and returns the same object, so a caller can assign and
     * use it in one expression.
     */
    public static Intent setNextIntent(PhoneNumberLoginActivity activity, Intent intent){
        activity.nextIntent = intent;
        return intent;
    }

    public static Intent getNextIntent(PhoneNumberLoginActivity activity){
        return activity.nextIntent;
    }

    public static void invokeHandleLoginResponse(PhoneNumberLoginActivity activity, RegMDNlogin response){
        activity.handleLoginResponse(response);
    }

    public static void invokeShowCertInputState(PhoneNumberLoginActivity activity, CommonResponse response){
        activity.showCertInputState(response);
    }

    public static LinearLayout getReCertButton(PhoneNumberLoginActivity activity){
        return activity.reCertButton;
    }

    public static TextView getReCertTextView(PhoneNumberLoginActivity activity){
        return activity.reCertTextView;
    }

    public static EditText getPhoneNumberEdit(PhoneNumberLoginActivity activity){
        return activity.phoneNumberEdit;
    }

    public static boolean invokeValidatePhoneNumber(PhoneNumberLoginActivity activity){
        return activity.validatePhoneNumber();
    }

    public static LinearLayout getCertRequestButton(PhoneNumberLoginActivity activity){
        return activity.certRequestButton;
    }

    public static NotoRegularTextView getPhoneNumberErrorText(PhoneNumberLoginActivity activity){
        return activity.phoneNumberErrorText;
    }

    public static View getPhoneNumberDeleteButton(PhoneNumberLoginActivity activity){
        return activity.phoneNumberDeleteButton;
    }

    public static View getCertNumberDeleteButton(PhoneNumberLoginActivity activity){
        return activity.certNumberDeleteButton;
    }

    public static EditText getCertNumberEdit(PhoneNumberLoginActivity activity){
        return activity.certNumberEdit;
    }

    public static TextView getLoginButton(PhoneNumberLoginActivity activity){
        return activity.loginButton;
    }

    /**
     * 1000 * 60 * 3 + 1000 gives 181000 ms, three minutes plus one second, with a tick every 1000
     * ms. Cancelling any earlier timer first keeps two countdowns from running together after a
     * resend.
     */
    public void startCertTimer() {
        if (certTimer != null) cancelCertTimer();
        certTimer = new PhoneCertCountdownTimer(this, 1000 * 60 * 3 + 1000, 1000).start();
    }

    /**
     * A number passes only when, after trimming, it has more than 9 characters and starts with one
     * of the six listed prefixes. For example, "01012345678" passes, the 9-character "019123456"
     * fails the length test and "0201234567" fails the prefix test. Both failures show the same
     * input_error_phonenumber2 message.
     */
    public final boolean validatePhoneNumber() {
        if (phoneNumberEdit.getText().toString().trim().length() > 9) {
            // The error is hidden before the prefix check, so a number that fails the prefix check
            // has its error shown again right away.
            phoneNumberErrorText.setVisibility(View.GONE);

            String phoneNumStr = phoneNumberEdit.getText().toString().trim();
            if (!phoneNumStr.startsWith("010") && !phoneNumStr.startsWith("011") && !phoneNumStr.startsWith("016") && !phoneNumStr.startsWith("017") && !phoneNumStr.startsWith("018") && !phoneNumStr.startsWith("019")) {
                phoneNumberErrorText.setText(getResources().getText(R.string.input_error_phonenumber2));
                phoneNumberErrorText.setVisibility(View.VISIBLE);
                return false;
            } else {
                return true;
            }
        } else {
            phoneNumberErrorText.setText(getResources().getText(R.string.input_error_phonenumber2));
            phoneNumberErrorText.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * 인증번호 입력 요청 후
     */
    public final void showCertInputState(CommonResponse response) {

        // The login button is given a grey background while the code field is still empty.
        loginButton.setBackgroundResource(R.color.color_cccccc);

        certRequestButton.setVisibility(View.GONE);    //인증번호 전송요청이 보이지 않도록한다.
        certNumberLayout.setVisibility(View.VISIBLE);    //인증번호 입력버튼이 보인다.
        // The code field gets focus and the keyboard opens on it, so typing goes straight into the
        // code.
        certNumberLayout.requestFocus();

        certNumberEdit.setFocusableInTouchMode(true);
        certNumberEdit.requestFocus();

        // Turning off touch focus for the name and number fields keeps them fixed while a code is
        // pending, because the code was sent for those values.
        nameEdit.setFocusableInTouchMode(false);
        phoneNumberEdit.setFocusableInTouchMode(false);

        AppUtils.showStyledToast(PhoneNumberLoginActivity.this, "인증번호가 전송되었습니다.");

        // Every call restarts the countdown, so a resend that reaches here gives a fresh 181
        // second window.
        startCertTimer();
        AppUtils.focusAndShowKeyboard(certNumberEdit);
    }

    /**
     * 로그인 성공 시 response 처리 후 메인으로 이동
     */
    public final void handleLoginResponse(RegMDNlogin response) {

        // Only the exact string "Y" turns auto-login on; any other value turns it off, and a null
        // value throws before any preference is written.
        loginData = response.getResponse();
        TrackerHelper.sendLogin(loginData);
        if (loginData.getAutoLoginYn().equals("Y")) {
            AppPrefs.setAutoLogin(true);
        } else {
            AppPrefs.setAutoLogin(false);
        }

        AppPrefs.setAutoToken(loginData.getToken());
        // The key index is turned into a string by concatenation, while the member number uses
        // String.valueOf; both end up as strings in preferences.
        AppPrefs.setAutoIndex(loginData.getKeyIndex() + "");
        AppPrefs.setUserNumber(String.valueOf(loginData.getMbrNo()));
        try {
            // A failure here is printed and ignored, so the token and member number are already
            // stored and the user still moves on to MainActivity.
            RSA.decryptKey(loginData.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The countdown is stopped before leaving, so it no longer ticks against views of a
        // finishing activity.
        cancelCertTimer();

        nextIntent = new Intent(PhoneNumberLoginActivity.this, MainActivity.class);
        startActivity(nextIntent);
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        finish();
    }
}
