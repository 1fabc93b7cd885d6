/*
 * Shows an in-app banner for a push message received in the "remoteMessage" extra, with its title
 * and body. Tapping the banner hands the message's customKey to PushButtonListener, and any
 * ACTION_UP touch not consumed by a view finishes the activity. A PushTimer starts at creation,
 * and onDestroy cancels it. finish is overridden so the screen closes with no transition
 * animation.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.pridalio.android.push.message.ToastPushMessage;

import app.reward.listener.PushButtonListener;
import app.reward.listener.PushTimer;
import app.util.DebugLog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class PushActivity extends AppCompatActivity {

    public ToastPushMessage pushMessage;
    public CountDownTimer countDownTimer;

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the exit transition; it runs after
        // super.finish so it applies to this close.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);

        // The extra is required, and title, body and customKey must be strings, since each value
        // is cast to String.
        pushMessage = getIntent().getParcelableExtra("remoteMessage");

        String title = (String) pushMessage.getExtras().get("title");
        String content = (String) pushMessage.getExtras().get("body");
        String customKey = (String) pushMessage.getExtras().get("customKey");

        DebugLog.log("xxxxxxxxxxxxxx title" + title + "  content  " + content + "  customKey " + customKey);

        ((TextView) findViewById(R.id.noti_title)).setText(title);
        ((TextView) findViewById(R.id.noti_content)).setText(content);

        findViewById(R.id.notiview).setOnClickListener(new PushButtonListener(this, customKey));

        // 푸시 배너 노출 타이머 (3초)
        countDownTimer = new PushTimer(this, 3000L, 1000L).start();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending timer callbacks from reaching the activity once it is
        // destroyed, for example when a touch already closed it.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes arrive here, so lifting a finger anywhere off
        // the banner closes the screen.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return super.onTouchEvent(event);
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
