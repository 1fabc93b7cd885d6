/*
 * Shows a sign-up terms screen with six consent checkboxes, a select-all toggle and a next button
 * that opens the certificate step. Each box can be toggled two ways, by the box itself or by its
 * surrounding row, and both paths keep the static Y/N flags in step with the box. updateNextButton
 * and updateAllAgreeState then derive the rest of the screen's state from the boxes' checked
 * state, not from the flags. The next button is enabled only while boxes 1 and 2 are both ticked.
 * The static flags outlive this activity, so onCreate resets them and onRestoreInstanceState
 * rebuilds them from the restored boxes.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import CustomTextView.NotoRegularTextView;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The activity is the click listener for every interactive view it sets up, so onClick routes all
 * clicks by view id.
 */
public class MemberTermsActivity extends AppCompatActivity implements View.OnClickListener {
	public ImageView backButton;
	public ProgressBar progressBar;
	public NotoRegularTextView linkText;
	// Agreement state per term: "Y" when agreed, "N" otherwise
	public static String agreeTerms1 = "N", agreeTerms2 = "N", agreeTerms3 = "N", agreeTerms4 = "N",
			agreeTerms5 = "N", agreeTerms6= "N";
	/**
	 * Reused by every launch in onClick; each case overwrites it before startActivity, so it only
	 * ever holds the last Intent built.
	 */
	public Intent intent;

	public LinearLayout allAgreeLayout;
	public ImageView allAgreeCheck;
	public CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6;
	public LinearLayout nextLayout, checkLayout1, checkLayout2, checkLayout3, checkLayout4, checkLayout5, checkLayout6;
	public NotoRegularTextView moreLink1, moreLink2, moreLink3, moreLink4;

	/**
	 * Mirrors whether all six boxes are ticked. The select-all click reads it to decide between
	 * ticking and clearing everything, so updateAllAgreeState must refresh it after any single-box
	 * change.
	 */
	public boolean allAgreed = false;

	@Override public void onCreate(Bundle savedInstanceState) {
		// Render timing brackets the whole of creation, starting before super.onCreate and ending
		// after the last link is underlined.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_terms);
		// The boxes start unticked on every new visit, and so does the consent sent.
		if (savedInstanceState == null) {
			agreeTerms1 = agreeTerms2 = agreeTerms3 = agreeTerms4 = agreeTerms5 = agreeTerms6 = "N";
		}
		TrackerHelper.sendPageView("시작하기_온보딩_약관동의", "etc");
		TrackerHelper.sendBannerClick("약관동의", "", "", "Accept terms");
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.member_progressBar);
		linkText = (NotoRegularTextView) findViewById(R.id.link_txt);
		// The link movement method lets taps on links in the HTML-formatted text reach their
		// targets; without it the links are drawn but do not respond.
		linkText.setMovementMethod(LinkMovementMethod.getInstance());
		linkText.setText(Html.fromHtml(getString(R.string.member_terms_sub_sub)));
		linkText.setLinkTextColor(getColor(R.color.color_9a5458));

		allAgreeLayout = (LinearLayout) findViewById(R.id.btn_terms_all_agree);
		allAgreeCheck = (ImageView) findViewById(R.id.btn_terms_all_agree_check);
		allAgreeLayout.setOnClickListener(this);

		checkBox1 = (CheckBox) findViewById(R.id.btn_check_1);
		checkBox2 = (CheckBox) findViewById(R.id.btn_check_2);
		checkBox3 = (CheckBox) findViewById(R.id.btn_check_3);
		checkBox4 = (CheckBox) findViewById(R.id.btn_check_4);
		checkBox5 = (CheckBox) findViewById(R.id.btn_check_5);
		checkBox6 = (CheckBox) findViewById(R.id.btn_check_6);

		checkLayout1 = (LinearLayout) findViewById(R.id.check_layout_1);
		checkLayout2 = (LinearLayout) findViewById(R.id.check_layout_2);
		checkLayout3 = (LinearLayout) findViewById(R.id.check_layout_3);
		checkLayout4 = (LinearLayout) findViewById(R.id.check_layout_4);
		checkLayout5 = (LinearLayout) findViewById(R.id.check_layout_5);
		checkLayout6 = (LinearLayout) findViewById(R.id.check_layout_6);

		// Rows and boxes share this listener. A row click toggles its box in code, but a box click
		// arrives after the box has already toggled itself, which is why the two groups of cases
		// in onClick test isChecked with opposite sense.
		checkLayout1.setOnClickListener(this);
		checkLayout2.setOnClickListener(this);
		checkLayout3.setOnClickListener(this);
		checkLayout4.setOnClickListener(this);
		checkLayout5.setOnClickListener(this);
		checkLayout6.setOnClickListener(this);

		checkBox1.setOnClickListener(this);
		checkBox2.setOnClickListener(this);
		checkBox3.setOnClickListener(this);
		checkBox4.setOnClickListener(this);
		checkBox5.setOnClickListener(this);
		checkBox6.setOnClickListener(this);

		nextLayout = (LinearLayout) findViewById(R.id.btn_next);
		nextLayout.setOnClickListener(this);
		// Starts grey and unclickable; updateNextButton, called from onResume, then sets the real
		// state, for example after boxes are restored.
		nextLayout.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
		nextLayout.setClickable(false);

		moreLink1 = (NotoRegularTextView) findViewById(R.id.btn_more_1);
		moreLink2 = (NotoRegularTextView) findViewById(R.id.btn_more_2);
		moreLink3 = (NotoRegularTextView) findViewById(R.id.btn_more_3);
		moreLink4 = (NotoRegularTextView) findViewById(R.id.btn_more_4);

		moreLink1.setOnClickListener(this);
		moreLink2.setOnClickListener(this);
		moreLink3.setOnClickListener(this);
		moreLink4.setOnClickListener(this);

		// OR-ing the underline flag into the current paint flags keeps any flags already set while
		// drawing the detail links underlined.
		moreLink1.setPaintFlags(moreLink1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		moreLink2.setPaintFlags(moreLink2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		moreLink3.setPaintFlags(moreLink3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		moreLink4.setPaintFlags(moreLink4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	/**
	 * Animates the bar's progress property linearly from 0 to 25 over 200 ms, the same 25 passed
	 * as progressValue to the next step. Because onResume calls it, every return to this screen
	 * replays the fill from 0.
	 */
	public final void animateProgress(ProgressBar progressBar) {
		ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 25);

		animation.setDuration(200);

		animation.setInterpolator(new LinearInterpolator());

		animation.start();
	}

	@Override public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();

		// Runs on each resume, so coming back from the certificate or web screens also re-enables
		// the controls that the next click locked.
		animateProgress(progressBar);
		updateNextButton();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	@Override public void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// super restores the view state first, so the boxes already hold their saved ticks when
		// the flags are read below.
		super.onRestoreInstanceState(savedInstanceState);
		// The restored ticks decide the consent sent, also after a process restart has set the
		// flags back to "N".
		agreeTerms1 = checkBox1.isChecked() ? "Y" : "N";
		agreeTerms2 = checkBox2.isChecked() ? "Y" : "N";
		agreeTerms3 = checkBox3.isChecked() ? "Y" : "N";
		agreeTerms4 = checkBox4.isChecked() ? "Y" : "N";
		agreeTerms5 = checkBox5.isChecked() ? "Y" : "N";
		agreeTerms6 = checkBox6.isChecked() ? "Y" : "N";
	}

	/**
	 * Sets allAgreed and the select-all indicator from all six boxes. For example, with five boxes
	 * ticked it gives false and a cleared indicator, so the next select-all click ticks everything
	 * instead of clearing.
	 */
	public void updateAllAgreeState() {
		if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
				&& checkBox5.isChecked() && checkBox6.isChecked()) {
			allAgreed = true;
			allAgreeCheck.setSelected(true);
		} else {
			allAgreed = false;
			allAgreeCheck.setSelected(false);
		}
	}

	/**
	 * Enables next, in the accent colour, only when boxes 1 and 2 are both ticked, whatever boxes
	 * 3 to 6 hold. It also makes the select-all row and all six boxes clickable again, undoing the
	 * lock that the next click sets before leaving.
	 */
	public void updateNextButton() {
		if (checkBox1.isChecked() && checkBox2.isChecked()) {
			nextLayout.setBackgroundColor(getResources().getColor(R.color.color_ff555f));
			nextLayout.setClickable(true);
		} else {
			nextLayout.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
			nextLayout.setClickable(false);
		}
		allAgreeLayout.setClickable(true);
		checkBox1.setClickable(true);
		checkBox2.setClickable(true);
		checkBox3.setClickable(true);
		checkBox4.setClickable(true);
		checkBox5.setClickable(true);
		checkBox6.setClickable(true);

	}

	/**
	 * Dispatches by view id, and each branch keeps a box, its flag and the derived select-all and
	 * next state consistent. The event timing pair wraps the whole switch.
	 */
	@Override public void onClick(View view) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberTermsActivity", "onClick");
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_terms_all_agree:
				// The toggle follows allAgreed, not the boxes, and then sets all six boxes and
				// flags to one value. A partial selection therefore always becomes fully ticked.
				if (allAgreed) {
					allAgreed = false;
					allAgreeCheck.setSelected(false);
					checkBox1.setChecked(false);
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);
					checkBox4.setChecked(false);
					checkBox5.setChecked(false);
					checkBox6.setChecked(false);
					agreeTerms1 = agreeTerms2 = agreeTerms3 = agreeTerms4 = agreeTerms5 = agreeTerms6 = "N";
				} else {
					allAgreed = true;
					allAgreeCheck.setSelected(true);
					checkBox1.setChecked(true);
					checkBox2.setChecked(true);
					checkBox3.setChecked(true);
					checkBox4.setChecked(true);
					checkBox5.setChecked(true);
					checkBox6.setChecked(true);
					agreeTerms1 = agreeTerms2 = agreeTerms3 = agreeTerms4 = agreeTerms5 = agreeTerms6 = "Y";
				}
				// Only the select-all path and the box 1 and 2 paths recompute the next button;
				// boxes 3 to 6 cannot change it.
				updateNextButton();
				break;

			case R.id.btn_more_1:
				// Detail links open the in-app web view with the page address in the webUrl extra;
				// overridePendingTransition(0, 0) turns off the transition animation.
				intent = new Intent(MemberTermsActivity.this, CustomWebview.class);
				intent.putExtra("webUrl", "https://join.cosmetics-shop.example/agree/pop_agree1_1.jsp");
				startActivity(intent);
				overridePendingTransition(0, 0);

				break;
			case R.id.btn_more_2:
				intent = new Intent(MemberTermsActivity.this, CustomWebview.class);
				intent.putExtra("webUrl", "https://join.cosmetics-shop.example/agree/pop_agree1_2.jsp");
				startActivity(intent);
				overridePendingTransition(0, 0);

				break;
			case R.id.btn_check_1:
				// A direct box click has already flipped the box, so its new state is read here
				// and copied to the flag.
				if (checkBox1.isChecked()) {
					checkBox1.setChecked(true);
					agreeTerms1 = "Y";
				} else {
					checkBox1.setChecked(false);
					agreeTerms1 = "N";
				}
				updateNextButton();

				updateAllAgreeState();

				break;
			case R.id.btn_check_2:
				if (checkBox2.isChecked()) {
					checkBox2.setChecked(true);
					agreeTerms2 = "Y";
				} else {
					checkBox2.setChecked(false);
					agreeTerms2 = "N";
				}
				updateNextButton();

				updateAllAgreeState();

				break;
			case R.id.btn_check_3:
				// The optional boxes skip updateNextButton, since their state never affects the
				// next button.
				if (checkBox3.isChecked()) {
					agreeTerms3 = "Y";
				} else {
					agreeTerms3 = "N";
				}

				updateAllAgreeState();

				break;
			case R.id.btn_check_4:
				if (checkBox4.isChecked()) {
					agreeTerms4 = "Y";
				} else {
					agreeTerms4 = "N";
				}

				updateAllAgreeState();

				break;
			case R.id.btn_check_5:
				if (checkBox5.isChecked()) {
					agreeTerms5 = "Y";
				} else {
					agreeTerms5 = "N";
				}

				updateAllAgreeState();

				break;
			case R.id.btn_check_6:
				if (checkBox6.isChecked()) {
					agreeTerms6 = "Y";
				} else {
					agreeTerms6 = "N";
				}

				updateAllAgreeState();

				break;
			case R.id.check_layout_1:
				// A row click toggles the box in code: an unticked box becomes ticked with flag Y,
				// and a ticked one becomes unticked with flag N.
				if (!checkBox1.isChecked()) {
					checkBox1.setChecked(true);
					agreeTerms1 = "Y";
				} else {
					checkBox1.setChecked(false);
					agreeTerms1 = "N";
				}
				updateNextButton();

				updateAllAgreeState();

				break;
			case R.id.check_layout_2:
				if (!checkBox2.isChecked()) {
					checkBox2.setChecked(true);
					agreeTerms2 = "Y";
				} else {
					checkBox2.setChecked(false);
					agreeTerms2 = "N";
				}
				updateNextButton();

				updateAllAgreeState();

				break;
			case R.id.check_layout_3:
				if (!checkBox3.isChecked()) {
					checkBox3.setChecked(true);
					agreeTerms3 = "Y";
				} else {
					checkBox3.setChecked(false);
					agreeTerms3 = "N";
				}

				updateAllAgreeState();

				break;
			case R.id.check_layout_4:
				if (!checkBox4.isChecked()) {
					checkBox4.setChecked(true);
					agreeTerms4 = "Y";
				} else {
					checkBox4.setChecked(false);
					agreeTerms4 = "N";
				}

				updateAllAgreeState();

				break;
			case R.id.check_layout_5:
				if (!checkBox5.isChecked()) {
					checkBox5.setChecked(true);
					agreeTerms5 = "Y";
				} else {
					checkBox5.setChecked(false);
					agreeTerms5 = "N";
				}

				updateAllAgreeState();

				break;
			case R.id.check_layout_6:
				if (!checkBox6.isChecked()) {
					checkBox6.setChecked(true);
					agreeTerms6 = "Y";
				} else {
					checkBox6.setChecked(false);
					agreeTerms6 = "N";
				}

				updateAllAgreeState();

				break;
			case R.id.btn_next:
				// Locks select-all and the six boxes before leaving, so consent cannot be changed
				// through them while the next screen starts. updateNextButton in onResume unlocks
				// them on return.
				allAgreeLayout.setClickable(false);
				checkBox1.setClickable(false);
				checkBox2.setClickable(false);
				checkBox3.setClickable(false);
				checkBox4.setClickable(false);
				checkBox5.setClickable(false);
				checkBox6.setClickable(false);
				intent = new Intent(MemberTermsActivity.this, MemberCertActivity.class);
				// The certificate step receives progress 25 and certificate type 01; the consent
				// flags are not in the Intent but stay in this class's static fields.
				intent.putExtra("progressValue", 25);
				intent.putExtra("certificateType", "01");
				startActivity(intent);
				overridePendingTransition(0, 0);
				break;
			// Uses the same web-view pattern as the first two detail links; only the page address
			// differs.
			case R.id.btn_more_3:
				intent = new Intent(MemberTermsActivity.this, CustomWebview.class);
				intent.putExtra("webUrl", "https://join.cosmetics-shop.example/agree/pop_agree1_5.jsp");
				startActivity(intent);
				overridePendingTransition(0, 0);
				break;
			case R.id.btn_more_4:
				intent = new Intent(MemberTermsActivity.this, CustomWebview.class);
				intent.putExtra("webUrl", "https://join.cosmetics-shop.example/agree/pop_agree1_6.jsp");
				startActivity(intent);
				overridePendingTransition(0, 0);
				break;
			// Ids without a case do nothing beyond the timing pair.
			default:
				break;
		}
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberTermsActivity", "onClick");
	}
}
