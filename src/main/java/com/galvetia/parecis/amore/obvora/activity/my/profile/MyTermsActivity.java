/*
 * Shows the personal-information collection consent screen. onCreate inflates the layout through
 * data binding, sets the header title, and gives the header's back button a TermsCloseListener
 * that holds this activity. The performance agent's start and end render markers wrap each
 * lifecycle method.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;

import app.member.callbacks.TermsCloseListener;
import app.ui.databinding.ScrollHeaderBaseBinding;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 약관동의
 */
public class MyTermsActivity extends AppCompatActivity {

    // 데이터바인딩 변수 선언
    public ScrollHeaderBaseBinding binding;

    /**
     * The render span opens before super.onCreate, so it covers layout inflation and header setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);

        // 바인딩 세팅
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_terms);

        // 타이틀 문구 세팅
        binding.headerBinding.titleText.setText("개인정보 수집 이용 동의");
        // The back button handles closing through the listener, which receives this activity.
        binding.headerBinding.backButton.setOnClickListener(new TermsCloseListener(this));
        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
    }


}
