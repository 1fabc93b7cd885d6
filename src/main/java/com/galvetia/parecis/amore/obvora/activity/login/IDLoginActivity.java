/*
 * Signs a user in with an ID and password typed into two fields, then opens the main screen.
 * onCreate wires each control to onClick, and per-field focus listeners show a delete icon only
 * while that field has focus and holds text. The login button calls requestLogin, which sends the
 * trimmed ID and an RSA-encrypted password through AsyncCall with an IdLoginCallback built on this
 * activity. handleLoginResponse then stores the returned token, key index and member number in
 * AppPrefs, starts MainActivity and finishes. Each lifecycle step and each click is bracketed by
 * start and end calls on the performance agent.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.galvetia.parecis.amore.obvora.net.request.login.SendIDPWModel;

import app.login.callbacks.IdLoginCallback;
import app.login.callbacks.LoginIdInputWatcher;
import app.login.callbacks.LoginPasswordWatcher;
import app.util.AppPrefs;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class IDLoginActivity extends AppCompatActivity implements View.OnClickListener
{
    public EditText idInput;
    public EditText passwordInput;

    /**
     * Last parsed login result, set by handleLoginResponse before its values are copied into
     * AppPrefs.
     */
    private LoginData loginResponse;

    public LinearLayout loginButton;

    private LinearLayout idFindButton;
    private LinearLayout passwordFindButton;

    public View idDeleteView;
    public View passwordDeleteView;

    private ImageView eyeToggle;

    public Intent nextIntent;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Render timing starts before super.onCreate, and the matching endRender is the last step
        // of this method, so the timing covers all view setup.
        final IMQAMpmAgent mpmagent =IMQAMpmAgent.getInstance(); mpmagent.startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_login);
        TrackerHelper.sendPageView("온보딩_아이디/비밀번호로그인", "etc");
        findViewById(R.id.btn_back).setOnClickListener(this);

        loginButton = (LinearLayout) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        // The button starts unclickable; nothing in this class makes it clickable again.
        loginButton.setClickable(false);

        eyeToggle = (ImageView) findViewById(R.id.btn_eye_off);
        eyeToggle.setOnClickListener(this);

        idDeleteView = findViewById(R.id.beautypoint_id_delete);
        passwordDeleteView = findViewById(R.id.password_number_delete);

        idDeleteView.setOnClickListener(this);
        passwordDeleteView.setOnClickListener(this);

        idInput = (EditText) findViewById(R.id.beautypoint_id);
        idInput.addTextChangedListener(new LoginIdInputWatcher(this));
        // The delete icon shows only when the field has focus and is non-empty; for example,
        // focused but empty, or holding text but unfocused, both hide it.
        idInput.setOnFocusChangeListener((view, b) -> {
            if(idInput.getText().toString().length() > 0 && b)
                idDeleteView.setVisibility(View.VISIBLE);
            else
                idDeleteView.setVisibility(View.GONE);
        });

        passwordInput = (EditText) findViewById(R.id.password_number);
        passwordInput.addTextChangedListener(new LoginPasswordWatcher(this));
        passwordInput.setOnFocusChangeListener((view, b) -> {
            if(passwordInput.getText().toString().length() > 0 && b)
                passwordDeleteView.setVisibility(View.VISIBLE);
            else
                passwordDeleteView.setVisibility(View.GONE);
        });

        // Focus starts in the ID field, so its focus listener runs once the field gains focus.
        idInput.requestFocus();

        idFindButton = (LinearLayout) findViewById(R.id.id_find);
        idFindButton.setOnClickListener(this);
        passwordFindButton = (LinearLayout) findViewById(R.id.password_find);
        passwordFindButton.setOnClickListener(this);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Both inputs are trimmed, so "  user1 " is sent as "user1"; only the password is encrypted,
     * with RSA.PUBLIC_KEY, and the stored RSA public key from AppPrefs goes along in the same
     * request model.
     */
    private void requestLogin()
    {
        SendIDPWModel sendIDPWModel = new SendIDPWModel();
        sendIDPWModel.setLoginId(idInput.getText().toString().trim());
        sendIDPWModel.setLoginPwdEnc(RSA.encryptMDN(RSA.PUBLIC_KEY, passwordInput.getText().toString().trim()));
        sendIDPWModel.setRsaPub(AppPrefs.getRsaPublicKey());

        // The fragment manager is passed with the call together with an IdLoginCallback holding
        // this activity.
        new AsyncCall<RegIDPWlogin>().enqueue(NetworkModule.beautyQAPILoginBefore().loginById(sendIDPWModel), new IdLoginCallback(this), getSupportFragmentManager());
    }

    /**
     * Returns true only if the ID has at least one character and the password has at least six,
     * both counted untrimmed: "a" with "12345" gives false, and "a" with "123456" gives true.
     */
    public boolean isInputValid()
    {
        return idInput.getText().toString().length() > 0 && passwordInput.getText().toString().length() >= 6;
    }

    /**
     * Applies a successful login result: it clears the password field, reports the login, and
     * persists the session values before leaving for the main screen.
     */
    public void handleLoginResponse(RegIDPWlogin response)
    {
        loginResponse = response.getResponse();
        passwordInput.setText("");
        TrackerHelper.sendLogin(loginResponse);

        // Only the exact value "Y" turns auto-login on; any other string turns it off.
        if(loginResponse.getAutoLoginYn().equals("Y"))
            AppPrefs.setAutoLogin(true);
        else
            AppPrefs.setAutoLogin(false);

        AppPrefs.setAutoToken(loginResponse.getToken());
        // The key index is stored as text, so an index of 3 is saved as "3".
        AppPrefs.setAutoIndex("" + loginResponse.getKeyIndex());
        AppPrefs.setUserNumber(String.valueOf(loginResponse.getMbrNo()));

        // A failure while decrypting the returned key is only printed, so the user still moves on
        // to MainActivity.
        try
        {
            RSA.decryptKey(loginResponse.getKey());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        nextIntent = new Intent(this, MainActivity.class);
        startActivity(nextIntent);

        // Finishing removes this screen, so Back from MainActivity does not return to the login
        // form.
        finish();
    }

    @Override
    public void onResume()
    {
        final IMQAMpmAgent mpmagent =IMQAMpmAgent.getInstance(); mpmagent.startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart()
    {
        final IMQAMpmAgent mpmagent =IMQAMpmAgent.getInstance(); mpmagent.startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onClick(View v)
    {

        // startEvent here and endEvent at the end of the method bracket the whole switch, so every
        // click is timed whichever branch runs.
        final IMQAMpmAgent mpmagent =IMQAMpmAgent.getInstance(); mpmagent.startEvent("com/galvetia/parecis/amore/obvora/activity/login/IDLoginActivity","onClick");switch(v.getId())
        {
            case R.id.beautypoint_id_delete :
                idInput.setText("");
                break;

            case R.id.password_number_delete :
                passwordInput.setText("");
                break;

            case R.id.btn_login :
                TrackerHelper.sendClickEvent("온보딩_아이디/비밀번호로그인","etc" , "로그인", "뷰티포인트 계정으로 로그인","뷰티포인트 로그인");
                requestLogin();
                break;

            case R.id.btn_back :
                finish();
                break;

            // The selected state of the eye icon records whether the password is currently shown;
            // each click flips it and swaps the icon and the transformation method together.
            case R.id.btn_eye_off :
                if (eyeToggle.isSelected())
                {
                    eyeToggle.setSelected(false);
                    eyeToggle.setImageResource(R.drawable.icon_pw_eye_off);

                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // After the transformation changes, the cursor moves to the trimmed text
                    // length; for "abc  " that is 3, so it lands before the trailing spaces.
                    passwordInput.setSelection(passwordInput.getText().toString().trim().length());
                }
                else
                {
                    eyeToggle.setSelected(true);
                    eyeToggle.setImageResource(R.drawable.icon_pw_eye_on);

                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().toString().trim().length());
                }
                break;

            case R.id.id_find:
                nextIntent = new Intent(this, IDFindActivity.class);
                startActivity(nextIntent);
                // Passing 0, 0 turns off the window transition animation for this screen change;
                // the password_find branch does the same.
                overridePendingTransition(0, 0);

                break;
            case R.id.password_find:
                nextIntent = new Intent(this, PasswordFindActivity.class);
                startActivity(nextIntent);
                overridePendingTransition(0, 0);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/login/IDLoginActivity", "onClick");
    }
}
