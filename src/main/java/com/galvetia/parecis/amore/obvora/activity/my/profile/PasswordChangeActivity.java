/*
 * Lets a member change their password using three masked fields: current, new and repeat. The
 * fields drive a grey or red save button and two inline error labels. The focus listeners, text
 * watchers, checkbox listener and network callbacks are all handed this activity, and the fields
 * and methods they could use are public. requestGeneratedPassword asks the server for a generated
 * password, and showAutoPassword writes such a response into both new fields. A save tap re-checks
 * the new password, then submitPasswordChange RSA-encrypts a JSON body holding both passwords, and
 * showChangeResult closes the screen with RESULT_OK.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import CustomTextView.NotoRegularTextView;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.member.callbacks.PasswordAutoCallback;
import app.member.callbacks.PasswordChangeCheckListener;
import app.member.callbacks.PasswordChangeFocusListener;
import app.member.callbacks.PasswordChangeResultCallback;
import app.member.callbacks.PasswordChangeTextWatcher;
import app.member.callbacks.PasswordConfirmFocusListener;
import app.member.callbacks.PasswordConfirmWatcher;
import app.member.callbacks.PasswordFocusListener;
import app.member.callbacks.PasswordInputWatcher;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.member.PasswordAutoVO;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class PasswordChangeActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText nowPasswordInput;
    public EditText newPasswordInput;
    public EditText rePasswordInput;
    public ImageView nowEyeButton;
    public ImageView newEyeButton;
    public ImageView reEyeButton;
    public View nowLine;
    public View newLine;
    public View reLine;
    public NotoRegularTextView newPasswordError;
    public NotoRegularTextView rePasswordError;
    public LinearLayout saveButton;
    /**
     * Its checked state is read at submit time: when checked, the change request also carries
     * autoGenYn=Y.
     */
    public CheckBox autoGenCheckBox;
    /**
     * Starts empty and is replaced by the trimmed generated password in showAutoPassword.
     */
    public String autoPassword = "";
    public PasswordAutoVO.PasswordAutoResponse autoResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The agent's CREATED render measurement brackets the whole setup, with endRender as the
        // last statement of onCreate.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);

        findViewById(R.id.btn_back).setOnClickListener(this);
        nowLine = findViewById(R.id.now_line);
        newLine = findViewById(R.id.new_line);
        reLine = findViewById(R.id.re_line);
        nowPasswordInput = (EditText) findViewById(R.id.password_now);
        // Each of the three fields gets its own focus listener and text watcher, each constructed
        // with this activity.
        nowPasswordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        // The current-password field takes focus first, so typing starts there.
        nowPasswordInput.requestFocus();
        nowPasswordInput.addTextChangedListener(new PasswordInputWatcher(this));
        newPasswordInput = (EditText) findViewById(R.id.password_new);
        newPasswordInput.setOnFocusChangeListener(new PasswordConfirmFocusListener(this));
        newPasswordInput.addTextChangedListener(new PasswordConfirmWatcher(this));
        rePasswordInput = (EditText) findViewById(R.id.password_re_new);
        rePasswordInput.setOnFocusChangeListener(new PasswordChangeFocusListener(this));
        rePasswordInput.addTextChangedListener(new PasswordChangeTextWatcher(this));
        saveButton = (LinearLayout) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so disabling has to come after it; otherwise
        // the save button would accept taps before any input is checked.
        saveButton.setClickable(false);
        newPasswordError = (NotoRegularTextView)findViewById(R.id.password_new_error);
        rePasswordError = (NotoRegularTextView)findViewById(R.id.password_re_new_error);
        autoGenCheckBox = (CheckBox)findViewById(R.id.btn_check);
        autoGenCheckBox.setOnCheckedChangeListener(new PasswordChangeCheckListener(this));
        nowEyeButton = (ImageView) findViewById(R.id.btn_eye_off_now);
        nowEyeButton.setOnClickListener(this);
        // All three eye toggles start hidden.
        nowEyeButton.setVisibility(View.GONE);
        newEyeButton = (ImageView) findViewById(R.id.btn_eye_off_new);
        newEyeButton.setOnClickListener(this);
        newEyeButton.setVisibility(View.GONE);
        reEyeButton = (ImageView) findViewById(R.id.btn_eye_off_re);
        reEyeButton.setOnClickListener(this);
        reEyeButton.setVisibility(View.GONE);

        // With every field empty the first check fails, so the button starts grey and unclickable.
        updateSaveButton();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    // Enables the save button only when all inputs are long enough, match and the new password is valid
    public final void updateSaveButton(){
        // The checks run in order and stop at the first failure: current at least 6 characters,
        // new at least 8, repeat at least 8 and equal to new, then isValidPassword on new.
        // Example: a 6-character current password plus identical 8-character new and repeat values
        // reach the validity check, while a 7-character repeat stops at the third branch.
        if(nowPasswordInput.getText().toString().length() < 6){
            saveButton.setBackgroundResource(R.color.color_cccccc);
            saveButton.setClickable(false);
            return;
        }else if(newPasswordInput.getText().toString().length() < 8){
            saveButton.setBackgroundResource(R.color.color_cccccc);
            saveButton.setClickable(false);
            return;
        }else if(rePasswordInput.getText().toString().length() < 8 || !newPasswordInput.getText().toString().equals(rePasswordInput.getText().toString())){
            saveButton.setBackgroundResource(R.color.color_cccccc);
            saveButton.setClickable(false);
            return;
        }else if(!AppUtils.isValidPassword(newPasswordInput.getText().toString())){
            saveButton.setBackgroundResource(R.color.color_cccccc);
            saveButton.setClickable(false);
            return;
        } else {
            // The button turns red and accepts taps only when every check above passes.
            saveButton.setBackgroundResource(R.color.color_ff555f);
            saveButton.setClickable(true);
        }
    }

    public final void requestGeneratedPassword(){
        // Uses the beautyQAPILoginBefore accessor, unlike the change request, and hands the
        // response to a callback built with this activity.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().generatePassword(), new PasswordAutoCallback(this));
    }

    public final void updateErrorVisibility(){
        // 새로운 비밀번호 입력후
        if(newPasswordInput.getText().toString().length() >= 8){

            // The new-password error shows only when the new value has at least 8 characters and
            // fails isValidPassword, so shorter input never shows it.
            if(!AppUtils.isValidPassword(newPasswordInput.getText().toString())){
                newPasswordError.setVisibility(View.VISIBLE);
            }else{
                newPasswordError.setVisibility(View.GONE);
            }
        }else{
            newPasswordError.setVisibility(View.GONE);
        }

        // 새로운 비밀번호 체크
        if(newPasswordInput.getText().toString().length() >= 8 && rePasswordInput.getText().toString().length() >= 8 && AppUtils.isValidPassword(newPasswordInput.getText().toString())){
            // The mismatch error appears only once both fields have 8 or more characters and the
            // new value is valid. Example: a valid 9-character new password with a 9-character
            // repeat differing in one letter shows it, and a 7-character repeat hides it.
            if(!newPasswordInput.getText().toString().equals(rePasswordInput.getText().toString())){
                rePasswordError.setVisibility(View.VISIBLE);
            }else{
                rePasswordError.setVisibility(View.GONE);
            }
        }else{
            rePasswordError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is bracketed by the agent's startEvent and endEvent, which use the same class
        // path and method name.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordChangeActivity",
                "onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:

                // Save re-checks on tap. It first checks the validity of the trimmed new password,
                // then its exact equality with the repeat, and shows a toast for whichever fails.
                // Only when both pass are the trimmed current and new values submitted.
                if(AppUtils.isValidPassword(newPasswordInput.getText().toString().trim())) {
                    if(newPasswordInput.getText().toString().equals(rePasswordInput.getText().toString())){
                        submitPasswordChange(nowPasswordInput.getText().toString().trim(), newPasswordInput.getText().toString().trim());
                    }else{
                        AppUtils.showStyledToast(this, getString(R.string.input_error_password_no_same));
                    }
                }else{
                    AppUtils.showStyledToast(this, getString(R.string.input_error_password_error));
                }

                break;
            case R.id.btn_eye_off_now:
                // The selected state doubles as the visibility flag: selected means plain text
                // with the eye_on icon, and unselected means masked text with eye_off.
                if (nowEyeButton.isSelected()) {
                    nowEyeButton.setSelected(false);
                    nowEyeButton.setImageResource(R.drawable.eye_off);
                    nowPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // After the transformation method is swapped, the cursor is placed after the
                    // trimmed text.
                    nowPasswordInput.setSelection(nowPasswordInput.getText().toString().trim().length());
                }else{
                    nowEyeButton.setSelected(true);
                    nowEyeButton.setImageResource(R.drawable.eye_on);
                    nowPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    nowPasswordInput.setSelection(nowPasswordInput.getText().toString().trim().length());
                }

                break;

            case R.id.btn_eye_off_new:
                // Same toggle as the current-password eye, applied to the new-password field.
                if (newEyeButton.isSelected()) {
                    newEyeButton.setSelected(false);
                    newEyeButton.setImageResource(R.drawable.eye_off);
                    newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswordInput.setSelection(newPasswordInput.getText().toString().trim().length());
                }else{
                    newEyeButton.setSelected(true);
                    newEyeButton.setImageResource(R.drawable.eye_on);
                    newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswordInput.setSelection(newPasswordInput.getText().toString().trim().length());
                }
                break;
            case R.id.btn_eye_off_re:
                // Same toggle again, applied to the repeat field.
                if (reEyeButton.isSelected()) {
                    reEyeButton.setSelected(false);
                    reEyeButton.setImageResource(R.drawable.eye_off);
                    rePasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    rePasswordInput.setSelection(rePasswordInput.getText().toString().trim().length());
                }else{
                    reEyeButton.setSelected(true);
                    reEyeButton.setImageResource(R.drawable.eye_on);
                    rePasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    rePasswordInput.setSelection(rePasswordInput.getText().toString().trim().length());
                }
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordChangeActivity", "onClick");
    }

    // Fills both new-password fields with the server-generated password
    public final void showAutoPassword(PasswordAutoVO passwordAutoVO){
        // Both new fields receive the trimmed generated value, and setText fires the text watchers
        // added in onCreate.
        autoResponse = passwordAutoVO.getResponse();
        autoPassword = autoResponse.getIntgrMbrPwd().trim();
        newPasswordInput.setText(autoResponse.getIntgrMbrPwd().trim());
        rePasswordInput.setText(autoResponse.getIntgrMbrPwd().trim());
        findViewById(R.id.password_auto_text).setVisibility(View.VISIBLE);
        // Forces masking on both new fields and hides all three eye toggles, whatever their
        // selected state was before.
        newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        rePasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        nowEyeButton.setVisibility(View.GONE);
        newEyeButton.setVisibility(View.GONE);
        reEyeButton.setVisibility(View.GONE);
    }

    public final void submitPasswordChange(String nowPassword, String newPassword){
        // Starts as an empty model; if encryption throws, the stack trace is printed and this
        // empty model is what gets sent.
        EncodingRequestModel encodingRequestModel = new EncodingRequestModel();
        HashMap<String, String> requestHashMap = new HashMap<>();
        // The current password goes under the JSON key intgrMbrPwdEncr and the new one under
        // intgrMbrPwdEncrNew.
        requestHashMap.put("intgrMbrPwdEncr", nowPassword.trim());
        requestHashMap.put("intgrMbrPwdEncrNew", newPassword.trim());

        // autoGenYn is added only when the checkbox is checked; otherwise the key is absent rather
        // than set to another value.
        if(autoGenCheckBox.isChecked()){
            requestHashMap.put("autoGenYn", "Y");
        }

        try {
            // The map is serialized to a JSON string, and the whole body is passed to
            // RSA.encryptRequestBody.
            encodingRequestModel = RSA.encryptRequestBody(new JSONObject(requestHashMap).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call also receives the support fragment manager, which the generate request does
        // not.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().registMyPasswd(encodingRequestModel), new PasswordChangeResultCallback(this), getSupportFragmentManager());
    }

    /**
     * Shows a fixed toast, then sets RESULT_OK before finish so the calling screen receives a
     * success result.
     */
    public final void showChangeResult(CommonResponse commonResponse){
        AppUtils.showStyledToast(this, "비밀번호가 변경 되었습니다.");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        // Resume and start are wrapped in the agent's render timing, like onCreate.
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
