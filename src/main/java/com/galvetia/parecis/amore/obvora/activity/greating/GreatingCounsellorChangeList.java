/*
 * Lets the user change their assigned counsellor. On create it loads the counsellor list into a
 * view pager through CounsellorPagerLoaderA. selectCounselor stores the chosen id in
 * counsellorPartnerId and expands the sliding panel. From the panel, OK calls checkAgreement,
 * which posts that id and hands the reply to ChangeCounselorAgreeCallback. Continue calls
 * joinGreating with the same id, but only once all three consent checkboxes are ticked.
 * selectCounselor has to run before either path, or the id sent is null.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.greeting.listeners.ChangeCounselorAgreeCallback;
import app.greeting.listeners.ChangeCounselorExpandClick;
import app.greeting.listeners.ChangeListCheckListener;
import app.greeting.listeners.ChangeListRouterCallback;
import app.greeting.listeners.ChangePanelListener;
import app.greeting.listeners.CounsellorPagerLoaderA;
import app.greeting.listeners.PageChangeNoOp;
import app.member.callbacks.UserInfo;
import app.ui.databinding.MemberSlidingBaseBinding;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: 카운셀러 변경 set
 */
public final class GreatingCounsellorChangeList extends AppCompatActivity implements View.OnClickListener {

	public MemberSlidingBaseBinding viewBinding;
	/**
	 * Set when a counsellor is picked and sent by checkAgreement and joinGreating; it is null
	 * until something is picked.
	 */
	public String counsellorPartnerId;
	/**
	 * One listener instance is shared by all three checkboxes and is built at field initialisation
	 * with this activity.
	 */
	public CompoundButton.OnCheckedChangeListener checkChangeListener = new ChangeListCheckListener(this);

	/**
	 * When all three boxes are checked, the check-all button turns grey and continue turns red;
	 * any unchecked box swaps the colours back.
	 */
	public final void updateButtonColors() {

		if (viewBinding.checkbox1.isChecked() && viewBinding.checkbox2.isChecked() && viewBinding.checkbox3.isChecked()) {
			findViewById(R.id.all_btn_color).setBackgroundResource(R.color.color_cccccc);
			findViewById(R.id.btn_continue).setBackgroundResource(R.color.color_ff555f);

		} else {
			findViewById(R.id.all_btn_color).setBackgroundResource(R.color.color_ff555f);
			findViewById(R.id.btn_continue).setBackgroundResource(R.color.color_cccccc);
		}
	}

	public final MemberSlidingBaseBinding getViewBinding() {
		return viewBinding;
	}

	public final void loadCounselorList() {
		AsyncCall call = new AsyncCall<>();
		call.enqueue(NetworkModule.beautyQAPI().getGreatingCounselorList(), new CounsellorPagerLoaderA(this));
	}

	/**
	 * Unlike checkAgreement, this posts the id it is given rather than the stored field, and its
	 * reply goes to ChangeListRouterCallback.
	 */
	public final void changeCounselor(String cnsrPrtnId) {
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("cnsrPrtnId", cnsrPrtnId);
		AsyncCall call = new AsyncCall<>();
		call.enqueue(NetworkModule.beautyQAPI().changeCounselor(paramMap), new ChangeListRouterCallback(this));
	}

	public final void checkAgreement() {
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("cnsrPrtnId", counsellorPartnerId);
		AsyncCall call = new AsyncCall<>();
		call.enqueue(NetworkModule.beautyQAPI().checkCounselorAgree(paramMap), new ChangeCounselorAgreeCallback(this));
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingCounsellorChangeList",
				"onClick");
		switch (v.getId()) {
			case R.id.btn_continue:
				// The same three-box test as updateButtonColors, so continue acts only when it is
				// shown in red.
				if (viewBinding.checkbox1.isChecked()
						&& viewBinding.checkbox2.isChecked()
						&& viewBinding.checkbox3.isChecked()) {
					// The open-web id is saved before joinGreating starts, so it is already stored
					// when the next screen runs.
					AppPrefs.setOpenWebId(R.id.plan_layout);
					GreatingCounsellorList.launcher.joinGreating(this,
							counsellorPartnerId);
				}
				break;
			case R.id.btn_customer_center:
				GreatingIntroActivity.Companion.openCustomerCenter(this);
				break;
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_cancle:
				// Cancel only collapses the panel; the selected counsellor id is kept.
				viewBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
				break;
			case R.id.btn_ok:
				checkAgreement();
				break;
			case R.id.greation_btn_all:
				// Each setChecked call that changes a box's state fires the shared
				// checkChangeListener, once per box.
				viewBinding.checkbox1.setChecked(true);
				viewBinding.checkbox2.setChecked(true);
				viewBinding.checkbox3.setChecked(true);
				break;
			case R.id.link1:
				GreatingCounsellorList.launcher.openUseAgreement(this);
				break;
			case R.id.link2:
				GreatingCounsellorList.launcher.openInformation(this);
				break;
			case R.id.link3:
				GreatingCounsellorList.launcher.openOfferAgreement(this);
				break;
			default:
				break;

		}
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingCounsellorChangeList",
				"onClick");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_greating_counsellor_change_list);
		// The user's name comes from UserInfo, which must already be filled when this screen
		// opens.
		viewBinding.memberName.setText(UserInfo.userName + " 님의\n케어푸드 담당 카운셀러");
		TrackerHelper.sendPageView("마이메인_카운셀러변경(약관동의 회원)","etc");
		viewBinding.btnBack.setOnClickListener(this);
		viewBinding.btnCancel.setOnClickListener(this);
		viewBinding.btnOk.setOnClickListener(this);
		viewBinding.btnCustomerCenter.setOnClickListener(this);
		viewBinding.greationAllButton.setOnClickListener(this);
		viewBinding.link1.setOnClickListener(this);
		viewBinding.link2.setOnClickListener(this);
		viewBinding.link3.setOnClickListener(this);
		viewBinding.btnContinue.setOnClickListener(this);
		viewBinding.checkbox1.setOnCheckedChangeListener(checkChangeListener);
		viewBinding.checkbox2.setOnCheckedChangeListener(checkChangeListener);
		viewBinding.checkbox3.setOnCheckedChangeListener(checkChangeListener);
		viewBinding.slidingLayout.addPanelSlideListener(new ChangePanelListener(this));
		viewBinding.slidingLayout.setFadeOnClickListener(new ChangeCounselorExpandClick(this));
		// Turning off clipToPadding and using uneven side padding (19dp left, 33dp right) with a
		// 5dp page margin lets the neighbouring pages show at the edges of the current one.
		viewBinding.viewPager.setPagingEnabled(true);
		viewBinding.viewPager.setClipToPadding(false);
		viewBinding.viewPager.setPadding(AppUtils.dpToPx(19), 0, AppUtils.dpToPx(33), 0);
		viewBinding.viewPager.setPageMargin(AppUtils.dpToPx(5));
		viewBinding.viewPager.addOnPageChangeListener(new PageChangeNoOp());
		// The list is requested only after the pager is configured, so the loader fills a pager
		// that is already set up.
		loadCounselorList();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onBackPressed() {
		// When the panel is expanded or anchored, back collapses it and the screen stays open; a
		// second back then leaves.
		if (viewBinding.slidingLayout != null &&
				(viewBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
						||viewBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)
				) {
			viewBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		} else {
			super.onBackPressed();
		}
	}

	public final void selectCounselor(String cnsrPrtnId) {
		counsellorPartnerId = cnsrPrtnId;
		// Debug output that records the click and the activity name.
		DebugLog.log("xxxxxxxxxxxxxx counsellorClick " + " " + getLocalClassName());
		viewBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
	}

	@Override
	public void onResume() {
		// onResume and onStart follow the same pattern as onCreate: the super call sits between a
		// startRender and endRender for its own lifecycle stage.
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
