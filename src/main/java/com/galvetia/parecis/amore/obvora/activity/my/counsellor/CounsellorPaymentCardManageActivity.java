/*
 * Manages the counsellor's saved payment card: it loads the card, shows its nickname, and lets the
 * user rename, delete or replace it. onCreate sets up the header and calls loadCardList, whose
 * response goes to CardManageAscdCallback. refreshView draws the screen from cardNickname, where
 * an empty nickname means there is no card. cardId and cardNickname are shared state that the
 * static helpers set and read from outside. updateNickname and deleteCard both send cardId, so it
 * must be set before either runs. A result for request 9018 carries a new nickname to save, and
 * request 9017 reloads the card.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.counsellor.payment.CardManageAscdCallback;
import app.counsellor.payment.CardManageCloseListener;
import app.counsellor.payment.CardManageDeleteCallback;
import app.counsellor.payment.CardManageDeleteClickListener;
import app.counsellor.payment.CardManageErrorCallback;
import app.counsellor.payment.CardManageNameListener;
import app.counsellor.payment.CardManageRefreshCallback;
import app.counsellor.payment.CardManageRefreshListener;
import app.counsellor.payment.CardManageRegisterListener;
import app.ui.databinding.ChangeCardBase;
import app.dialog.DialogHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class CounsellorPaymentCardManageActivity extends AppCompatActivity implements View.OnClickListener {
    public ChangeCardBase binding;

    /**
     * Both fields start empty rather than null, so refreshView's empty check shows the no-card
     * state until a load sets them.
     */
    public String cardNickname = "";
    public String cardId = "";

    public static void invokeCheckCounselor(CounsellorPaymentCardManageActivity activity) {
        activity.checkCounselor();
    }

    public static String getNickname(CounsellorPaymentCardManageActivity activity) {
        return activity.cardNickname;
    }

    public static void invokeDeleteCard(CounsellorPaymentCardManageActivity activity) {
        activity.deleteCard();
    }

    public static void invokeRefreshView(CounsellorPaymentCardManageActivity activity) {
        activity.refreshView();
    }

    public static void invokeLoadCardList(CounsellorPaymentCardManageActivity activity) {
        activity.loadCardList();
    }

    public static String setNickname(CounsellorPaymentCardManageActivity activity, String cardNickname) {
        activity.cardNickname = cardNickname;
        return cardNickname;
    }

    public static String setCardId(CounsellorPaymentCardManageActivity activity, String cardId) {
        activity.cardId = cardId;
        return cardId;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counsellor_payment_card_manage);

        binding.cardBinding.titleText.setText("결제 수단 관리");
        binding.cardBinding.backButton.setOnClickListener(new CardManageCloseListener(this));

        loadCardList();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 카드명 설정 완료
        if (requestCode == 9018) {
            if (resultCode == RESULT_OK) {
                // Read only on RESULT_OK, and the returned intent must carry ascdNm. The value is
                // sent to the server, not written to the screen here.
                String cardName = intent.getStringExtra("ascdNm");
                updateNickname(cardName);
            }
        } else if (requestCode == 9017) {
            // Any result for 9017, successful or not, triggers a reload.
            loadCardList();
        }
    }

    /**
     * 닉네임 수정
     *
     * @param nickname
     */
    public final void updateNickname(String nickname) {
        // Sends cardId as csnsAscdNo together with the new name; CardManageRefreshCallback
        // receives the response.
        Map<String, String> params = new HashMap<String, String>();
        params.put("csnsAscdNo", cardId);
        params.put("ascdNm", nickname);

        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().updateOstdBalanceCardNickname(params), new CardManageRefreshCallback(this), getSupportFragmentManager());
    }

    /**
     * 카드정보 삭제
     */
    public final void deleteCard() {
        // Deletion sends only csnsAscdNo, taken from cardId exactly as it stands.
        Map<String, String> params = new HashMap<String, String>();
        params.put("csnsAscdNo", cardId);

        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().deleteOstdBalanceCardInfo(params), new CardManageDeleteCallback(this), getSupportFragmentManager());
    }

    /**
     * 카드정보를 조회한다.
     */
    public final void loadCardList() {
        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().getOstdBalanceCardInfo(),
                new CardManageAscdCallback(this), getSupportFragmentManager());
    }

    /**
     * 화면을 갱신한다.
     */
    public final void refreshView() {
        // Either the header card view or the content layout is visible, never both. With no
        // nickname, the header card view is shown with a refresh listener; with a nickname, the
        // content is shown with rename and delete handlers.
        if (TextUtils.isEmpty(cardNickname)) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.commonHeader.cardView.setVisibility(View.VISIBLE);
            binding.commonHeader.cardView.setOnClickListener(new CardManageRefreshListener(this));
        } else {
            binding.commonHeader.cardView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.noneCard.cardName.setText(cardNickname);
            binding.noneCard.cardName.setOnClickListener(new CardManageNameListener(this));
            binding.noneCard.imageView.setOnClickListener(new CardManageDeleteClickListener(this));

            // Clicks on titleView land in onClick, which handles only the changeCard id.
            binding.titleView.setOnClickListener(this);
        }
    }

    /**
     * 상담사 존재 여부를 확인한다.
     */
    public final void checkCounselor() {
        // The response to the existence check goes to CardManageErrorCallback; this method is
        // reached through invokeCheckCounselor.
        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().checkCounselorExist(),
                new CardManageErrorCallback(this), getSupportFragmentManager());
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
        // Every click is bracketed by monitoring-agent events named after this class path.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity", "onClick");
        switch (view.getId()) {
            case R.id.changeCard:
                // The listener runs only if the user confirms the replace prompt.
                DialogHelper.showConfirmRedDialog(getSupportFragmentManager(), "현재 등록된 카드를 삭제하고 다른 카드를 등록하시겠습니까?", new CardManageRegisterListener(this));
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/counsellor/CounsellorPaymentCardManageActivity", "onClick");
    }
}
