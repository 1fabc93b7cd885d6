/*
 * Runs SMS identity verification from a name and a phone number. Name and phone share one
 * CertifiedInputWatcher, the code field has a CertifiedCodeWatcher, and the request, resend and
 * confirm buttons start disabled. A request validates the phone, then sends name, phone and
 * certificateType to the SMS send endpoint with a CertifiedCallback. onCertSent reveals the code
 * area, stops touch focus on name and phone, and starts a countdown. Confirm sends name, phone and
 * code to the check endpoint with a CertifiedFailureCallback.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.login.callbacks.CertifiedCallback;
import app.login.callbacks.CertifiedCodeWatcher;
import app.login.callbacks.CertifiedCountdownTimer;
import app.login.callbacks.CertifiedFailureCallback;
import app.login.callbacks.CertifiedInputWatcher;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class CertifiedActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;

    public EditText nameInput;
    public EditText phoneInput;
    public EditText certNumberInput;

    public LinearLayout certRequestButton;
    public LinearLayout certResendButton;
    public LinearLayout certNumberLayout;

    public NotoRegularTextView phoneNumberError;
    public NotoRegularTextView certNumberError;
    public NotoRegularTextView certTimeText;

    public TextView loginButton;
    /**
     * Current countdown; it is replaced on each startCountDown and cancelled through cancelTimer.
     */
    public CountDownTimer mCountDownTimer;

    /**
     * When an intent exists, the "01" default is overwritten by the extra. A missing extra keeps
     * the "01" default.
     */
    public String certificateType = "01";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonenumber_login);
        TrackerHelper.sendPageView("본인인증", "Identity verification");

        final Intent str = getIntent();
        if (str != null && str.getStringExtra("certificateType") != null) {
            certificateType = str.getStringExtra("certificateType");
        }

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        nameInput = (EditText) findViewById(R.id.name);
        nameInput.requestFocus();

        phoneInput = (EditText) findViewById(R.id.phone_number);

        // One watcher instance observes both fields, so it sees changes to either.
        CertifiedInputWatcher inputWatcher = new CertifiedInputWatcher(this);
        nameInput.addTextChangedListener(inputWatcher);
        phoneInput.addTextChangedListener(inputWatcher);

        certNumberInput = (EditText) findViewById(R.id.cert_number);
        certNumberInput.addTextChangedListener(new CertifiedCodeWatcher(this));

        phoneNumberError = (NotoRegularTextView) findViewById(R.id.phone_number_error);
        certNumberError = (NotoRegularTextView) findViewById(R.id.cert_number_error);

        certRequestButton = (LinearLayout) findViewById(R.id.btn_cert_req);
        certRequestButton.setOnClickListener(this);
        // The three action buttons start disabled and the code entry area starts hidden, until a
        // code is sent.
        certRequestButton.setEnabled(false);

        certNumberLayout = (LinearLayout) findViewById(R.id.btn_cert_number);
        certNumberLayout.setVisibility(View.GONE);

        certTimeText = (NotoRegularTextView) findViewById(R.id.cert_time);

        loginButton = (TextView) findViewById(R.id.btn_login);
        // The button label is set in code to "확인", whatever the layout text is.
        loginButton.setText("확인");
        loginButton.setOnClickListener(this);
        loginButton.setEnabled(false);

        certResendButton = (LinearLayout) findViewById(R.id.btn_cert_re_req);
        certResendButton.setOnClickListener(this);
        certResendButton.setEnabled(false);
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


    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops the countdown together with the activity.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * CountDown 시작
     */
    public void startCountDown() {

        // Cancelling first keeps at most one timer running when a code is resent. 181000 ms with a
        // 1000 ms interval gives 181 seconds, with one tick per second.
        cancelTimer();
        mCountDownTimer = new CertifiedCountdownTimer(this, 181000L, 1000L).start();

    }

    /**
     * 핸드폰 번호 유효성 검사
     *
     * @return
     */
    public final boolean validatePhoneNumber() {

        // The trimmed number needs at least 10 characters and then a prefix of 010, 011, 016, 017,
        // 018 or 019. For example, "0101234567" passes, "010123456" fails on length (9), and
        // "0121234567" fails on prefix. Both failures show the same text.
        if (phoneInput.getText().toString().trim().length() <= 9) {
            phoneNumberError.setText(getResources().getText(R.string.input_error_phonenumber2));
            phoneNumberError.setVisibility(View.VISIBLE);
            return false;
        } else {
            // The error is hidden after the length check, so a prefix failure shows it again and a
            // pass leaves it hidden.
            phoneNumberError.setVisibility(View.GONE);
        }

        final String phone = phoneInput.getText().toString().trim();

        if (phone.startsWith("010") || phone.startsWith("011") || phone.startsWith("016") ||
                phone.startsWith("017") || phone.startsWith("018") || phone.startsWith("019")) {
            return true;
        } else {
            phoneNumberError.setText(getResources().getText(R.string.input_error_phonenumber2));
            phoneNumberError.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * verify code
     */
    public final void verifyCode() {
        // The values are trimmed the same way as in requestCertCode; onCertSent stops touch focus
        // on name and phone so they stay as sent.
        Map<String, String> param = new HashMap<>();
        param.put("name", nameInput.getText().toString().trim());
        param.put("phoneNum", phoneInput.getText().toString().trim());
        param.put("verifyNum", certNumberInput.getText().toString().trim());
        new AsyncCall<CommonResponse>().enqueue(NetworkModule.encryptBeautyQAPI().checkSimpleCertSms(param), new CertifiedFailureCallback(this), getSupportFragmentManager());
    }

    /**
     * 인증번호 요청 / 재요청
     */
    public final void requestCertCode() {
        // certificateType is the intent extra or the "01" default; the fragment manager is passed
        // to AsyncCall along with the callback.
        Map<String, String> param = new HashMap<>();
        param.put("name", nameInput.getText().toString().trim());
        param.put("phoneNum", phoneInput.getText().toString().trim());
        param.put("certificateType", certificateType);
        new AsyncCall<CommonResponse>().enqueue(NetworkModule.encryptBeautyQAPI().sendSecuerdSimpleCertSmsV2(param), new CertifiedCallback(this), getSupportFragmentManager());
    }

    /**
     * 타이머 캔슬
     */
    public final void cancelTimer() {
        // A null timer is skipped, and any exception from cancel is caught and printed so that
        // teardown continues.
        try {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 인증번호 전송 후 바인딩 처리
     */
    public final void onCertSent(CommonResponse res) {
        // Resend is disabled again, the request button is hidden and the code area is shown. The
        // code field is cleared for the new code.
        certResendButton.setEnabled(false);
        certRequestButton.setVisibility(View.GONE);
        certNumberLayout.setVisibility(View.VISIBLE);
        certNumberLayout.requestFocus();
        certNumberInput.setText("");
        certNumberInput.setFocusableInTouchMode(true);
        nameInput.setFocusableInTouchMode(false);
        phoneInput.setFocusableInTouchMode(false);
        app.util.AppUtils.showStyledToast(this, "인증번호가 전송되었습니다.");

        // The countdown starts last, after the toast, and restarts from 181 seconds on each send.
        startCountDown();
    }


    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/login/CertifiedActivity","onClick");
        switch (view.getId()) {

            // Back reports RESULT_CANCELED to the caller before finishing.
            case R.id.btn_back: {
                setResult(RESULT_CANCELED);
                finish();
            }
            break;

            case R.id.btn_cert_req: {
                // The tap guard runs with 1000 before validation, so it applies even when the
                // number is rejected; the code error is cleared only for a valid number.
                app.util.AppUtils.disableClickTemporarily(view, 1000);

                if (validatePhoneNumber()) {
                    certNumberError.setVisibility(View.GONE);
                    requestCertCode();
                }

            }
            break;
            case R.id.btn_cert_re_req: {
                // Resend validates the same way but has no tap guard; here the error is cleared
                // after the request is enqueued.
                if (validatePhoneNumber()) {
                    requestCertCode();
                    certNumberError.setVisibility(View.GONE);
                }
            }
            break;

            case R.id.btn_login: {
                // Confirm sends the code with no local check of its content.
                verifyCode();
            }
            break;

            default: {
            }
        }

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/login/CertifiedActivity","onClick");
    }
}
