/*
 * Collects the user's height in centimetres and registers it with the server before moving to the
 * weight main screen. The OK button starts unclickable, and a text watcher handed this activity
 * watches the input, with static accessors exposing the field and the button. A valid tap encrypts
 * a small JSON body and enqueues the request with a KeyInputCallback. onInsertResult is the static
 * entry for the result: it saves the entered height as the user key and opens the main screen.
 * Back, by button or system key, restarts the intro screen, which finished itself when this one
 * opened.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegInsertCuInfo;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.weight.listener.KeyInputTextWatcher;
import app.weight.listener.KeyInputCallback;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class WeightKeyInputActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public Intent intent;
    public EditText keyInput;
    public LinearLayout okButton;
    public RegInsertCuInfo.InsertCuInfoResponse response;

    public void onCreate(Bundle savedInstaceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstaceState);
        TrackerHelper.sendPageView("홈_체중측정시작하기_키입력", "main");
        setContentView(R.layout.activity_key_input);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        keyInput = findViewById(R.id.user_key);
        keyInput.addTextChangedListener(new KeyInputTextWatcher(this));
        okButton = findViewById(R.id.weight_ok_btn);
        okButton.setOnClickListener(this);
        okButton.setClickable(false);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public static EditText getKeyInput(WeightKeyInputActivity keyInputActivity) {
        return keyInputActivity.keyInput;
    }

    public static LinearLayout getOkButton(WeightKeyInputActivity keyInputActivity) {
        return keyInputActivity.okButton;
    }

    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightKeyInputActivity", "onClick");
        int id = v.getId();
        if (id == R.id.btn_back) {
            intent = new Intent(this, WeightIntroActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else if (id == R.id.weight_ok_btn) {
            // Fewer than two characters passes the outer check but fails the inner one, so nothing
            // happens, while two or more characters outside 100..240 get the range toast. Only
            // exactly three characters in range send the request: "5" does nothing, "99" shows the
            // toast, "175" welcomes the user and sends 175, and "0175" (four characters, value
            // 175) does nothing.
            if (keyInput.getText().length() < 2 || (Integer.valueOf(keyInput.getText().toString()).intValue() >= 100 && Integer.valueOf(keyInput.getText().toString()).intValue() <= 240)) {
                if (keyInput.getText().length() == 3 && Integer.valueOf(keyInput.getText().toString()).intValue() >= 100 && Integer.valueOf(keyInput.getText().toString()).intValue() <= 240) {
                    AppUtils.showStyledToast(this, "환영합니다. 이제 서비스를 이용하실 수 있습니다.");
                    requestInsertCuInfo();
                }
            } else {
                AppUtils.showStyledToast(this, "키를 정확히 입력해주세요 (100~240cm 사이 값)");
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightKeyInputActivity", "onClick");
    }

    /**
     * super.onBackPressed already finishes this activity; the intro screen is started again
     * because it finished itself when it opened this one.
     */
    public void onBackPressed() {
        super.onBackPressed();
        intent = new Intent(this, WeightIntroActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public final void requestInsertCuInfo() {
        EncodingRequestModel data = new EncodingRequestModel();

        // bhgt carries the height text exactly as typed and usgYn is fixed to Y; the map is turned
        // into the JSON that gets encrypted.
        HashMap<String, String> insertRequest = new HashMap();
        insertRequest.put("bhgt", keyInput.getText().toString());
        insertRequest.put("usgYn", "Y");

        try {
            data = RSA.encryptRequestBody(new JSONObject(insertRequest).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("jdoe new JSONObject(map).toString() : "+ new JSONObject(insertRequest).toString());
        // The call runs asynchronously, and its result arrives later through KeyInputCallback,
        // which holds this activity.
        new AsyncCall<RegInsertCuInfo>().enqueue(
                NetworkModule.beautyQAPI().insertCuInfo(data),
                new KeyInputCallback(this),
                this.getSupportFragmentManager()

        );
    }

    /**
     * Static bridge so code holding only the activity reference, such as the callback, can deliver
     * the parsed result.
     */
    public static void onInsertResult(WeightKeyInputActivity keyInput, RegInsertCuInfo response) {
        keyInput.handleInsertResult(response);
    }

    public final void handleInsertResult(RegInsertCuInfo response) {
        this.response = response.getResponse();
        // The height is read from the field when the response arrives, not when the request was
        // sent, so the saved key is whatever the field holds at that moment.
        AppPrefs.setUserKey(keyInput.getText().toString());
        intent = new Intent(this, WeightMainActivity.class);
        startActivity(intent);
        finish();
    }

    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
