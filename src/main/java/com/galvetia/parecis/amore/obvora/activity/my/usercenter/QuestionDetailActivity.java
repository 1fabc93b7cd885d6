/*
 * Shows one inquiry chosen by its registration timestamp, which arrives as the KEY_QUSTREGTSP
 * intent extra. onCreate reads it and, if it is present, loadDetail enqueues a request through the
 * encrypting API client. QuestionDetailCallback handles the reply and can fill views through the
 * static setTextById.
 */
package com.galvetia.parecis.amore.obvora.activity.my.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.ui.usercenter.QuestionDetailCallback;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class QuestionDetailActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/QuestionDetailActivity",
                "onClick");
        switch (v.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/QuestionDetailActivity",
                "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);

        TrackerHelper.sendPageView("고객센터_1:1문의(문의내역)_1:1문의상세", "etc");

        this.findViewById(R.id.btn_back).setOnClickListener(this);

        // This key matches the extra put by QuestionActivity.showDetail. With a null or empty
        // value nothing is requested, and the screen keeps its layout defaults.
        String qustRegTsp = this.getIntent().getStringExtra("KEY_QUSTREGTSP");

        if(!TextUtils.isEmpty(qustRegTsp)) {
            this.loadDetail(qustRegTsp);
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Passes the timestamp as it is to getCuQustInfo on the encrypting client; the callback
     * receives this activity to fill in the result.
     */
    public final void loadDetail(String qustRegTsp) {
        new AsyncCall<>().enqueue(
                NetworkModule.encryptBeautyQAPI().getCuQustInfo(qustRegTsp),
                new QuestionDetailCallback(this));
    }

    /**
     * Static so the callback can set text by view id. It throws if the id is not found in the
     * layout or the view is not a TextView.
     */
    public static void setTextById(QuestionDetailActivity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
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
