/*
 * Lets the user pick a payment method and returns it as a two-character code in paymentType.
 * onCreate reads the caller's code, hides options by device brand and a kakao flag, and preselects
 * a matching view through setPaymentSelect. Option taps go through setPaymentSelect too, which
 * sets both the highlight and the code. Save refuses "00", optionally persists the code, and
 * returns it to the caller.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;

import app.ui.databinding.PaymentMethodBinding;
import app.dialog.DialogHelper;
import app.util.TrackerHelper;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {

    public PaymentMethodBinding binding;
    /**
     * Code of the current choice. "00" means nothing is chosen, and save will not finish while it
     * holds that value.
     */
    public String paymentType;
    /**
     * Flag from the caller. Only "Y" in any letter case keeps accountText visible and lets code
     * "05" survive onCreate.
     */
    public String kakaoPaymentType;

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/PaymentActivity", "onClick");
        switch (view.getId()) {
            case R.id.btn_payment_back:
                finish();
                break;
            case R.id.text_payment_save:
                if (paymentType.equals("00")) {
                    DialogHelper.showAlertDialog(getSupportFragmentManager(), "결제수단을 선택해주세요.");
                    // This early return skips the endEvent at the bottom, so it closes the
                    // monitoring event itself.
                    IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/PaymentActivity", "onClick");
                    return;
                }

                // The choice is persisted only when the save box is ticked. The result is returned
                // either way.
                if (binding.checkPaymentSave.isChecked()) AppPrefs.setPaymentType(paymentType);

                // putExtra adds to the launching intent and returns it, so the caller gets back
                // its own extras plus paymentType.
                setResult(RESULT_OK, getIntent().putExtra("paymentType", paymentType));
                finish();
                break;
            case R.id.text_payment_card:
            case R.id.text_payment_account:
            case R.id.text_payment_nice:
            case R.id.text_payment_kakao:
            case R.id.text_payment_naver:
            case R.id.text_payment_samsung:
                setPaymentSelect(view);
                break;
            case R.id.layout_payment_check:
                // Tapping the whole row toggles the checkbox, not just the box itself.
                binding.checkPaymentSave.setChecked(!binding.checkPaymentSave.isChecked());
                break;

        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/PaymentActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        TrackerHelper.sendPageView("마켓메인_주문하기_결제 수단", "prd");

        // The keys must match the caller's extras exactly as spelled here.
        paymentType = getIntent().getStringExtra("PAYMEN_TYPE");
        kakaoPaymentType = getIntent().getStringExtra("PAYMEN_TYPE_KAKAO");

        binding.btnPaymentBack.setOnClickListener(this);
        binding.layoutPaymentCheck.setOnClickListener(this);
        binding.checkPaymentSave.setOnClickListener(this);

        //삼성페이 예외처리
        if("samsung".equalsIgnoreCase(Build.BRAND)){
            binding.niceText.setVisibility(View.VISIBLE);
        }else {
            binding.niceText.setVisibility(View.GONE);
            // On other brands the hidden option's code is reset. Example: a caller passing "04" on
            // a non-Samsung device ends with "00", so nothing is preselected and the user must
            // choose before saving.
            if("04".equals(paymentType)){
                paymentType = "00";
            }
        }

        //카카오 예외처리
        if("Y".equalsIgnoreCase(kakaoPaymentType)){
            binding.accountText.setVisibility(View.VISIBLE);
        }else {
            binding.accountText.setVisibility(View.GONE);
            // Likewise, when the flag is not "Y", an incoming "05" becomes "00".
            if("05".equals(paymentType)){
                paymentType = "00";
            }
        }

        // For "00" or any code not listed, this chain calls setPaymentSelect on no view.
        if (paymentType.equals("01")) {
            setPaymentSelect(binding.cardText);
        } else if (paymentType.equals("02")) {
            setPaymentSelect(binding.titleText);
        }else if (paymentType.equals("04")) {
            setPaymentSelect(binding.niceText);
        }else if (paymentType.equals("05")) {
            setPaymentSelect(binding.accountText);
        }else if (paymentType.equals("06")) {
            setPaymentSelect(binding.kakaoText);
        }else if (paymentType.equals("07")) {
            setPaymentSelect(binding.samsungText);
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * First resets the option views' selection flags. It then switches on the given view's id to
     * choose the view to mark selected and the code to store in paymentType. An id with no case
     * leaves paymentType unchanged.
     */
    public void setPaymentSelect(View view) {
        binding.cardText.setSelected(false);
        binding.titleText.setSelected(false);
        binding.niceText.setSelected(false);
        binding.accountText.setSelected(false);
        binding.kakaoText.setSelected(false);
        binding.samsungText.setSelected(false);
        binding.naverText.setSelected(true);

        switch (view.getId()) {
            case R.id.text_payment_card:
                binding.cardText.setSelected(true);
                paymentType =  "01";
                break;
            case R.id.text_payment_account:
                binding.titleText.setSelected(true);
                paymentType =  "02";
                break;
            case R.id.text_payment_nice:
                binding.kakaoText.setSelected(true);
                paymentType =  "06";
                break;
            case R.id.text_payment_samsung:
                binding.niceText.setSelected(true);
                paymentType =  "04";
                break;
            case R.id.text_payment_kakao:
                binding.accountText.setSelected(true);
                paymentType =  "05";
                break;
            case R.id.text_payment_naver:
                binding.samsungText.setSelected(true);
                paymentType =  "07";
                break;
        }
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
}
