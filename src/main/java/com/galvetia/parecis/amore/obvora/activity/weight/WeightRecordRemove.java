/*
 * Confirms and performs a reset of all weight records. onCreate reads the analysis date, year-week
 * and delete-type extras from the launching intent and wires the back, OK and cancel buttons. Back
 * and cancel only close the screen. OK calls requestRecordDelete, which sends an encrypted
 * delete-all request, and handleDeleteResponse sets the weight-reset preference, shows a toast and
 * closes.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegDeleteCuAnlInfo;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.weight.listener.WeightRecordRemoveCallback;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class WeightRecordRemove extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public LinearLayout okButton;
    public LinearLayout cancelButton;

    /**
     * Reply body stored by handleDeleteResponse before the screen closes.
     */
    public RegDeleteCuAnlInfo.DeleteResponse deleteResponse;

    public String analysisTime;
    public String analysisWeek;
    public String deleteType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        TrackerHelper.sendPageView("기록 초기화 안내 팝업", "IoT Scale Reset");

        setContentView(R.layout.activity_record_remove);

        // getStringExtra returns null for a missing extra, so these fields can be null even when
        // an intent exists; the empty strings apply only when there is no intent.
        if (getIntent() != null) {
            analysisTime = getIntent().getStringExtra("bcmpAnlDt");
            analysisWeek = getIntent().getStringExtra("bcmpAnlYrwk");
            deleteType = getIntent().getStringExtra("delType");
        } else {
            analysisTime = "";
            analysisWeek = "";
            deleteType = "";
        }

        System.out.println("jdoe" + " bcmpAnlDt : " + analysisTime + "  bcmpAnlYrwk : " + analysisWeek + "  delType : " + deleteType);

        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        okButton = (LinearLayout)findViewById(R.id.weight_record_remove_ok_btn);
        okButton.setOnClickListener(this);

        cancelButton = (LinearLayout)findViewById(R.id.weight_record_remove_cancel_btn);
        cancelButton.setOnClickListener(this);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        WeightRecordRemove.this.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightRecordRemove", "onClick");
        switch (view.getId()) {
            case R.id.btn_back:
                WeightRecordRemove.this.finish();
                overridePendingTransition(0,0);
                break;

            case R.id.weight_record_remove_ok_btn:
                // Only this button sends a request; back and cancel close without one.
                requestRecordDelete(analysisTime, analysisWeek, deleteType);
                break;

            case R.id.weight_record_remove_cancel_btn:
                WeightRecordRemove.this.finish();
                overridePendingTransition(0,0);
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightRecordRemove", "onClick");
    }


    // 전체 기록 삭제 요청 (delType 인자와 무관하게 "A"로 요청)
    public final void requestRecordDelete(String bcmpAnlDt, String bcmpAnlYrwk, String delType) {

        // If encryption throws, the stack trace is printed and this empty model is sent instead.
        // The reply goes to a WeightRecordRemoveCallback holding this activity, and AsyncCall also
        // receives the fragment manager.
        EncodingRequestModel _encodingRequestModel = new EncodingRequestModel();
        HashMap<String, String> body = new HashMap<String, String>();

        body.put("bcmpAnlDt", bcmpAnlDt);
        body.put("bcmpAnlYrwk", bcmpAnlYrwk);
        body.put("delType", "A");
        body.put("usgYn", "N");

        try {
            _encodingRequestModel = RSA.encryptRequestBody(new JSONObject(body).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("jdoe" + " new JSONObject(map).toString() : " + new JSONObject(body).toString());
        AsyncCall<RegDeleteCuAnlInfo> asyncCall = new AsyncCall<RegDeleteCuAnlInfo>();
        Call<RegDeleteCuAnlInfo> _call = NetworkModule.beautyQAPI().deleteCuAnlInfo(_encodingRequestModel);

        asyncCall.enqueue(_call, new WeightRecordRemoveCallback(this), getSupportFragmentManager());
    }

    /**
     * Stores the reply and sets the reset flag in preferences. It then tells the user that all
     * records were reset and closes with no transition.
     */
    public final void handleDeleteResponse(RegDeleteCuAnlInfo response) {
        deleteResponse = response.getResponse();
        AppPrefs.setWeightReset(true);
        AppUtils.showStyledToast(WeightRecordRemove.this, "모든 기록이 초기화되었습니다.");
        WeightRecordRemove.this.finish();
        overridePendingTransition(0, 0);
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
}
