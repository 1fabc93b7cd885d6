/*
 * Shows the result of a finished payment: payer name, amount, card name, payment time and
 * installment months. Everything comes from the intent: a ResponseMap under this class's string
 * key, and a name under that key plus "name". The response must hold stlmRqAmt, ascdNm, payDt and
 * insmMths as strings. The header back button is hidden, and the system Back opens the My page
 * with "FPAY001" and finishes rather than returning to earlier screens.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.counsellor.payment.PaymentCompleteClickListener;
import app.ui.databinding.CounsellorPaymentCompleteBinding;
import app.util.AppUtils;
import app.util.DateUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CounsellorPaymentCompleteActivity extends AppCompatActivity {
    public CounsellorPaymentCompleteBinding binding;

    public ResponseMap responseMap;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counsellor_payment_complete);
        binding.commonHeader.titleText.setText("주문완료");
        binding.commonHeader.backButton.setVisibility(View.GONE);
        responseMap = (ResponseMap) getIntent().getSerializableExtra(CounsellorPaymentCompleteActivity.class.toString());
        String name = getIntent().getStringExtra(CounsellorPaymentCompleteActivity.class.toString() + "name");
        binding.totalText.setText(name + "님");
        binding.amountText.setText(AppUtils.formatNumberString((String) responseMap.getResponse().get("stlmRqAmt")) + "원");
        binding.titleText.setText((CharSequence) responseMap.getResponse().get("ascdNm"));
        // payDt must match yyyyMMddHHmmss; it is reshaped into a Korean year-month-day pattern
        // with 24-hour time.
        String payDate = DateUtils.convertDateFormat((String) responseMap.getResponse().get("payDt"), "yyyyMMddHHmmss", "yyyy년 M월 d일 HH:mm");
        binding.descriptionText.setText(payDate);

        String insmMths = (String) responseMap.getResponse().get("insmMths");
        // insmMths must parse as an integer: "3" shows "3개월", while "0" or a negative value shows
        // the lump-sum label.
        if (Integer.parseInt(insmMths) > 0)
            binding.subtitleText.setText(insmMths + "개월");
        else
            binding.subtitleText.setText("일시불");
        binding.bottomButton.bottomButton.setText("확인");
        binding.bottomButton.bottomButton.setOnClickListener(new PaymentCompleteClickListener(this));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onBackPressed() {
        // Finishing after opening the My page removes this screen, so it cannot be returned to.
        AppUtils.openMyPage(this, "FPAY001");
        finish();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED); super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED); }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED); super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED); }
}
