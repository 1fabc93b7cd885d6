/*
 * Shows a static terms screen: onCreate binds the nested-scroll layout, sets the header title and
 * gives the back button a TermsCloseClickListener bound to this activity, and each lifecycle step
 * is wrapped in startRender and endRender markers.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;


import com.galvetia.parecis.amore.obvora.R;

import app.market.listeners.TermsCloseClickListener;
import app.ui.databinding.NestedScrollBindingBase;

/**
 * 개인정보 수집 이용 동의
 */
public class MarketTermsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate, so it is null before that call.
     */
    public NestedScrollBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //START_PVD
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        //END_PVD
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_terms);
        binding.commonHeader.titleText.setText("개인정보 수집 이용 동의");
        // The listener gets this activity, so closing is handled outside this class.
        binding.commonHeader.backButton.setOnClickListener(new TermsCloseClickListener(this));
        //START_PVD
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
        //END_PVD
    }

    //START_PVD
    @Override
    public void onStart() {
        // The same marker pair as in onCreate, here for the started state.
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
        super.onStart();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
    }
    //END_PVD
    //START_PVD
    @Override
    public void onResume() {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
        super.onResume();
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
    }
    //END_PVD
}
