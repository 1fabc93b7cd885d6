/*
 * Acts as a pass-through screen for a push message. It reads the ToastPushMessage stored under the
 * "remoteMessage" extra and hands it on, under the same key, to PushActivity. It then suppresses
 * the transition animation and finishes at once, so only PushActivity stays visible. Each
 * lifecycle override wraps its super call in startRender and endRender for the matching phase.
 */
package com.galvetia.parecis.amore.obvora.ToastPush;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.activity.reward.PushActivity;
import com.pridalio.android.push.message.ToastPushMessage;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyQMessageActivity extends AppCompatActivity {
    public ToastPushMessage pushMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        // Null when the launching intent has no such extra, and that null is forwarded unchanged.
        pushMessage = getIntent().getParcelableExtra("remoteMessage");

        Intent intent = new Intent(this, PushActivity.class);
        intent.putExtra("remoteMessage", pushMessage);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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
