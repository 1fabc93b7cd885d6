/*
 * Shows the amount to pay and the registered payment card, and lets the user go on to pay or
 * register another card. onCreate binds the layout, reads the balance request passed in the intent
 * and starts a card-info request. updateView draws the screen from balanceInfo and picks either a
 * card view or a no-card view. The static helpers read or change binding, balanceInfo and
 * selectedCount, and call updateView, for code that holds only an activity reference. A sliding
 * panel sits over the screen, and Back collapses it before the screen closes.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestListRes;

import app.counsellor.payment.CardAscdCallback;
import app.counsellor.payment.CardCloseClickListener;
import app.counsellor.payment.CardMonthPickerClickListener;
import app.counsellor.payment.CardPanelExpandListener;
import app.counsellor.payment.CardPanelStateListener;
import app.counsellor.payment.CardRegisterClickListener;
import app.counsellor.payment.CardTypeRegisterListener;
import app.ui.databinding.SlidingPanelBaseBinding;
import app.dialog.DialogHelper;
import app.util.AppUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CounsellorPaymentCardActivity extends AppCompatActivity implements View.OnClickListener {
    public SlidingPanelBaseBinding binding;

    public OstdBalanceRequestListRes balanceInfo;
    /**
     * Starts at 0 and changes only through setSelectedCount, which returns the value it stored.
     */
    public int selectedCount = 0;

    public static SlidingPanelBaseBinding getBinding(CounsellorPaymentCardActivity activity) {
        return activity.binding;
    }

    public static OstdBalanceRequestListRes getBalanceInfo(CounsellorPaymentCardActivity activity) {
        return activity.balanceInfo;
    }

    public static int getSelectedCount(CounsellorPaymentCardActivity activity) {
        return activity.selectedCount;
    }

    public static void refreshView(CounsellorPaymentCardActivity activity) {
        activity.updateView();
    }

    public static int setSelectedCount(CounsellorPaymentCardActivity activity, int selectedCount) {
        activity.selectedCount = selectedCount;
        return selectedCount;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the view setup below, and every later method
        // reaches views only through this field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counsellor_payment_card);

        binding.commonHeader.titleText.setText("결제");
        binding.commonHeader.backButton.setOnClickListener(new CardCloseClickListener(this));

        // The card row's image is hidden and the name's compound drawables are cleared, so the row
        // shows text only.
        binding.layoutCard.imageView.setVisibility(View.GONE);
        binding.layoutCard.cardName.setCompoundDrawables(null, null, null, null);

        // The extra key is the Class's toString form, "class " followed by the full name, so the
        // sender must build the key the same way, as onClick does when it passes the balance on.
        // updateView needs balanceInfo to be non-null.
        balanceInfo = (OstdBalanceRequestListRes) getIntent().getSerializableExtra(OstdBalanceRequestListRes.class.toString());

        // The request is sent only after balanceInfo has been read, so that state is in place
        // before a response can arrive.
        loadCardInfo();

        binding.slidingLayout.addPanelSlideListener(new CardPanelStateListener(this));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the screen that onClick starts with code 9017 refreshes
        // the card info; cancels and other codes are ignored.
        if (requestCode == 9017 && resultCode == RESULT_OK) {
            loadCardInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open or expanded panel. Only a press while the panel is already
        // COLLAPSED closes the screen as usual, so two presses are needed when the panel is up.
        if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED)
            super.onBackPressed();
        else
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * 카드정보를 조회한다.
     */
    public final void loadCardInfo() {
        // The response goes to CardAscdCallback, which holds this activity; the fragment manager
        // is passed to the async call along with it.
        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().getOstdBalanceCardInfo(),
                new CardAscdCallback(this), getSupportFragmentManager());

    }

    /**
     * 기본 화면 설정한다.
     */
    public final void updateView() {
        // The label is the formatted stlmRqAmt followed by the won suffix text. The button starts
        // disabled and is enabled again only in the branch where a card name exists.
        binding.layoutBottomButton.bottomButton.setText(AppUtils.formatNumberString(balanceInfo.stlmRqAmt) + " 원 결제하기");
        binding.layoutBottomButton.bottomButton.setEnabled(false);

        // An empty or null ascdNm means no card is registered: the pay button stays off and the
        // register-card view is shown instead.
        if (TextUtils.isEmpty(balanceInfo.ascdNm)) {
            binding.layoutBottomButton.bottomButton.setEnabled(false);
            binding.cardContainer.setVisibility(View.GONE);
            binding.noneCardContainer.setVisibility(View.VISIBLE);
            binding.layoutNoneCard.cardView.setOnClickListener(new CardRegisterClickListener(this));
        } else {
            binding.layoutBottomButton.bottomButton.setEnabled(true);
            binding.layoutBottomButton.bottomButton.setOnClickListener(new CardPanelExpandListener(this));
            binding.cardContainer.setVisibility(View.VISIBLE);
            binding.layoutCard.cardName.setText(balanceInfo.ascdNm);
            // stlmRqAmt must be a plain integer string, or parseInt throws NumberFormatException.
            // The installment label defaults to the lump-sum text before the threshold check.
            int amount = Integer.parseInt(balanceInfo.stlmRqAmt);
            binding.layoutCard.insmMthsText.setText("일시불");

            // The installment picker appears only at or above 50000: "50000" shows it, and "49999"
            // hides it.
            if (amount >= Integer.parseInt("50000")) {
                binding.layoutCard.insmMthsView.setVisibility(View.VISIBLE);
                binding.layoutCard.insmMthsIcon.setOnClickListener(new CardMonthPickerClickListener(this));
            } else {
                binding.layoutCard.insmMthsView.setVisibility(View.GONE);
            }
            binding.noneCardContainer.setVisibility(View.GONE);

            // Clicks on changeCardView go to onClick below, which acts on the view id.
            binding.changeCardView.setOnClickListener(this);
        }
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
        // Every click is bracketed by the monitoring agent's start and end events under this class
        // path, including ids that match no case.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity", "onClick");
        switch (view.getId()) {
            case R.id.changeCard:
                // Asks for confirmation before the current card is replaced; the listener runs on
                // confirm.
                DialogHelper.showConfirmRedDialog(getSupportFragmentManager(), "현재 등록된 카드를 삭제하고 다른 카드를 등록하시겠습니까?", new CardTypeRegisterListener(this));
                break;
            case R.id.paymentView:
                // Passes balanceInfo on under the same class-string key it was read with, and
                // waits for result 9017, which onActivityResult handles by reloading the card
                // info.
                Intent intent = new Intent(this, CounsellorPaymentVerifyCertActivity.class);
                intent.putExtra(OstdBalanceRequestListRes.class.toString(), balanceInfo);
                this.startActivityForResult(intent, 9017);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardActivity", "onClick");
    }
}
