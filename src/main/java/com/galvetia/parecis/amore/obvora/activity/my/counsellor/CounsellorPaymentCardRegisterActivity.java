/*
 * Collects a card number in four boxes, an MMYY expiry and a card name, then sends them to
 * register a new card or replace the current one. onCreate attaches one shared text watcher to all
 * six inputs and keeps the submit button disabled. validateInputs turns the button on only once
 * every field is long enough. registerCard and updateCard build the same parameters and differ
 * only in the API call and the callback. registerType comes from the "type" extra and is exposed
 * through a static getter. A result for request 9018 fills the card name field.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.counsellor.payment.CardNameClickListener;
import app.counsellor.payment.CardNameFocusListener;
import app.counsellor.payment.CardNumberWatcher;
import app.counsellor.payment.CardRegisterBackListener;
import app.counsellor.payment.CardRegisterCallback;
import app.counsellor.payment.CardRegisterSubmitListener;
import app.counsellor.payment.DuplicateCardRegisterCallback;
import app.ui.databinding.CardRegisterBindingBase;
import app.util.AppUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class CounsellorPaymentCardRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    public CardRegisterBindingBase binding;

    /**
     * The "N" default lasts only until onCreate overwrites it with the "type" extra, which is null
     * if the extra is absent.
     */
    public String registerType = "N";

    public static String getRegisterType(CounsellorPaymentCardRegisterActivity activity) {
        return activity.registerType;
    }

    public static void invokeRegisterCard(CounsellorPaymentCardRegisterActivity activity) {
        activity.registerCard();
    }

    public static void invokeUpdateCard(CounsellorPaymentCardRegisterActivity activity) {
        activity.updateCard();
    }

    public static CardRegisterBindingBase getBinding(CounsellorPaymentCardRegisterActivity activity) {
        return activity.binding;
    }

    public static void invokeValidate(CounsellorPaymentCardRegisterActivity activity) {
        activity.validateInputs();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counsellor_payment_card_register);

        binding.commonHeader.titleText.setText("결제 카드 등록");
        binding.commonHeader.backButton.setOnClickListener(new CardRegisterBackListener(this));

        binding.bottomButton.bottomButton.setText("등록");
        binding.bottomButton.bottomButton.setEnabled(false);
        // The submit button starts disabled, so its listener cannot fire until validateInputs
        // enables it.
        binding.bottomButton.bottomButton.setOnClickListener(new CardRegisterSubmitListener(this));

        registerType = getIntent().getStringExtra("type");

        // A single watcher instance serves all six fields, so a change in any one of them goes
        // through the same handler.
        CardNumberWatcher watcher = new CardNumberWatcher(this);

        binding.cardNumber1Edit.addTextChangedListener(watcher);
        binding.cardNumber2Edit.addTextChangedListener(watcher);
        binding.cardNumber3Edit.addTextChangedListener(watcher);
        binding.cardNumber4Edit.addTextChangedListener(watcher);
        binding.cardMmyyEdit.addTextChangedListener(watcher);
        binding.cardNameText.addTextChangedListener(watcher);

        // The name field gets focus and click listeners in addition to the text watcher.
        binding.cardNameText.setOnFocusChangeListener(new CardNameFocusListener(this));
        binding.cardNameText.setOnClickListener(new CardNameClickListener(this));
        binding.cardNumber1Edit.requestFocus();

        // Focus goes to the first number box with the keyboard raised, so typing can start at
        // once.
        AppUtils.focusAndShowKeyboard(binding.cardNumber1Edit);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard before the activity is torn down, so it does not stay on screen
        // afterwards.
        AppUtils.hideKeyboard(this);

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 카드명 설정 완료
        if (requestCode == 9018) {
            // A successful result replaces the name field's text with the returned ascdNm, which
            // also fires the shared watcher.
            if (resultCode == RESULT_OK) {
                String cardName = intent.getStringExtra("ascdNm");
                binding.cardNameText.setText(cardName);
            }
        }
    }

    /**
     * 카드정보를 등록한다.
     */
    public final void registerCard() {
        // The four boxes are joined with no separator, so "1111", "2222", "3333" and "4444" give
        // "1111222233334444".
        String cardNumber = binding.cardNumber1Edit.getText().toString() + binding.cardNumber2Edit.getText().toString() +
                binding.cardNumber3Edit.getText().toString() + binding.cardNumber4Edit.getText().toString();
        // The MMYY field needs at least four characters or substring throws; validateInputs
        // requires the same length before it enables submit. For "0727", the month is "07" and the
        // year "27", and expireYm becomes "2707", year first.
        String cardMonth = binding.cardMmyyEdit.getText().toString().substring(0, 2);
        String cardYear = binding.cardMmyyEdit.getText().toString().substring(2, 4);
        String cardAlias = binding.cardNameText.getText().toString();

        Map<String, String> params = new HashMap<String, String>();
        params.put("cardNo", cardNumber);
        params.put("expireYm", cardYear + cardMonth);
        params.put("ascdNm", cardAlias);

        // No fragment manager is passed to this call, unlike the card-info calls in the other
        // screens.
        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().registOstdBalanceCardInfo(params), new CardRegisterCallback(this));
    }

    /**
     * 카드정보를 변경한다.
     */
    public final void updateCard() {
        // Builds the same parameters as registerCard; only the endpoint and the callback differ.
        String cardNumber = binding.cardNumber1Edit.getText().toString() + binding.cardNumber2Edit.getText().toString() +
                binding.cardNumber3Edit.getText().toString() + binding.cardNumber4Edit.getText().toString();
        String cardMonth = binding.cardMmyyEdit.getText().toString().substring(0, 2);
        String cardYear = binding.cardMmyyEdit.getText().toString().substring(2, 4);
        String cardAlias = binding.cardNameText.getText().toString();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cardNo", cardNumber);
        params.put("expireYm", cardYear + cardMonth);
        params.put("ascdNm", cardAlias);

        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().updateOstdBalanceCardInfo(params), new DuplicateCardRegisterCallback(this));
    }

    /**
     * 버튼 상태를 유무를 확인한다.
     */
    public final void validateInputs() {
        // Disables the button first, so every early return leaves it off. The button ends up
        // enabled only when each number box has at least 4 characters, MMYY has at least 4 and the
        // name has at least 1.
        binding.bottomButton.bottomButton.setEnabled(false);

        if (binding.cardNumber1Edit.getText().toString().length() < 4)
            return;

        if (binding.cardNumber2Edit.getText().toString().length() < 4)
            return;

        if (binding.cardNumber3Edit.getText().toString().length() < 4)
            return;

        if (binding.cardNumber4Edit.getText().toString().length() < 4)
            return;

        if (binding.cardMmyyEdit.getText().toString().length() < 4)
            return;

        if (binding.cardNameText.getText().toString().length() < 1)
            return;

        binding.bottomButton.bottomButton.setEnabled(true);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED); super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED); }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED); super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED); }

    @Override
    public void onClick(View view) {
        // No view ids are handled here; only the monitoring events are recorded.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity", "onClick");
        switch (view.getId()) {

        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardRegisterActivity", "onClick");
    }
}
