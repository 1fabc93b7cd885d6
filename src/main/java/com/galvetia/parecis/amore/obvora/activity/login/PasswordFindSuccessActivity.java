/*
 * Lets a member set a new password after identity verification, then logs in with it and opens the
 * main screen. onCreate reads the ID, encCI and certNum extras and wires the two password fields,
 * their clear and show/hide buttons, and the auto-generate checkbox. The submit button stays
 * disabled until updateLoginButton finds both entries equal, at least 8 characters long and
 * accepted by AppUtils.isValidPassword. Network replies go to callback objects that are given this
 * activity, and the static methods forward to its fields and instance methods. applyProfile must
 * run before requestLoginById, and handleLoginSuccess stores the session in AppPrefs before
 * starting MainActivity.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.galvetia.parecis.amore.obvora.net.parse.login.idpw.RegIDPWlogin;
import com.galvetia.parecis.amore.obvora.net.parse.member.PasswordAutoVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;
import com.galvetia.parecis.amore.obvora.net.request.login.SendIDPWModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendRegistUserPasswdModel;

import app.login.callbacks.PasswordAutoCallback;
import app.login.callbacks.PasswordConfirmWatcher;
import app.login.callbacks.PasswordFindCallback;
import app.login.callbacks.PasswordInputWatcher;
import app.login.callbacks.PasswordFindRegisterCallback;
import app.login.callbacks.PasswordVisibilityListener;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 비밀번호 찾기 후 새 비밀번호 설정 화면
 */

public class PasswordFindSuccessActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView btnBack;


    /**
     * The new password and its confirmation; each has an error label, a clear button and a
     * show/hide toggle below.
     */
    public EditText passwordNew;
    public EditText passwordReNew;
    public NotoRegularTextView passwordNewError;
    public NotoRegularTextView passwordReNewError;
    public ImageView eyeOffButton;
    public ImageView eyeOffReButton;
    public LinearLayout loginButton;
    public CheckBox autoGenCheck;
    public View passwordNewDelete;
    public View passwordReNewDelete;
    /**
     * Identity values read from the launching intent in onCreate and sent unchanged in the
     * registration request.
     */
    public String memberId;
    public String encCi;
    public String certNum;
    /**
     * Set only by applyProfile; requestLoginById reads its login ID, so it must be set before that
     * call.
     */
    public ProfileData profile;
    public LoginData loginData;
    public Intent nextIntent;
    public PasswordAutoVO.PasswordAutoResponse passwordAutoResponse;
    /**
     * Empty until applyAutoPassword stores the trimmed server-generated password here.
     */
    public String autoPassword = "";

    /**
     * Static forwarders like this one take the activity as an argument, so classes outside it can
     * read its views or trigger its steps.
     */
    public static EditText getPasswordNew(PasswordFindSuccessActivity activity) {
        return activity.passwordNew;
    }

    public static View getPasswordNewDelete(PasswordFindSuccessActivity activity) {
        return activity.passwordNewDelete;
    }

    public static Intent getNextIntent(PasswordFindSuccessActivity activity) {
        return activity.nextIntent;
    }

    public static NotoRegularTextView getPasswordNewError(PasswordFindSuccessActivity activity) {
        return activity.passwordNewError;
    }

    public static void refreshLoginButton(PasswordFindSuccessActivity activity) {
        activity.updateLoginButton();
    }

    public static EditText getPasswordReNew(PasswordFindSuccessActivity activity) {
        return activity.passwordReNew;
    }

    public static View getPasswordReNewDelete(PasswordFindSuccessActivity activity) {
        return activity.passwordReNewDelete;
    }

    public static NotoRegularTextView getPasswordReNewError(PasswordFindSuccessActivity activity) {
        return activity.passwordReNewError;
    }

    public static void generatePassword(PasswordFindSuccessActivity activity) {
        activity.requestPasswordGeneration();
    }

    public static void onLoginResult(PasswordFindSuccessActivity activity, RegIDPWlogin result) {
        activity.handleLoginSuccess(result);
    }

    /**
     * Returns the same intent it stores, so a caller can set and use it in one expression.
     */
    public static Intent setNextIntent(PasswordFindSuccessActivity activity, Intent intent) {
        activity.nextIntent = intent;
        return intent;
    }

    public static void onProfileResult(PasswordFindSuccessActivity activity, RegMyProfileVO result) {
        activity.applyProfile(result);
    }

    public static void onAutoPasswordResult(PasswordFindSuccessActivity activity, PasswordAutoVO result) {
        activity.applyAutoPassword(result);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations makes the screen close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        // The performance agent's start and end events bracket the whole click handling, so every
        // branch below is measured.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/login/PasswordFindSuccessActivity",
                "onClick");

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(0,0);
                break;
            case R.id.btn_login:
                // Only the new password is trimmed and checked for rules; a failure shows the rule
                // error before any match check.
                if(AppUtils.isValidPassword(passwordNew.getText().toString().trim())){
                    // The match compares the raw text, so a trailing space in only one field
                    // counts as a mismatch.
                    if(passwordNew.getText().toString().equals(passwordReNew.getText().toString())) {
                        requestPasswordRegistration();
                    }else{
                        AppUtils.showStyledToast(this, getString(R.string.input_error_password_no_same));
                    }
                }else {
                    AppUtils.showStyledToast(this, getString(R.string.input_error_password_error));
                }
                break;
            case R.id.btn_eye_off:
                // The button's selected state records whether the text is shown: selected means
                // plain text, unselected means masked.
                if(eyeOffButton.isSelected()) {
                    eyeOffButton.setSelected(false);
                    eyeOffButton.setImageResource(R.drawable.icon_pw_eye_off);
                    passwordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Changing the transformation method can move the caret, so it is set back to
                    // the end of the trimmed text; with "abc12345 " the caret lands at 8, before
                    // the space.
                    passwordNew.setSelection(passwordNew.getText().toString().trim().length());
                }else{
                    eyeOffButton.setSelected(true);
                    eyeOffButton.setImageResource(R.drawable.icon_pw_eye_on);
                    passwordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordNew.setSelection(passwordNew.getText().toString().trim().length());
                }
                break;
            case R.id.btn_eye_off_re:
                if(eyeOffReButton.isSelected()) {
                    eyeOffReButton.setSelected(false);
                    eyeOffReButton.setImageResource(R.drawable.icon_pw_eye_off);
                    passwordReNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordReNew.setSelection(passwordReNew.getText().toString().trim().length());
                }else{
                    eyeOffReButton.setSelected(true);
                    eyeOffReButton.setImageResource(R.drawable.icon_pw_eye_on);
                    passwordReNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordReNew.setSelection(passwordReNew.getText().toString().trim().length());
                }
                break;
            case R.id.password_new_delete:
                // Clearing the text fires the field's text watcher like any other edit.
                passwordNew.setText("");
                break;
            case R.id.password_re_new_delete:
                passwordReNew.setText("");
                break;
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/login/PasswordFindSuccessActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startRender and endRender wrap each lifecycle callback so the agent times the CREATED,
        // STARTED and RESUMED phases.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_new);


        TrackerHelper.sendPageView("\uc628\ubcf4\ub529_\uc544\uc774\ub514/\ube44\ubc00\ubc88\ud638\ub85c\uadf8\uc778_\ube44\ubc00\ubc88\ud638\ucc3e\uae30_\ube44\ubc00\ubc88\ud638\uc7ac\uc124\uc815",
                "etc");

        // If the extras are absent, getStringExtra returns null; the empty strings are used only
        // when there is no intent.
        if(getIntent()!=null){
            memberId = getIntent().getStringExtra("ID");
            encCi = getIntent().getStringExtra("encCI");
            certNum = getIntent().getStringExtra("certNum");
        }else{
            memberId ="";
            encCi ="";
            certNum ="";
        }

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        passwordNewDelete = findViewById(R.id.password_new_delete);
        passwordReNewDelete = findViewById(R.id.password_re_new_delete);
        passwordNewDelete.setOnClickListener(this);
        passwordReNewDelete.setOnClickListener(this);

        passwordNew = findViewById(R.id.password_new);
        passwordNew.addTextChangedListener(new PasswordInputWatcher(this));
        // The clear button shows only while the field has focus and holds text; losing focus
        // always hides it.
        passwordNew.setOnFocusChangeListener((v, hasFocus) -> {
            if(passwordNew.getText().toString().length()>0 && hasFocus) {
                passwordNewDelete.setVisibility(View.VISIBLE);
            }else{
                passwordNewDelete.setVisibility(View.GONE);
            }
        });

        passwordReNew = findViewById(R.id.password_re_new);
        passwordReNew.addTextChangedListener(new PasswordConfirmWatcher(this));
        passwordReNew.setOnFocusChangeListener((v, hasFocus) -> {
            if(passwordReNew.getText().toString().length()>0 && hasFocus) {
                passwordReNewDelete.setVisibility(View.VISIBLE);
            }else{
                passwordReNewDelete.setVisibility(View.GONE);
            }
        });


        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so disabling must come after it for the
        // button to start inactive.
        loginButton.setClickable(false);

        passwordNewError = findViewById(R.id.password_new_error);
        passwordReNewError = findViewById(R.id.password_re_new_error);

        autoGenCheck = findViewById(R.id.btn_check);
        autoGenCheck.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

        eyeOffButton = findViewById(R.id.btn_eye_off);
        eyeOffButton.setOnClickListener(this);

        eyeOffReButton = findViewById(R.id.btn_eye_off_re);
        eyeOffReButton.setOnClickListener(this);


        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * 비밀번호 자동생성 요청
     */
    public final void requestPasswordGeneration(){
        // No fragment manager is passed here, unlike the registration and login calls.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().generatePassword(), new PasswordAutoCallback(this));
    }

    public final void requestPasswordRegistration(){

        SendRegistUserPasswdModel model = new SendRegistUserPasswdModel();
        model.setIntgrMbrId(memberId);
        // The trimmed password is encrypted with RSA.PUBLIC_KEY; the ID login later encrypts the
        // same field the same way.
        model.setIntgrMbrPwdEncr(RSA.encryptMDN(RSA.PUBLIC_KEY, passwordNew.getText().toString().trim()));
        model.setEncCI(encCi);
        model.setCertNum(certNum);
        if(autoGenCheck.isChecked()){
            model.setAutoGenYn("Y");
        }
        // The stored public key is sent along with the password, which is encrypted under the
        // server's public key.
        model.setRsaPub(AppPrefs.getRsaPublicKey());

        // The reply goes to PasswordFindRegisterCallback, which receives this activity.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().registUserPasswd(model), new PasswordFindRegisterCallback(this), getSupportFragmentManager());
    }

    public final void requestLoginById(){
        SendIDPWModel model = new SendIDPWModel();
        // Throws if profile is still null, so this runs from applyProfile after the profile reply
        // is stored.
        model.setLoginId(profile.getLoginId());
        model.setLoginPwdEnc(RSA.encryptMDN(RSA.PUBLIC_KEY, passwordNew.getText().toString().trim()));
        model.setRsaPub(AppPrefs.getRsaPublicKey());

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().loginById(model), new PasswordFindCallback(this), getSupportFragmentManager());
    }


    public final void updateLoginButton() {
        // The length check uses the confirmation field untrimmed: "abc1234" (7 chars) keeps the
        // button off even when both fields match; at 8 or more equal characters, isValidPassword
        // decides.
        if (passwordReNew.getText().toString().length() >= 8
                && passwordNew.getText().toString().equals(passwordReNew.getText().toString())) {
            if (AppUtils.isValidPassword(passwordNew.getText().toString())) {
                loginButton.setBackgroundResource(R.color.color_ff555f);
                loginButton.setClickable(true);
                return;
            }
        }
        loginButton.setBackgroundResource(R.color.color_cccccc);
        loginButton.setClickable(false);
    }

    public final void applyProfile(RegMyProfileVO result) {
        // Storing the profile first is required, because requestLoginById reads the login ID from
        // it.
        profile = result.getResponse();

        requestLoginById();
    }

    public final void applyAutoPassword(PasswordAutoVO result) {
        this.passwordAutoResponse = result.getResponse();
        DebugLog.log("passwordAutoResponse.getIntgrMbrPwd()  :  ****");
        // The same trimmed value fills both fields, so they match and the text watchers see the
        // change.
        autoPassword = passwordAutoResponse.getIntgrMbrPwd().trim();
        passwordNew.setText(passwordAutoResponse.getIntgrMbrPwd().trim());
        passwordReNew.setText(passwordAutoResponse.getIntgrMbrPwd().trim());
        // Shows the note for a generated password, and both fields are masked again whatever the
        // eye buttons last showed.
        findViewById(R.id.password_auto_text).setVisibility(View.VISIBLE);
        passwordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordReNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public final void handleLoginSuccess(RegIDPWlogin result) {
        loginData = result.getResponse();

        TrackerHelper.sendLogin(loginData);

        // Any value other than "Y" turns auto-login off.
        if (loginData.getAutoLoginYn().equals("Y")) {
            AppPrefs.setAutoLogin(true);
        } else {
            AppPrefs.setAutoLogin(false);
        }
        AppPrefs.setAutoToken(loginData.getToken());
        // The key index is turned into a string by concatenation, e.g. 3 becomes "3".
        AppPrefs.setAutoIndex(loginData.getKeyIndex() + "");
        AppPrefs.setUserNumber(String.valueOf(loginData.getMbrNo()));
        try {
            // If decrypting the key fails, the trace is printed and the screen still goes on to
            // MainActivity.
            RSA.decryptKey(loginData.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        nextIntent = new Intent(this, MainActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity in the task and removes the
        // screens above it, instead of stacking a new copy.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextIntent);
        // Finishing removes this screen, so Back from MainActivity does not return to it.
        finish();

    }

    @Override
    public void onResume() {
        // Same start/end bracketing as onCreate, for the RESUMED phase; onStart does the same for
        // STARTED.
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
