/*
 * Asks the member to re-enter their password and sends it RSA-encrypted to a server check
 * endpoint. onCreate reads the launching intent's activityType extra and wires the input, back, OK
 * and eye controls. The OK tap calls checkPassword, whose callback is handed this activity, and
 * finishWithResult returns RESULT_OK together with the same intent.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.member.callbacks.PasswordInputResultCallback;
import app.member.callbacks.PasswordInputTextWatcher;

import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class PasswordInputActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText passwordInput;
    public ImageView backButton;
    /**
     * Taken from the activityType extra; it falls back to userinfo only when getIntent() returns
     * null, and stays null if the intent lacks the extra.
     */
    public String activityType;
    public LinearLayout okButton;
    public ImageView eyeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_input);
        // Records a page view with a fixed page name and the etc category.
        TrackerHelper.sendPageView("마이메인_마이프로필_비밀번호재입력","etc");
        if (getIntent() != null) {
            activityType = getIntent().getStringExtra("activityType");
        } else {
            activityType = "userinfo";
        }

        passwordInput = (EditText)findViewById(R.id.password_number);
        passwordInput.requestFocus();
        // The text watcher is built with this activity; nothing in this class disables the OK
        // button.
        passwordInput.addTextChangedListener(new PasswordInputTextWatcher(this));

        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        okButton = (LinearLayout)findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);

        eyeButton = (ImageView) findViewById(R.id.btn_eye_off);
        eyeButton.setOnClickListener(this);
        // The eye toggle starts hidden.
        eyeButton.setVisibility(View.GONE);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordInputActivity",
                "onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_eye_off:
                System.out.println("devlog btn_eye_off.isSelected() : " + eyeButton.isSelected());
                // The selected state marks plain-text display: selected shows the text with
                // eye_on, and unselected masks it with eye_off. In both cases the cursor is then
                // set after the trimmed text.
                if (eyeButton.isSelected()) {
                    eyeButton.setSelected(false);
                    eyeButton.setImageResource(R.drawable.eye_off);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().toString().trim().length());
                }else{
                    eyeButton.setSelected(true);
                    eyeButton.setImageResource(R.drawable.eye_on);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().toString().trim().length());
                }

                break;

            case R.id.btn_ok:
                // Passes the raw text; checkPassword trims it while building the request.
                checkPassword(passwordInput.getText().toString());
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/PasswordInputActivity", "onClick");
    }

    // Sends the RSA-encrypted current password to the server for verification
    public final void checkPassword(String passwordInt){
        // If encryption throws, the stack trace is printed and this empty model is what gets sent.
        EncodingRequestModel encodingRequestModel = new EncodingRequestModel();
        HashMap<String, String> requestHashMap = new HashMap<>();
        // Uses the same intgrMbrPwdEncr key as the current password in the change request.
        requestHashMap.put("intgrMbrPwdEncr", passwordInt.trim());

        try {
            encodingRequestModel = RSA.encryptRequestBody(new JSONObject(requestHashMap).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result goes to a callback given this activity, and no fragment manager is passed.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().checkMyPassword(encodingRequestModel), new PasswordInputResultCallback(this));
    }

    public final void finishWithResult(CommonResponse commonResponse){
        // Returns the launching intent itself as result data, so extras such as activityType go
        // back to the caller.
        setResult(RESULT_OK, getIntent());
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
