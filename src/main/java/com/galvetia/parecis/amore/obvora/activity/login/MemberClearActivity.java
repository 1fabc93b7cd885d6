/*
 * Lets a member restore a dormant account by re-entering a name and phone number, then sends a
 * dormancy-restore request. onCreate reads the member id from the launching intent and wires the
 * two text fields, their clear buttons, the back button and the submit button to onClick.
 * requestMemberClear builds the request from the field text and enqueues it with a callback that
 * holds this activity. That callback and the text watchers reach back into the activity through
 * the static accessors at the end. A response routed through forwardRestoreResponse opens the
 * start-select screen and closes this one.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.request.login.SendDormancyModel;

import app.login.callbacks.MemberClearColorWatcher;
import app.login.callbacks.MemberClearCallback;
import app.login.callbacks.MemberClearDrawableWatcher;
import app.util.TrackerHelper;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 휴면회원해제 화면에 대한 액티비티 입니다.
 */

public class MemberClearActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView			backButton;

    public String				userName			= "";

    public String				phoneNumber			= "";

    /**
     * Filled from the "userID" extra in onCreate and sent unchanged as the member id in
     * requestMemberClear.
     */
    public String				userId				= "";

    public String				type				= "";

	public View				nameDeleteButton, phoneNumberDeleteButton;

	public EditText			nameEditText, phoneNumberEditText;

	public View				memberClearButton;

    /**
     * Reused for each navigation: back to the phone-number login screen, or forward to the
     * start-select screen after a response.
     */
    public Intent				nextIntent;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so the system back animation is replaced with none.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View v) {

		// Every click is bracketed by a start and end event so its handling time is measured,
		// including the network enqueue for the submit button.
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/login/MemberClearActivity", "onClick");

		switch (v.getId()) {
			case R.id.btn_back:
				// The activity finishes before the login screen is started, so back leaves no copy
				// of this screen on the stack, and both moves happen without animation.
				finish();
				overridePendingTransition(0, 0);
				nextIntent = new Intent(this, PhoneNumberLoginActivity.class);
				startActivity(nextIntent);
				break;

			case R.id.name_delete:
				nameEditText.setText("");
				break;

			case R.id.phone_number_delete:
				phoneNumberEditText.setText("");
				break;

			case R.id.btn_member_clear:
				requestMemberClear();
				break;
		}

		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/login/MemberClearActivity", "onClick");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_member_clear);

		TrackerHelper.sendPageView("휴면회원해제", "etc");

		Intent intent = getIntent();

		// getStringExtra returns null for a missing key, so a field becomes null rather than
		// keeping its empty default when its extra is absent.
		if (intent != null) {
			userName = intent.getStringExtra("userName");
			phoneNumber = intent.getStringExtra("phoneNumber");
			userId = intent.getStringExtra("userID");
			type = intent.getStringExtra("Type");
		} else {
			userName = "";
			phoneNumber = "";
			userId = "";
			type = "";
		}

		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		nameDeleteButton = findViewById(R.id.name_delete);
		phoneNumberDeleteButton = findViewById(R.id.phone_number_delete);

		nameDeleteButton.setOnClickListener(this);
		phoneNumberDeleteButton.setOnClickListener(this);

		nameEditText = (EditText) findViewById(R.id.name);
		nameEditText.addTextChangedListener(new MemberClearDrawableWatcher(this));

		// The clear button shows only while the field has focus and holds text; for example,
		// focusing an empty field keeps it hidden.
		nameEditText.setOnFocusChangeListener((v, hasFocus) -> {
			if (nameEditText.getText().toString().length() > 0 && hasFocus) {
				nameDeleteButton.setVisibility(View.VISIBLE);
			} else {
				nameDeleteButton.setVisibility(View.GONE);
			}
		});

		phoneNumberEditText = (EditText) findViewById(R.id.phone_number);
		phoneNumberEditText.addTextChangedListener(new MemberClearColorWatcher(this));

		phoneNumberEditText.setOnFocusChangeListener((v, hasFocus) -> {
			if (phoneNumberEditText.getText().toString().length() > 0 && hasFocus) {
				phoneNumberDeleteButton.setVisibility(View.VISIBLE);
			} else {
				phoneNumberDeleteButton.setVisibility(View.GONE);
			}
		});

		memberClearButton = findViewById(R.id.btn_member_clear);
		memberClearButton.setOnClickListener(this);

		// This must come after setOnClickListener, because Android's setOnClickListener makes the
		// view clickable again. The button starts out ignoring taps.
		memberClearButton.setClickable(false);

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}


	/**
	 * 휴면해제
	 */
	public final void requestMemberClear() {

		SendDormancyModel sendDormancyModel = new SendDormancyModel();

		sendDormancyModel.setIntgrMbrId(userId);
		sendDormancyModel.setMbrName(nameEditText.getText().toString().trim());

		// The trimmed field text overwrites the value taken from the intent, so the number sent is
		// the one on screen.
		phoneNumber = phoneNumberEditText.getText().toString().trim();

		// Only the phone number is encrypted. The member id and name are sent as entered, and the
		// stored public key is sent too.
		sendDormancyModel.setHpNo(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneNumber)); // RSA 암호화
		sendDormancyModel.setRsaPub(AppPrefs.getRsaPublicKey());

		// The call runs asynchronously. MemberClearCallback receives the result and can pass it to
		// forwardRestoreResponse.
		new AsyncCall<CommonResponse>().enqueue(NetworkModule.beautyQAPILoginBefore().requestDormancyRestore(sendDormancyModel), new MemberClearCallback(this));

	}

	/**
	 * 휴대전화번호가 형식에 맞는지 체크
	 */
	public final boolean isPhoneNumberValid() {
		// Only the trimmed length and the first three digits are checked. "0101234567" has 10
		// characters and a listed prefix, so it passes. "010123456" has 9 characters and fails, as
		// does "0201234567" with an unlisted prefix.
		if (phoneNumberEditText.getText().toString().trim().length() > 9) {
			String phoneNumber = phoneNumberEditText.getText().toString().trim();
			if (phoneNumber.startsWith("010") || phoneNumber.startsWith("011") || phoneNumber.startsWith("016") || phoneNumber.startsWith("017")
					|| phoneNumber.startsWith("018") || phoneNumber.startsWith("019")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 휴면해제 응답받기
	 */
	public final void handleRestoreResponse(CommonResponse restoreResopnse) {
		// The response's contents are not read here. Any response that arrives moves on to the
		// start-select screen and removes this activity.
		nextIntent = new Intent(this, StartSelectActivity.class);
		startActivity(nextIntent);
		finish();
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

	// Accessors for the watcher and callback classes

	public static EditText getNameEditText(MemberClearActivity activity) {
		return activity.nameEditText;
	}

	public static EditText getPhoneNumberEditText(MemberClearActivity activity) {
		return activity.phoneNumberEditText;
	}

	public static View getNameDeleteButton(MemberClearActivity activity) {
		return activity.nameDeleteButton;
	}

	public static View getPhoneNumberDeleteButton(MemberClearActivity activity) {
		return activity.phoneNumberDeleteButton;
	}

	public static View getMemberClearButton(MemberClearActivity activity) {
		return activity.memberClearButton;
	}

	/**
	 * Gives the callback a way to run handleRestoreResponse on the activity it holds.
	 */
	public static void forwardRestoreResponse(MemberClearActivity activity, CommonResponse resopnse) {
		activity.handleRestoreResponse(resopnse);
	}

	/**
	 * Lets the watcher classes run the same length and prefix check used by this activity.
	 */
	public static boolean isActivityPhoneNumberValid( MemberClearActivity activity) {
		return activity.isPhoneNumberValid();
	}

}
