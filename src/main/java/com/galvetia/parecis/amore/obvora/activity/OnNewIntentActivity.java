/*
 * Forwards a launch to MainActivity and closes itself at once. It first stores the launch URI's
 * "viewID" query parameter in BeautyQApp.tag, then passes the same URI on to MainActivity. The
 * create, start and resume callbacks are each bracketed by render timing calls.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class OnNewIntentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_on_new);

        try{
            // With no intent data, getData() returns null and this line throws, so the catch sets
            // the default tag. A URI without viewID does not throw, and the tag becomes null.
            BeautyQApp.tag =  (getIntent()).getData().getQueryParameter("viewID");
        }catch (Exception e){
            e.printStackTrace();
            BeautyQApp.tag = "FRWD001";
        }

        Intent mainIntent = new Intent(this, MainActivity.class);
        if(getIntent() != null && getIntent().getData() != null) mainIntent.setData(getIntent().getData());

        // SINGLE_TOP together with CLEAR_TOP reuses a MainActivity already in the task and closes
        // the activities above it, instead of stacking a new copy.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        startActivity(mainIntent);
        finish();
        // finish() only schedules the close, so this end call still runs and closes the render
        // span.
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
