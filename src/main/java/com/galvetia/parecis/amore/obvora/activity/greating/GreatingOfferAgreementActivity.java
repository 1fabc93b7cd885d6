/*
 * Shows a fixed agreement screen whose only action is a back button that closes it. onCreate
 * inflates the layout through data binding, registers the activity as the back button's click
 * listener and sends one page-view tracking event. The lifecycle methods wrap their super calls in
 * the performance agent's render timing.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import app.ui.databinding.ButtonBackBaseBinding;
import app.util.TrackerHelper;

import kotlin.jvm.internal.Intrinsics;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public final class GreatingOfferAgreementActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Assigned in onCreate and null before then.
	 */
	public ButtonBackBaseBinding binding;

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingOfferAgreementActivity", "onClick");
		Intrinsics.checkNotNullParameter(v, "v");
		// A click on any other view is ignored but still timed.
		if(v.getId() == R.id.btn_back) {
			this.finish();
		}

		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingOfferAgreementActivity", "onClick");
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_greating_offer_agreement);
		Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte…greating_offer_agreement)");
		this.binding = (ButtonBackBaseBinding) dataBinding;
		if(this.binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		this.binding.backButton.setOnClickListener(this);
		// The page view is sent once per onCreate, so a recreated activity, such as after
		// rotation, sends it again.
		TrackerHelper.sendPageView("마이메인_케어푸드메인_약관동의_개인정보의제3자제공동의", "etc");
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onResume() {
		// Only the super call is timed. onStart works the same way.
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
