/*
 * Shows one notice line about a recipient's purpose of use. The line ends with one of two purpose
 * phrases, chosen by whether the TYPE extra equals a fixed code. The back button closes the screen
 * through ConditionCloseClick, and each lifecycle step is timed through IMQAMpmAgent.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import app.ui.databinding.HeaderBaseBinding;
import app.greeting.listeners.ConditionCloseClick;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * desc: 제공받는 자의 이용목적 안내 화면
 */
public final class GreatingConditionActivity extends AppCompatActivity {

	public HeaderBaseBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_carefood_condition);
		binding.backButton.setOnClickListener (new ConditionCloseClick(this));
		// The non-breaking spaces keep the colon and the purpose phrase from being split across
		// lines.
		String strSetText = "※ 제공받는 자의 이용목적\u00A0:" + "\u00A0";
		// TYPE must be supplied, since equals is called on the value the intent returns.
		boolean openType = getIntent().getStringExtra("TYPE").equals("BQR_GRT_0006");
		strSetText+= openType? "중개 수수료 정산" : "예시코스메틱 카운셀러 고객 관리 및 수수료 정산";
		binding.changeText.setText(strSetText);
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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
}
