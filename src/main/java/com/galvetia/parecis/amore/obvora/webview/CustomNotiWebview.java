/*
 * Displays a notice whose title, view count, registration date and HTML body all arrive as intent
 * extras, so nothing is fetched by URL. onCreate copies the extras into fields, fills the header
 * text views, and then renders the HTML body straight into the WebView. The back button finishes
 * the activity with no exit animation. Lifecycle callbacks and clicks are timed through the
 * IMQAMpmAgent singleton.
 */
package com.galvetia.parecis.amore.obvora.webview;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import app.util.AppUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CustomNotiWebview extends AppCompatActivity implements View.OnClickListener {
    public WebView webView;
    public ImageView backButton;
    public NotoMediumTextView titleView;
    public String title;
    public String viewCount;
    public String regDate;
    public String webData = "";
    public NotoRegularTextView dateView;
    public NotoRegularTextView countView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_webview);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        // When an intent exists, any missing extra comes back from getStringExtra as null. Only
        // the branch with no intent fills every field with an empty string.
        if(getIntent() != null){
            webData = getIntent().getStringExtra("webdata");
            title = getIntent().getStringExtra("title");
            viewCount = getIntent().getStringExtra("viewCnt");
            regDate = getIntent().getStringExtra("regDt");
        } else {
            webData = "";
            title = "";
            viewCount = "";
            regDate = "";
        }

        titleView = findViewById(R.id.text_webView_title);
        titleView.setText(title);
        dateView = findViewById(R.id.noti_date);
        countView = findViewById(R.id.noti_count);

        // regDate is passed to AppUtils.formatFullDateTime as received, and viewCount is shown as
        // is.
        dateView.setText(AppUtils.formatFullDateTime(regDate));
        countView.setText(viewCount);

        System.out.println("devlog title  : "+title);
        System.out.println("devlog webData  : "+webData);

        webView = findViewById(R.id.webView);
        // A null base URL makes the WebView treat the HTML as coming from about:blank, so relative
        // links and resource paths in the notice body have no real origin to resolve against.
        webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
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

    @Override
    public void onClick(View v) {
        // startEvent and endEvent wrap the click handling and are keyed by the class path and the
        // method name, so both calls must use the same pair of strings.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/webview/CustomNotiWebview", "onClick");
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                // Calling overridePendingTransition(0,0) straight after finish suppresses the exit
                // animation.
                overridePendingTransition(0,0);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/webview/CustomNotiWebview", "onClick");
    }



}
