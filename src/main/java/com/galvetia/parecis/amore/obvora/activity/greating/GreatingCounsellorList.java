/*
 * Shows a swipeable pager of counsellors loaded from the network, under a sliding-up panel with
 * three agreement checkboxes, and enrolls the user with the chosen counsellor once all three are
 * checked. onCreate binds the layout, wires the click, check, panel and page listeners, and then
 * calls loadCounselorList, whose response goes to a pager loader callback. Picking a counsellor
 * through selectCounselor stores its partner id and sends an agreement check request. The continue
 * button later sends that same id in the join request. The listener classes reach the viewBinding
 * and cnsrPrtnId fields through static accessors, and each read throws first if the field has not
 * been set.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;
import com.galvetia.parecis.amore.obvora.net.BeautyQAPI;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import app.greeting.listeners.AgreeCheckCallback;
import app.greeting.listeners.CheckboxResetPageListener;
import app.greeting.listeners.CounsellorPagerLoaderB;
import app.greeting.listeners.CounsellorToggleListener;
import app.greeting.listeners.GreetingIntroCallback;
import app.greeting.listeners.PanelCollapseClickListener;
import app.greeting.listeners.PanelStateListener;
import app.member.callbacks.UserInfo;
import app.ui.databinding.AgreementSlidingBaseBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Every button and link is routed through the single onClick switch, because onCreate registers
 * this activity as their click listener.
 */
public final class GreatingCounsellorList extends AppCompatActivity implements View.OnClickListener {

	/**
	 * A single stateless launcher is shared by all instances. Each of its methods receives the
	 * Context to start from, so it keeps no reference to an activity.
	 */
	public static final Launcher launcher = new Launcher();
	/**
	 * Read from the "openAgreementId" intent extra in onCreate. It stays null when the extra is
	 * absent.
	 */
	public String openAgreementId;

	/**
	 * The id is stored before checkAgreement runs because checkAgreement reads it from the field
	 * and would throw if it were still unset. A null argument throws before the field changes.
	 */
	public final void selectCounselor(String cnsrPrtnId) {
		Intrinsics.checkNotNullParameter(cnsrPrtnId, "cnsrPrtnId");
		this.cnsrPrtnId = cnsrPrtnId;
		this.checkAgreement();
	}

	/**
	 * Stays null until selectCounselor is first called. While it is null, checkAgreement and the
	 * continue button throw an uninitialized-property exception.
	 */
	public String cnsrPrtnId;
	/**
	 * Assigned once in onCreate. Any read before that point throws.
	 */
	public AgreementSlidingBaseBinding viewBinding;
	/**
	 * One listener instance is shared by all three checkboxes and is attached to them in onCreate.
	 */
	public CompoundButton.OnCheckedChangeListener checkChangeListener = new CounsellorToggleListener(this);

	/**
	 * Static forwarder to updateButtonColors for holders of an activity reference.
	 */
	public static final void refreshButtons(GreatingCounsellorList list) {
		list.updateButtonColors();
	}

	/**
	 * Returns the selected id. It throws rather than returning null when no counsellor has been
	 * selected yet.
	 */
	public static final String getCnsrPrtnId(GreatingCounsellorList list) {
		String cnsrPrtnId = list.cnsrPrtnId;
		if(cnsrPrtnId == null) {
			Intrinsics.throwUninitializedPropertyAccessException("cnsrPrtnId");
		}

		return cnsrPrtnId;
	}

	/**
	 * Unlike the other accessors, this one can return null, because openAgreementId has no
	 * uninitialized check.
	 */
	public static final String getOpenAgreementId(GreatingCounsellorList list) {
		return list.openAgreementId;
	}

	public static final AgreementSlidingBaseBinding getViewBinding(GreatingCounsellorList list) {
		AgreementSlidingBaseBinding binding = list.viewBinding;
		if(binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		return binding;
	}

	/**
	 * Sends the selected partner id under the key "cnsrPrtnId" and returns at once.
	 * AgreeCheckCallback handles the reply asynchronously with this activity.
	 */
	public final void checkAgreement() {
		Map<String, String> map = new HashMap<>();
		if(this.cnsrPrtnId == null) {
			Intrinsics.throwUninitializedPropertyAccessException("cnsrPrtnId");
		}

		map.put("cnsrPrtnId", cnsrPrtnId);
		new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().checkCounselorAgree(map), new AgreeCheckCallback(this));
	}

	/**
	 * The three boxes are tested in order, and the method returns early only when all of them are
	 * checked. Any unchecked box falls through to the last two calls. For example, with checkbox1
	 * and checkbox2 checked and checkbox3 unchecked, control reaches the bottom and btn_continue
	 * gets color_cccccc.
	 */
	public final void updateButtonColors() {
		AgreementSlidingBaseBinding binding = this.viewBinding;
		if(binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		CheckBox checkbox1 = binding.checkbox1;
		Intrinsics.checkNotNullExpressionValue(checkbox1, "viewBinding.checkbox1");
		if(checkbox1.isChecked()) {
			binding = this.viewBinding;
			if(binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			}

			CheckBox checkbox2 = binding.checkbox2;
			Intrinsics.checkNotNullExpressionValue(checkbox2, "viewBinding.checkbox2");
			if(checkbox2.isChecked()) {
				binding = this.viewBinding;
				if(binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
				}

				CheckBox checkbox3 = binding.checkbox3;
				Intrinsics.checkNotNullExpressionValue(checkbox3, "viewBinding.checkbox3");
				if(checkbox3.isChecked()) {
					// Every agreement is checked: the continue button gets the active color
					this.findViewById(R.id.all_btn_color).setBackgroundResource(R.color.color_cccccc);
					this.findViewById(R.id.btn_continue).setBackgroundResource(R.color.color_ff555f);
					return;
				}
			}
		}

		// Reached when at least one box is unchecked. The two views get the same colors as in the
		// all-checked case, but swapped.
		this.findViewById(R.id.all_btn_color).setBackgroundResource(R.color.color_ff555f);
		this.findViewById(R.id.btn_continue).setBackgroundResource(R.color.color_cccccc);
	}

	/**
	 * Back first collapses the sliding panel when it is expanded or anchored. It leaves the
	 * activity only when the panel is in another state or the binding has no sliding layout.
	 */
	@Override
	public void onBackPressed() {
		AgreementSlidingBaseBinding binding = this.viewBinding;
		if(binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		SlidingUpPanelLayout slidingLayout = binding.slidingLayout;
		if(slidingLayout != null) {
			if(this.viewBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			}

			Intrinsics.checkNotNullExpressionValue(slidingLayout, "viewBinding.slidingLayout");
			// Example: an EXPANDED panel skips this block and collapses. A COLLAPSED panel fails
			// both state tests and calls super, which leaves the activity.
			if(slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
				binding = this.viewBinding;
				if(binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
				}

				SlidingUpPanelLayout currentLayout = binding.slidingLayout;
				Intrinsics.checkNotNullExpressionValue(currentLayout, "viewBinding.slidingLayout");
				if(currentLayout.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED) {
					super.onBackPressed();
					return;
				}
			}

			binding = this.viewBinding;
			if(binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			}

			slidingLayout = binding.slidingLayout;
			Intrinsics.checkNotNullExpressionValue(slidingLayout, "viewBinding.slidingLayout");
			// Collapsing consumes this back press, so a second press is needed to leave.
			slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void onClick(View v) {
		// Timing is opened before the switch and closed after it. Each case uses break rather than
		// return, so endEvent always runs. An id with no case is only timed.
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingCounsellorList", "onClick");
		Intrinsics.checkNotNullParameter(v, "v");
		AgreementSlidingBaseBinding binding;
		CheckBox checkbox1;
		CheckBox checkbox2;
		CheckBox checkbox3;
		switch(v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		// Continue does nothing unless all three boxes are checked. Once they are, it still needs
		// a selected counsellor, otherwise it throws.
		case R.id.btn_continue:
			binding = this.viewBinding;
			if(binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			}

			checkbox1 = binding.checkbox1;
			Intrinsics.checkNotNullExpressionValue(checkbox1, "viewBinding.checkbox1");
			if(checkbox1.isChecked()) {
				binding = this.viewBinding;
				if(binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
				}

				checkbox2 = binding.checkbox2;
				Intrinsics.checkNotNullExpressionValue(checkbox2, "viewBinding.checkbox2");
				if(checkbox2.isChecked()) {
					binding = this.viewBinding;
					if(binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
					}

					checkbox3 = binding.checkbox3;
					Intrinsics.checkNotNullExpressionValue(checkbox3, "viewBinding.checkbox3");
					if(checkbox3.isChecked()) {
						String selectedId = this.cnsrPrtnId;
						if(selectedId == null) {
							Intrinsics.throwUninitializedPropertyAccessException("cnsrPrtnId");
						}

						// The join request is sent for the stored id while this activity stays
						// open, and it is passed as the callback's context.
						launcher.joinGreating(this, selectedId);
					}
				}
			}
			break;
		// Each box whose state actually changes fires the shared checkChangeListener, so this case
		// can trigger it up to three times.
		case R.id.greation_btn_all:
			binding = this.viewBinding;
			if(binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			}

			checkbox1 = binding.checkbox1;
			Intrinsics.checkNotNullExpressionValue(checkbox1, "viewBinding.checkbox1");
			checkbox1.setChecked(true);
			binding = this.viewBinding;
			if(binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			}

			checkbox2 = binding.checkbox2;
			Intrinsics.checkNotNullExpressionValue(checkbox2, "viewBinding.checkbox2");
			checkbox2.setChecked(true);
			binding = this.viewBinding;
			if(binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
			}

			checkbox3 = binding.checkbox3;
			Intrinsics.checkNotNullExpressionValue(checkbox3, "viewBinding.checkbox3");
			checkbox3.setChecked(true);
			break;
		// The first two links open web pages and the third opens a native screen, all through the
		// launcher.
		case R.id.link1:
			launcher.openUseAgreement(this);
			break;
		case R.id.link2:
			launcher.openInformation(this);
			break;
		case R.id.link3:
			launcher.openOfferAgreement(this);
		}

		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingCounsellorList", "onClick");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters here. super.onCreate runs before setContentView, the binding is
		// assigned before any listener is wired, and loadCounselorList runs last so the pager is
		// fully configured before the request goes out.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		// Stays null if the caller did not put the extra.
		this.openAgreementId = this.getIntent().getStringExtra("openAgreementId");
		ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_greating_counsellor_list);
		Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte…greating_counsellor_list)");
		this.viewBinding = (AgreementSlidingBaseBinding) dataBinding;
		AgreementSlidingBaseBinding binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		TextView titleBar = binding.titleView;
		Intrinsics.checkNotNullExpressionValue(titleBar, "viewBinding.title");
		// The title is built by prefixing UserInfo.userName to fixed multi-line text.
		titleBar.setText(UserInfo.userName + " 님의\n케어푸드 담당 카운셀러를\n확인하세요");
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.btnBack.setOnClickListener(this);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.greationAllButton.setOnClickListener(this);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.link1.setOnClickListener(this);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.link2.setOnClickListener(this);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.link3.setOnClickListener(this);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.btnContinue.setOnClickListener(this);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.checkbox1.setOnCheckedChangeListener(this.checkChangeListener);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.checkbox2.setOnCheckedChangeListener(this.checkChangeListener);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.checkbox3.setOnCheckedChangeListener(this.checkChangeListener);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		// Both panel listeners receive this activity, so panel slides and taps on the faded area
		// can act on it.
		binding.slidingLayout.addPanelSlideListener(new PanelStateListener(this));
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.slidingLayout.setFadeOnClickListener(new PanelCollapseClickListener(this));
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		binding.viewPager.setPagingEnabled(true);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		ViewPager viewPager = binding.viewPager;
		Intrinsics.checkNotNullExpressionValue(viewPager, "viewBinding.viewpager");
		// Turning off clipToPadding lets pages draw into the padding set below instead of being
		// cut off at it.
		viewPager.setClipToPadding(false);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		// Side padding lets the neighbouring pages peek in
		int leftPadding = AppUtils.dpToPx(19);
		// The right padding is larger than the left, so more of the next page shows than of the
		// previous one.
		int rightPadding = AppUtils.dpToPx(33);
		binding.viewPager.setPadding(leftPadding, 0, rightPadding, 0);
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		viewPager = binding.viewPager;
		Intrinsics.checkNotNullExpressionValue(viewPager, "viewBinding.viewpager");
		// Puts a 5 dp gap between pages, converted to pixels the same way as the padding.
		viewPager.setPageMargin(AppUtils.dpToPx(5));
		binding = this.viewBinding;
		if(this.viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
		}

		// Each page change is reported to a listener that holds this activity.
		binding.viewPager.addOnPageChangeListener(new CheckboxResetPageListener(this));
		this.loadCounselorList();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	/**
	 * Sends the counsellor list request and returns without waiting. CounsellorPagerLoaderB
	 * receives the response together with this activity.
	 */
	public final void loadCounselorList() {
		AsyncCall call = new AsyncCall<>();
		BeautyQAPI api = NetworkModule.beautyQAPI();
		Intrinsics.checkNotNullExpressionValue(api, "NetworkModule.beautyQAPI()");

		call.enqueue(api.getGreatingCounselorList(), new CounsellorPagerLoaderB(this));
	}

	@Override
	public void onResume() {
		// The super call is wrapped between startRender and endRender, so the performance agent
		// times only this lifecycle step. onStart follows the same pattern.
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



	/**
	 * Each method starts one screen or one request from the given context. None of them reads
	 * activity fields, so the caller must pass in any data needed.
	 */
	public static final class Launcher {
		public final void openUseAgreement(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intent i = new Intent(context, CustomWebview.class);
			// Both web pages open in CustomWebview, with the address passed in the "webUrl" extra.
			i.putExtra("webUrl", "https://agreements.example/hdfood/html/useAgree.html");
			context.startActivity(i);
		}

		public final void openInformation(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intent i = new Intent(context, CustomWebview.class);
			i.putExtra("webUrl", "https://agreements.example/hdfood/html/information.html\n");
			context.startActivity(i);
		}

		/**
		 * The offer agreement opens as a native screen rather than a web page.
		 */
		public final void openOfferAgreement(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intent i = new Intent(context, GreatingOfferAgreementActivity.class);
			context.startActivity(i);
		}

		/**
		 * Both arguments are checked before anything is sent, so a null throws without a request.
		 * The id goes under "cnsrPrtnId", and GreetingIntroCallback receives the context to act on
		 * the reply.
		 */
		public final void joinGreating(Context context, String cnsrPrtnId) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(cnsrPrtnId, "cnsrPrtnId");
			Map<String, String> params = new HashMap<>();
			params.put("cnsrPrtnId", cnsrPrtnId);
			new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().joinGreating(params), new GreetingIntroCallback(context));
		}
	}
}
