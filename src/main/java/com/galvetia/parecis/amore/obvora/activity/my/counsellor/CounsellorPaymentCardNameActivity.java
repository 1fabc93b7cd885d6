/*
 * Edits a card nickname in a full-screen input under a transparent status bar. onCreate fills the
 * field from the "ascdNm" extra, puts the cursor at the end, focuses the field and attaches cancel
 * and confirm listeners to the title and action texts. nickname holds the starting value, which
 * the static helpers can read or replace.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;

import app.counsellor.payment.CardNameCancelListener;
import app.counsellor.payment.CardNameConfirmListener;
import app.ui.databinding.SearchInputBase;
import app.util.DebugLog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CounsellorPaymentCardNameActivity extends AppCompatActivity {
    public SearchInputBase binding;

    public String nickname = "";

    public static SearchInputBase getBinding(CounsellorPaymentCardNameActivity activity) {
        return activity.binding;
    }

    public static String getNickname(CounsellorPaymentCardNameActivity activity) {
        return activity.nickname;
    }

    public static String setNickname(CounsellorPaymentCardNameActivity activity, String nickname) {
        activity.nickname = nickname;
        return nickname;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counsellor_payment_card_name);

        Window window = getWindow();

        // setStatusBarColor takes effect only when the translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so these two lines must come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(getColor(android.R.color.transparent));

        nickname = getIntent().getStringExtra("ascdNm");
        DebugLog.log("xxxxxxxxxxx " + nickname);
        // A missing extra leaves nickname null, and an empty one leaves the field blank.
        // setSelection moves the cursor past the last character.
        if (!TextUtils.isEmpty(nickname)) {
            binding.inputField.setText(nickname);
            binding.inputField.setSelection(nickname.length());
        }

        binding.titleText.setOnClickListener(new CardNameCancelListener(this));
        binding.actionText.setOnClickListener(new CardNameConfirmListener(this));
        binding.inputField.requestFocus();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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
