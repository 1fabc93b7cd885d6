/*
 * Phone identity check a counsellor completes before one payment request is executed. onCreate
 * reads the target OstdBalanceRequestListRes from the Intent, disables the two action views,
 * attaches click listeners and text watchers, and loads the profile. sendVerifySms sends the name
 * and phone number to request a code, and startCountDown starts a new timer. submitVerification
 * sends the name, phone number and code, and executePayment sends the request's identifiers. Each
 * server reply goes to a callback object built with this activity. The fields are public and
 * binding has a static accessor, so code given this activity can reach them.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestListRes;

import app.counsellor.payment.VerifyCertErrorCallback;
import app.counsellor.payment.VerifyCertSuccessCallback;
import app.counsellor.payment.VerifyCertBackClickListener;
import app.counsellor.payment.VerifyCertSubmitClickListener;
import app.counsellor.payment.VerifyCertConfirmListener;
import app.counsellor.payment.VerifyCertResetListener;
import app.client.main.core.base.screen.mypage.counsellor.PhoneInputWatcher;
import app.client.main.core.base.screen.mypage.counsellor.CodeInputWatcher;
import app.counsellor.payment.VerifyCertProfileCallback;
import app.counsellor.payment.VerifyCertSmsCallback;
import app.counsellor.payment.VerifyCertCountDownTimer;
import app.ui.databinding.CertificationBinding;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 대리결제 (카운셀러가) 본인 인증 페이지
 */
public class CounsellorPaymentVerifyCertActivity extends AppCompatActivity implements View.OnClickListener {

	public OstdBalanceRequestListRes request; // 실행할 결제 대상

    public CertificationBinding binding;
    /**
     * Replaced on each startCountDown call and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Sent as the name parameter in both SMS requests; it stays null until something assigns it.
     */
    public String name;

    public static CertificationBinding getBinding(CounsellorPaymentVerifyCertActivity activity) {
        return activity.binding;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_counsellor_payment_verify_cert);

        binding.includedHeader.titleText.setText("휴대폰 본인 인증");
        binding.includedHeader.backButton.setOnClickListener(new VerifyCertBackClickListener(this));

        // This key is OstdBalanceRequestListRes.class.toString(), not this activity's class. If
        // the extra is absent, request is null and executePayment fails when it reads request
        // fields.
        request = (OstdBalanceRequestListRes) getIntent().getSerializableExtra(OstdBalanceRequestListRes.class.toString());

        // Both views start disabled, so neither can be tapped until something enables it again.
        binding.certSubmitText.setEnabled(false);
        binding.certTitle.setEnabled(false);

        binding.certSubmitText.setOnClickListener(new VerifyCertSubmitClickListener(this));
        binding.certTitle.setOnClickListener(new VerifyCertConfirmListener(this));
        binding.certSendText.setOnClickListener(new VerifyCertResetListener(this));

        binding.certNumberInput.addTextChangedListener(new PhoneInputWatcher(this));
        binding.certCodeInput.addTextChangedListener(new CodeInputWatcher(this));

        loadProfile();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

    /**
     * 실제 결제 실행.
     */
    public final void executePayment(){
		Map param = new HashMap<>();
        param.put("caCsnsStlmRqNo", request.caCsnsStlmRqNo); // 			String	카운셀러 상담결제신청 번호
        param.put("csnsAscdNo", request.csnsAscdNo); // 			String	컨설팅서비스 가맹점 번호
        // Concatenating with "" turns the installment count into a string, for example 3 becomes
        // "3", because every value is sent as a string.
        param.put("insmMths", request.insmMths + ""); // 			String	할부개월수

        // The success handler is VerifyCertSuccessCallback, and the support FragmentManager goes
        // with the call.
        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().executePay(param), new VerifyCertSuccessCallback(this), this.getSupportFragmentManager());
    }

    /**
     * 본인 검증 요청.
     */
    public final void submitVerification() {

        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        // Phone number and code are trimmed of leading and trailing whitespace before sending;
        // sendVerifySms trims the phone number the same way.
        param.put("phoneNum", binding.certNumberInput.getText().toString().trim());
        param.put("verifyNum", binding.certCodeInput.getText().toString().trim());

        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().checkSimpleCertSms(param), new VerifyCertErrorCallback(CounsellorPaymentVerifyCertActivity.this), this.getSupportFragmentManager());
	}

    /**
     * 프로필 요청.
     */
    public final void loadProfile() {

        // Unlike the other calls here, this one uses beautyQAPI rather than encryptBeautyQAPI and
        // passes no FragmentManager.
        new AsyncCall<>()
                .enqueue(NetworkModule.beautyQAPI().getMyProfile(), new VerifyCertProfileCallback(this));
    }

    /**
     * 인증 문자 발송 요청.
     */
    public final void sendVerifySms() {

        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        param.put("phoneNum", binding.certNumberInput.getText().toString().trim());

        new AsyncCall<>()
                .enqueue(NetworkModule.encryptBeautyQAPI().sendSecuerdSimpleCertSmsV2(param), new VerifyCertSmsCallback(CounsellorPaymentVerifyCertActivity.this), this.getSupportFragmentManager());

    }
    public void startCountDown() {
        // Any running timer is cancelled first, so only one countdown ticks at a time.
        if(countDownTimer != null) {
            cancelCountDown();
        }
        int totalSecond = 180;
        // The total is 180 * 1000 + 1000 = 181000 ms, with a tick every 1000 ms.
        countDownTimer = new VerifyCertCountDownTimer(this, totalSecond * 1000 + 1000, 1000);
        countDownTimer.start();
    }

    public final void cancelCountDown() {
        // Does nothing when no timer exists. Any exception from cancel is caught and printed
        // rather than thrown.
        try {
            if(countDownTimer != null)
                countDownTimer.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops the timer, which was built with this activity,
        // from ticking after the activity is destroyed.
        cancelCountDown();
        super.onDestroy();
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
    public void onClick(View v) {

        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity", "onClick");

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentVerifyCertActivity", "onClick");
    }
}
