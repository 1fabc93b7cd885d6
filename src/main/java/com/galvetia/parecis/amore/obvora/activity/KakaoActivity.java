package com.galvetia.parecis.amore.obvora.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;

import app.util.DebugLog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class KakaoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kakao);

        if(getIntent() != null && getIntent().getData() != null) {
            Uri intentUri = getIntent().getData();
            DebugLog.log("xxxxxxxxxxxxxx  111intentUri   " + intentUri.toString());

            if("kakaolink".equals(intentUri.getHost())) {

                // Uri.encode escapes reserved characters, so a viewID of "a b" becomes "a%20b"; an
                // absent parameter yields null, which is concatenated as the text "null".
                String viewID = Uri.encode(intentUri.getQueryParameter("viewID"));
                String cntsSn = Uri.encode(intentUri.getQueryParameter("cntsSn"));
                // The time value differs on each call, so repeated links produce distinct URIs.
                String intentBeautyUri = "counselor://mission?viewID=" + viewID + "&cntsSn=" + cntsSn + "&time=" + System.currentTimeMillis();
                DebugLog.log("xxxxxxxxxxxxxx  intentBeautyUri   " + intentBeautyUri);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intentBeautyUri)));
                // Throws ClassCastException if the current activity is not an AppCompatActivity, and
                // NullPointerException if there is none.
                ActivityCompat.finishAffinity((AppCompatActivity) BeautyQApp.getInstance().getCurrentActivity());
            }
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }
}
