/*
 * Consent screen shown before weight measurement: the start button is meant to respond only after
 * the user ticks two agreement boxes. Each check box has its own change listener that is handed
 * this activity. The static isAgreed and getStartButton helpers give that outside code the two-box
 * state and the start button. All taps go through the single onClick, which opens one of two terms
 * pages in an in-app web view, moves on to height entry, closes the screen, or opens a product
 * page. Page views are reported through TrackerHelper, and lifecycle and click timing through the
 * IMQA agent.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import app.weight.listener.WeightIntroCheckedListener;
import app.weight.listener.WeightIntroCheckListener;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class WeightIntroActivity extends AppCompatActivity implements View.OnClickListener {
    public Intent intent;
    public ImageView backButton;
    public LinearLayout startButton;
    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public NotoRegularTextView linkView;
    public NotoRegularTextView detailLinkView;
    public LinearLayout pointLayout;

    public void onCreate(Bundle savedInstaceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstaceState);
        TrackerHelper.sendPageView("홈_체중측정시작하기", "main");
        this.setContentView(R.layout.activity_weight_intro);
        this.backButton = (ImageView) this.findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(this);
        this.startButton = (LinearLayout) this.findViewById(R.id.weight_intro_start_btn);
        // The listener is registered before setClickable(false) because setOnClickListener itself
        // makes a view clickable; in the other order the button would start out clickable.
        this.startButton.setOnClickListener(this);
        // Starts unclickable; the check box listeners are expected to enable it once
        // isAgreed returns true.
        this.startButton.setClickable(false);
        this.linkView = (NotoRegularTextView) this.findViewById(R.id.weight_intro_link);
        this.linkView.setOnClickListener(this);
        this.detailLinkView = (NotoRegularTextView) this.findViewById(R.id.weight_intro_detail_link);
        this.detailLinkView.setOnClickListener(this);
        this.checkBox1 = (CheckBox) this.findViewById(R.id.btn_check_1);
        // The two boxes use two distinct listener classes, each holding a reference to this
        // activity.
        this.checkBox1.setOnCheckedChangeListener(new WeightIntroCheckedListener(this));
        this.checkBox2 = (CheckBox) this.findViewById(R.id.btn_check_2);
        this.checkBox2.setOnCheckedChangeListener(new WeightIntroCheckListener(this));
        this.pointLayout = (LinearLayout) this.findViewById(R.id.weight_intro_point);
        this.pointLayout.setOnClickListener(this);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public final boolean areBothChecked() {
        return this.checkBox1.isChecked() && this.checkBox2.isChecked();
    }

    /**
     * Static wrapper over areBothChecked, true only when both boxes are ticked, so code holding
     * just the activity can ask whether both consents are given.
     */
    public static boolean isAgreed(WeightIntroActivity activity) {
        return activity.areBothChecked();
    }

    /**
     * Static accessor for the start button, for code that holds only the activity reference.
     */
    public static LinearLayout getStartButton(WeightIntroActivity activity) {
        return activity.startButton;
    }

    /**
     * Dispatches by view id; an id not listed matches no case, and only the event timing is
     * recorded.
     */
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightIntroActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_back: {
                this.finish();
                break;
            }
            case R.id.weight_intro_link: {
                this.intent = new Intent(this, CustomWebview.class);
                // The two link cases differ only in the address placed in the webUrl extra and in
                // the page name sent to the tracker.
                this.intent.putExtra("webUrl", "https://api.service.example/mw/iotAgree");
                this.startActivity(this.intent);
                TrackerHelper.sendPageView("홈_체중측정시작하기_체중계이용약관", "main");
                // Passing 0 for both animation resources turns off the enter and exit transitions.
                this.overridePendingTransition(0, 0);
                break;
            }
            case R.id.weight_intro_detail_link: {
                this.intent = new Intent(this, CustomWebview.class);
                this.intent.putExtra("webUrl", "https://api.service.example/mw/iotSensInfoAgree");
                this.startActivity(this.intent);
                TrackerHelper.sendPageView("홈_체중측정시작하기_민감정보수집및이용", "main");
                this.overridePendingTransition(0, 0);
                break;
            }
            case R.id.weight_intro_start_btn: {
                this.intent = new Intent(this, WeightKeyInputActivity.class);
                this.startActivity(this.intent);
                this.overridePendingTransition(0, 0);
                // Finishing removes the intro from the back stack; the height screen starts it
                // again explicitly when the user goes back.
                this.finish();
                break;
            }
            case R.id.weight_intro_point: {
                // prdSn comes from the intent that launched this screen; TextUtils.isEmpty treats
                // a missing extra (null) and an empty string alike, so either shows the not-ready
                // toast.
                if (TextUtils.isEmpty(this.getIntent().getStringExtra("prdSn"))) {
                    AppUtils.showStyledToast(this, "현재 해당 상품이 준비중에 있습니다.");
                    break;
                }
                this.intent = new Intent(this, MarketDetailActivity.class);
                // The product id is stored under the key "MarketDetailActivity", the target's
                // simple class name.
                this.intent.putExtra(MarketDetailActivity.class.getSimpleName(), this.getIntent().getStringExtra("prdSn"));
                this.startActivity(this.intent);
                break;
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightIntroActivity", "onClick");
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
