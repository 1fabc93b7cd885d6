/*
 * Runs a mobile-number check by SMS text code and, once the number is registered, returns it to
 * the activity that started this one. The user enters name, birth date and phone, picks a carrier,
 * and toggles gender and nation. The request button validates the form, starts a countdown and
 * sends the details with the phone number RSA-encrypted. A successful send stores three check
 * values from the server and locks the form. Resend and verify requests both echo those values, so
 * a send must come first. A verified code cancels the timer and registers the number, and the
 * activity then finishes with the number as its result.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsResponse;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsVO;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendReCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendVerifyCertSmsModel;

import app.dialog.DialogHelper;
import app.dialog.ListSelectDialog;
import app.member.callbacks.CertButtonEnableRunnable;
import app.member.callbacks.CertBirthWatcher;
import app.member.callbacks.CertCodeLengthWatcher;
import app.member.callbacks.CertLoginCallback;
import app.member.callbacks.CertNameWatcher;
import app.member.callbacks.CertPhoneWatcher;
import app.member.callbacks.CertSiteLinkClickListener;
import app.member.callbacks.CertSmsResendCallback;
import app.member.callbacks.CertSmsSendCallback;
import app.member.callbacks.CertVerifyCallback;
import app.member.callbacks.MemberCertAddressSelector;
import app.member.callbacks.MemberCertCountdownTimer;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One onClick switch serves every button. Its fields are public and helper objects receive this
 * activity, so that state can be read and changed outside this class.
 */
public class MyMemberCertActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;

    public EditText nameInput, birthInput, phoneInput, certNumberInput;
    public NotoRegularTextView nameError, birthError, phoneError, certNumberError;

    public LinearLayout localButton, foreignerButton, manButton, womanButton;
    public NotoMediumTextView localText, foreignerText, manText, womanText;

    public LinearLayout certRequestButton, certReRequestButton, nextButton, certNumberLayout, telecomPicker;
    public NotoRegularTextView certTimeText, telecomText, fiveFailureText;
    public CountDownTimer timer;

    /**
     * The code window is 3 × 60 × 1000 = 180000 ms. With a 1000 ms tick, startTimer builds a
     * countdown with about 180 ticks.
     */
    public int timeoutMillis = 3 * 60 * 1000;
    public int tickMillis = 1000;

    /**
     * Gender is 0 for man and 1 for woman. The default of 1 matches onCreate, which shows the
     * woman button as selected.
     */
    public int gender = 1;
    /**
     * Nation is 0 for local and 1 for foreigner. The default of 0 matches the local button that
     * onCreate preselects.
     */
    public int nation = 0;

    /**
     * No shown code assigns this field; it is only read. sendCertSms sends it as is, and
     * registerPhoneNumber maps it through AppUtils.carrierCode.
     */
    public String telecom;

    // 검증에 필요한 항목
    public int certCheck1;
    /**
     * onCertSmsSent copies all three values from the send response. Resend and verify requests
     * echo them back, and until a send succeeds they hold 0.
     */
    public int certCheck2;
    public int certCheck3;

    /**
     * Holds the latest send response; the three check values are taken from it.
     */
    public SendCertSmsResponse certResponse;
    public Intent resultIntent;

    /**
     * Both lists stay null until showTelecomPicker runs, and they are rebuilt from resources on
     * each call.
     */
    public ArrayList<String> telecomLabels = null;
    public ArrayList<String> telecomNames = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
        // Passing 0 and 0 turns off the exit animation; the other finish paths in this class do
        // the same.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        // The startEvent and endEvent calls use the same key, so each click is timed from start to
        // end of the switch.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyMemberCertActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(0, 0);
                break;

            case R.id.btn_man:
                // Selecting a toggle gives it btn_select_button and black text. Its partner gets
                // the side-specific unselected drawable and grey text, so exactly one of each pair
                // looks selected.
                gender = 0;
                womanButton.setBackgroundResource(R.drawable.btn_select_false_left);
                manButton.setBackgroundResource(R.drawable.btn_select_button);
                manText.setTextColor(getResources().getColor(R.color.color_000000));
                womanText.setTextColor(getResources().getColor(R.color.color_999999));
                break;

            case R.id.btn_woman:
                gender = 1;
                womanButton.setBackgroundResource(R.drawable.btn_select_button);
                manButton.setBackgroundResource(R.drawable.btn_select_false_right);
                manText.setTextColor(getResources().getColor(R.color.color_999999));
                womanText.setTextColor(getResources().getColor(R.color.color_000000));
                break;

            case R.id.btn_local:
                nation = 0;
                localButton.setBackgroundResource(R.drawable.btn_select_button);
                foreignerButton.setBackgroundResource(R.drawable.btn_select_false_right);
                localText.setTextColor(getResources().getColor(R.color.color_000000));
                foreignerText.setTextColor(getResources().getColor(R.color.color_999999));
                break;

            case R.id.btn_foreigner:
                nation = 1;
                localButton.setBackgroundResource(R.drawable.btn_select_false_left);
                foreignerButton.setBackgroundResource(R.drawable.btn_select_button);
                localText.setTextColor(getResources().getColor(R.color.color_999999));
                foreignerText.setTextColor(getResources().getColor(R.color.color_000000));
                break;

            case R.id.btn_cert_req:
                // This blocks a double tap for one second. The existing note covers the separate
                // 10-second re-enable.
                AppUtils.disableClickTemporarily(v, 1000);

                // A failed validation shows one error message and returns. No timer starts and no
                // request goes out.
                if (validateForm()) {
                    certNumberError.setVisibility(View.GONE);
                    // The countdown starts before the send is queued. The send runs asynchronously
                    // and its result arrives later through CertSmsSendCallback.
                    startTimer();
                    sendCertSms();

                    // 10초 후 요청 버튼 다시 활성화
                    new Handler().postDelayed(new CertButtonEnableRunnable(this), 1000 * 10);
                }
                break;

            case R.id.btn_cert_re_req:
                // The old timer is cancelled before the new one starts; otherwise two countdowns
                // would run at once. The resend sends only the stored check values.
                AppUtils.disableClickTemporarily(v, 10000);

                cancelTimer();
                certNumberError.setVisibility(View.GONE);
                startTimer();
                resendCertSms(); // 문자 재 전송
                break;

            case R.id.btn_next:
                // Clicks reach this case only when updateNextButton has made the button clickable,
                // which needs a code of six or more characters.
                verifyCertSms();
                break;

            case R.id.telecom_picker:
                showTelecomPicker();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyMemberCertActivity", "onClick");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render markers wrap the whole of onCreate, layout inflation included.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_member_cert);

        TrackerHelper.sendPageView("휴대폰 번호 변경", "Change your mobile number");

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        localButton = (LinearLayout) findViewById(R.id.btn_local);
        foreignerButton = (LinearLayout) findViewById(R.id.btn_foreigner);
        manButton = (LinearLayout) findViewById(R.id.btn_man);
        womanButton = (LinearLayout) findViewById(R.id.btn_woman);
        localButton.setOnClickListener(this);
        foreignerButton.setOnClickListener(this);
        manButton.setOnClickListener(this);
        womanButton.setOnClickListener(this);
        // The initial look matches the field defaults: local and woman are shown as selected with
        // black text.
        localButton.setPressed(true);
        localButton.setBackgroundResource(R.drawable.btn_select_button);
        womanButton.setPressed(true);
        womanButton.setBackgroundResource(R.drawable.btn_select_button);
        localText = (NotoMediumTextView) findViewById(R.id.btn_local_txt);
        foreignerText = (NotoMediumTextView) findViewById(R.id.btn_foreigner_txt);
        manText = (NotoMediumTextView) findViewById(R.id.btn_man_txt);
        womanText = (NotoMediumTextView) findViewById(R.id.btn_woman_txt);
        localText.setTextColor(getResources().getColor(R.color.color_000000));
        womanText.setTextColor(getResources().getColor(R.color.color_000000));

        nameInput = (EditText) findViewById(R.id.name);
        nameInput.addTextChangedListener(new CertNameWatcher(this));
        birthInput = (EditText) findViewById(R.id.birthday_number);
        birthInput.addTextChangedListener(new CertBirthWatcher(this));
        phoneInput = (EditText) findViewById(R.id.phone_number);
        phoneInput.addTextChangedListener(new CertPhoneWatcher(this));
        certNumberInput = (EditText) findViewById(R.id.cert_number);
        certNumberInput.addTextChangedListener(new CertCodeLengthWatcher(this));

        certRequestButton = (LinearLayout) findViewById(R.id.btn_cert_req);
        certRequestButton.setOnClickListener(this);
        // The request button starts out not clickable. No shown code in this class sets it
        // clickable again.
        certRequestButton.setClickable(false);

        certNumberLayout = (LinearLayout) findViewById(R.id.btn_cert_number);
        // The code-entry area stays hidden until onCertSmsSent shows it.
        certNumberLayout.setVisibility(View.GONE);
        certTimeText = (NotoRegularTextView) findViewById(R.id.cert_time);
        certReRequestButton = (LinearLayout) findViewById(R.id.btn_cert_re_req);
        certReRequestButton.setOnClickListener(this);

        nameError = (NotoRegularTextView) findViewById(R.id.name_error);
        birthError = (NotoRegularTextView) findViewById(R.id.birthday_number_error);
        phoneError = (NotoRegularTextView) findViewById(R.id.phone_number_error);
        certNumberError = (NotoRegularTextView) findViewById(R.id.cert_number_error);

        nextButton = (LinearLayout) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        nextButton.setPressed(false);
        nextButton.setClickable(false);

        telecomPicker = (LinearLayout) findViewById(R.id.telecom_picker);
        telecomPicker.setOnClickListener(this);
        telecomText = (NotoRegularTextView) findViewById(R.id.telecom_picker_select);

        fiveFailureText = (NotoRegularTextView) findViewById(R.id.five_failure);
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

        // This re-checks the code length on each resume, so the Next button matches any text
        // already typed.
        updateNextButton();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    public void startTimer() {
        // Each call builds a new timer and does not stop the old one, so callers that may already
        // have a timer running call cancelTimer first.
        timer = new MemberCertCountdownTimer(this, timeoutMillis, tickMillis);
        timer.start();
    }

    public void showCloseDialog() {
        // The dialog is shown with an empty title, the connection-close message and two button
        // labels. Its click listener receives this activity.
        DialogHelper.showConfirmRedDialogWithTexts(getSupportFragmentManager(), "",
                getString(R.string.dialog_connection_close_txt), "취소", "차단해제", new CertSiteLinkClickListener(this));
    }

    public void showTelecomPicker() {
        // Only telecomNames is passed to the dialog. telecomLabels is loaded alongside it and kept
        // in the field.
        telecomNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.telecomName)));
        telecomLabels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.telecomSelectName)));

        ListSelectDialog telecomPickerDialog = new ListSelectDialog(this);
        telecomPickerDialog.showItems(telecomNames, new MemberCertAddressSelector(this));
    }

    /**
     * Only checks that each field is non-empty, which is looser than validateForm. It treats the
     * carrier as unset while its label still reads the placeholder "통신사".
     */
    public final boolean isFormComplete() {
        if (nameInput.getText().toString().length() <= 0) return false;
        if (birthInput.getText().toString().length() <= 0) return false;
        if (phoneInput.getText().toString().length() <= 0) return false;
        if (telecomText.getText().toString().trim().equals("통신사")) return false;

        return true;
    }

    /**
     * The checks run in order and stop at the first failure. For example, name "A" with birth
     * "199001" (6 characters) shows only the birth error, and the phone is never checked. Errors
     * are made visible here but never hidden again.
     */
    public final boolean validateForm() {
        if (nameInput.getText().toString().length() <= 0) {
            nameError.setVisibility(View.VISIBLE);
            nameError.setText(getResources().getText(R.string.input_error_name));
            return false;
        }

        // The birth input needs at least 8 characters. A 7-character entry fails even if the name
        // is valid.
        if (birthInput.getText().toString().length() < 8) {
            birthError.setVisibility(View.VISIBLE);
            birthError.setText(getResources().getText(R.string.input_error_birth));
            return false;
        }

        // The phone input needs at least 10 characters. A carrier error reuses phoneError because
        // there is no separate carrier error view.
        if (phoneInput.getText().toString().length() < 10) {
            phoneError.setVisibility(View.VISIBLE);
            phoneError.setText(getResources().getText(R.string.input_error_phonenumber));
            return false;
        }

        if (telecomText.getText().toString().trim().equals("통신사")) {
            phoneError.setVisibility(View.VISIBLE);
            phoneError.setText(getResources().getText(R.string.input_error_telecom));
            return false;
        }

        return true;
    }

    public final void resendCertSms() {
        // A resend carries no personal details, only the three check values from the earlier send.
        SendReCertSmsModel model = new SendReCertSmsModel();
        model.setCheck1(certCheck1);
        model.setCheck2(certCheck2);
        model.setCheck3(certCheck3);

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().resendCertSms(model),
                new CertSmsResendCallback(this));
    }

    public final void sendCertSms() {
        SendCertSmsModel model = new SendCertSmsModel();
        // Name and birth are trimmed before sending. Gender and nation go as the 0/1 codes set by
        // the toggles.
        model.setBirth(birthInput.getText().toString().trim());
        model.setGender(gender);
        model.setName(nameInput.getText().toString().trim());
        model.setNation(nation);
        // Only the phone number is RSA-encrypted, under the server's public key. The stored public
        // key also goes along in plain form.
        model.setPhoneNum((RSA.encryptMDN(RSA.PUBLIC_KEY, phoneInput.getText().toString().trim())));
        model.setTelecom(telecom);
        model.setRsaPub(AppPrefs.getRsaPublicKey());

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().sendCertSms(model), new CertSmsSendCallback(this));
    }

    public final void registerPhoneNumber() {
        EncodingRequestModel resultModel = new EncodingRequestModel();
        // Unlike sendCertSms, this encrypts the whole body: the map becomes JSON like
        // {"hpNo":"...","telecomCode":...} and then goes through RSA.encryptRequestBody.
        Map<String, Object> original = new HashMap<>();
        original.put("hpNo", phoneInput.getText().toString().trim());
        original.put("telecomCode", AppUtils.carrierCode(telecom));

        try {
            resultModel = RSA.encryptRequestBody(new JSONObject(original).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("jdoe new JSONObject(map).toString() : " + new JSONObject(original).toString());
        // This is the only request here that uses beautyQAPI() instead of beautyQAPILoginBefore();
        // its result goes to CertLoginCallback.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().registHpNo(resultModel), new CertLoginCallback(this));
    }

    public final void verifyCertSms() {
        SendVerifyCertSmsModel model = new SendVerifyCertSmsModel();
        model.setCheck1(certCheck1);
        model.setCheck2(certCheck2);
        model.setCheck3(certCheck3);
        // The code is sent as typed, without trimming, together with the three check values from
        // the send step.
        model.setVerifyNum(certNumberInput.getText().toString());

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().verifyCertSms(model), new CertVerifyCallback(this));
    }

    public final void updateNextButton() {
        // Six characters is the threshold: "12345" leaves Next disabled and "123456" enables it.
        // setPressed changes the look, and setClickable controls whether taps reach onClick.
        if (certNumberInput.getText().toString().length() >= 6) {
            nextButton.setPressed(true);
            nextButton.setClickable(true);
        } else {
            nextButton.setPressed(false);
            nextButton.setClickable(false);
        }
    }

    public final void cancelTimer() {
        // The timer is null until startTimer first runs, so cancelling before any request does
        // nothing.
        if (timer != null) {
            timer.cancel();
        }
    }



    public final void onCertSmsSent(SendCertSmsVO vo) {
        certResponse = vo.getResponse();

        nextButton.setVisibility(View.VISIBLE);
        nextButton.setPressed(false);
        // These must be stored before any resend or verify request, because both requests send
        // them back.
        certCheck1 = certResponse.getCheck1();
        certCheck2 = certResponse.getCheck2();
        certCheck3 = certResponse.getCheck3();

        // The request button is hidden and the code-entry area shown, so later requests go through
        // the re-request button instead.
        certRequestButton.setVisibility(View.GONE);
        fiveFailureText.setVisibility(View.GONE);
        certNumberLayout.setVisibility(View.VISIBLE);

        certNumberLayout.requestFocus();

        nextButton.setVisibility(View.VISIBLE);
        nextButton.setPressed(false);

        // Only the code field stays editable. Name, birth and phone lose focus, click and
        // long-click, and the carrier and toggle buttons stop responding, so the details cannot
        // change after the code is sent.
        certNumberInput.setFocusableInTouchMode(true);
        nameInput.setFocusableInTouchMode(false);
        birthInput.setFocusableInTouchMode(false);
        phoneInput.setFocusableInTouchMode(false);
        telecomPicker.setClickable(false);

        localButton.setClickable(false);
        foreignerButton.setClickable(false);
        manButton.setClickable(false);
        womanButton.setClickable(false);

        nameInput.setClickable(false);
        birthInput.setClickable(false);
        phoneInput.setClickable(false);

        nameInput.setLongClickable(false);
        birthInput.setLongClickable(false);
        phoneInput.setLongClickable(false);

        AppUtils.showStyledToast(this, "인증번호가 전송되었습니다.");
    }

    public final void onCertVerified(VerifyCertSmsVO vo) {
        // The countdown is stopped before registration so it cannot keep ticking on the screen
        // while the register request runs.
        cancelTimer();
        registerPhoneNumber();
    }

    public final void finishWithPhoneNumber(CommonResponse result) {
        DebugLog.log("xxxxxxxxxxxx"+phoneInput.getText().toString());
        // The trimmed number is put into the launching intent under "phone_number" and returned
        // with RESULT_OK.
        setResult(Activity.RESULT_OK, getIntent().putExtra("phone_number", phoneInput.getText().toString().trim()));
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        // The start render markers wrap only the super call, in the same way as the created and
        // resumed phases.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
