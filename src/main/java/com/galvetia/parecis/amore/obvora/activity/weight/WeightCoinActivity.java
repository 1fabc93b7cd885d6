/*
 * Shows a coin animation for about one second, then hands off to a runnable posted for the end of
 * that second. onCreate loads coin.json into the Lottie view, starts a 0-to-1 float animator
 * lasting 1000 ms whose updates go to a listener that receives this activity, and posts a finish
 * runnable after the same 1000 ms. Each lifecycle callback is bracketed by startRender and
 * endRender calls for the same stage.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.galvetia.parecis.amore.obvora.R;

import app.weight.listener.WeightCoinAnimationListener;
import app.weight.listener.WeightCoinFinishRunnable;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class WeightCoinActivity extends AppCompatActivity {
    public ValueAnimator valueAnimator;
    public LottieAnimationView coinView;

    public WeightCoinActivity() {
    }

    public void onCreate(Bundle savedInstaceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstaceState);
        this.setContentView(R.layout.activity_weight_coin);
        // Color int 0 has zero alpha, so the status bar becomes fully transparent.
        this.getWindow().setStatusBarColor(0);
        this.coinView = (LottieAnimationView)this.findViewById(R.id.coinView);
        this.coinView.setAnimation("coin.json");
        // The 1000 ms duration matches the postDelayed delay below, so the animator's range and
        // the finish runnable share one timeline.
        this.valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F}).setDuration(1000L);
        this.valueAnimator.addUpdateListener(new WeightCoinAnimationListener(this));
        this.valueAnimator.start();
        (new Handler()).postDelayed(new WeightCoinFinishRunnable(this), 1000L);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    // Back press is ignored on this screen.
    public void onBackPressed() {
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

    /**
     * Static accessor that gives code outside the class, such as the animation listener, the coin
     * view.
     */
    public static LottieAnimationView getCoinView(WeightCoinActivity weightCoinActivity) {
        return weightCoinActivity.coinView;
    }
}
