/*
 * Shows one event's winner-announcement detail. onCreate reads the event id from the launching
 * intent, wires the views and sends an encrypted detail request. That result reaches
 * bindProgressDetail, which loads the body image URL into the WebView, starts the YouTube player
 * when a video URL exists and fills in the title and comment count. The win button sends a second
 * encrypted request whose result reaches bindWinResult, which shows a confirm dialog. The player's
 * full-screen listener calls setFullScreen, which moves the player between the inline and
 * full-screen layouts, and onActivityResult refreshes the comment count after the comment screen
 * closes.
 */
package com.galvetia.parecis.amore.obvora.activity.my.event;

import CustomTextView.NotoMediumTextView;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressDetailEventResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressDetailEventVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.WinEventVo;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import app.dialog.DialogHelper;
import app.event.EventWinCallback;
import app.event.EventWinDetailCallback;
import app.event.EventWinPlayerInit;
import app.event.EventWinPlayerListener;

import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;
import app.util.ViewUrlMapper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class EventWinActivity extends AppCompatActivity implements View.OnClickListener {

    public WebView eventWebView;
    public ImageView backButton, shareButton;
    public CardView winButton;
    /**
     * nonVideoLayout holds the normal page and is hidden while the video is full screen;
     * playerViewLayout hosts the player inline.
     */
    public RelativeLayout nonVideoLayout, playerViewLayout;
    public View commentButton;
    public YouTubePlayerView playerView;
    /**
     * Full-screen host for the player, shown only while full screen is active.
     */
    public ViewGroup videoLayout;

    public NotoMediumTextView titleText;
    public NotoMediumTextView commentCountText;
    public ProgressDetailEventResponse progressResponse;
    /**
     * Latest win-check response, replaced on each check.
     */
    public WinEventVo.WinEvent winEvent;

    /**
     * Event serial sent as evntSn in both requests and used as the comment thread key; it stays 0
     * until onCreate parses the intent extra.
     */
    public int eventId = 0;

    // Called by the player's full-screen listener
    public static void setFullScreen(EventWinActivity target, boolean visibly) {
        target.updateFullScreenLayout(visibly);
    }

    // Moves the player between the inline layout and the full-screen container
    public final void updateFullScreenLayout(boolean fullScreen) {
        if (fullScreen) {
            // The player is kept in fullScreenContainer so that the exit branch can find it again.
            this.fullScreenContainer = playerView;
            this.nonVideoLayout.setVisibility(View.INVISIBLE);

            // A view can have only one parent, and addView throws if the player is still attached,
            // so it is detached from the inline layout first.
            if (this.fullScreenContainer.getParent() != null)
                ((ViewGroup) this.fullScreenContainer.getParent()).removeView(this.fullScreenContainer);

            this.videoLayout.addView(this.fullScreenContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.videoLayout.setVisibility(View.VISIBLE);
            // Hides the status bar and lets the sensor rotate the screen while the video fills it.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            this.videoLayout.setVisibility(View.INVISIBLE);

            // This branch relies on fullScreenContainer having been set by an earlier entry into
            // full screen.
            if (this.fullScreenContainer.getParent() != null) {
                ((ViewGroup) this.fullScreenContainer.getParent()).removeView(this.fullScreenContainer);
            }

            // The player goes back inline with wrap-content height, and the screen is locked to
            // portrait again.
            this.playerViewLayout.addView(this.fullScreenContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.nonVideoLayout.setVisibility(View.VISIBLE);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Refers to the player only while it is being moved; it is assigned when entering full screen.
     */
    public FrameLayout fullScreenContainer;

    public final void requestEventDetail(int eventId){

        // Plain query before encryption, for example eventId 42 gives "evntSn=42".
        String param = "evntSn="+eventId;

        String requestStr = null;
        // If encryption throws, the trace is printed and the request is still sent with requestStr
        // left null.
        try {
            requestStr = RSA.encryptQueryString(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("devuser requestStr : "+param);

        AsyncCall<ProgressDetailEventVO> cb = new AsyncCall<>();
        // The response is handed to EventWinDetailCallback, which is given this activity.
        cb.enqueue(NetworkModule.beautyQAPI().getEventDetail(requestStr), new EventWinDetailCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used when onClick opens CommentActivity; a null intent, or
        // a missing or empty comment_cnt, leaves the label unchanged.
        if(requestCode == 100 && data != null){

            if(data.hasExtra("comment_cnt")){
                final String count = data.getStringExtra("comment_cnt");
                if(!TextUtils.isEmpty(count)){
                    NotoMediumTextView comment_count_text = (NotoMediumTextView)findViewById(R.id.event_comment_count);
                    // Uses the same "댓글 N" label format as bindProgressDetail.
                    comment_count_text.setText("댓글 " + count);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // While the video is full screen, the first back press only leaves full screen and does
        // not close the screen.
        if (playerView != null && playerView.isFullScreen()) {
            playerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/event/EventWinActivity","onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_share:
                // The share message is the trimmed title followed by a fixed announcement
                // sentence, and the link is the FEVT002 view URL with this event's id appended.
                AppUtils.shareLanding(EventWinActivity.this, titleText.getText().toString().trim() + " 이벤트의 당첨자를 발표합니다.", ViewUrlMapper.buildViewUrl("FEVT002") + "&eventID=" + eventId);
                break;

            case R.id.btn_win:
                requestWinCheck(eventId);
                break;
            case R.id.event_comment:
                // Opens the comment list with type code "02" and the event id as a string; the
                // updated count comes back through onActivityResult under request code 100.
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("cmtTyCd", "02");
                intent.putExtra("ntceWrtgSn", String.valueOf(eventId));
                overridePendingTransition(R.anim.slide_up, 0);
                startActivityForResult(intent, 100);
                break;
        }
IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/event/EventWinActivity","onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_win);

        TrackerHelper.sendPageView("마이메인_당첨자발표_당첨자발표상세", "event");

        if (getIntent() != null) {
            // The eventID extra must be a decimal string; if it is missing or not numeric,
            // Integer.valueOf throws and creation fails.
            eventId = Integer.valueOf(getIntent().getStringExtra("eventID"));
        }

        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(this);

        this.shareButton = (ImageView) findViewById(R.id.btn_share);
        this.shareButton.setOnClickListener(this);

        this.winButton = (CardView) findViewById(R.id.btn_win);
        this.winButton.setOnClickListener(this);

        this.eventWebView = (WebView) findViewById(R.id.event_img);
        // JavaScript and DOM storage are enabled, and a wide viewport with overview mode fits the
        // page to the screen width; no-cache makes each visit reload the content.
        this.eventWebView.getSettings().setJavaScriptEnabled(true);
        this.eventWebView.getSettings().setLoadWithOverviewMode(true);
        this.eventWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        this.eventWebView.getSettings().setUseWideViewPort(true);
        this.eventWebView.getSettings().setDisplayZoomControls(false);
        this.eventWebView.getSettings().setDomStorageEnabled(true);

        playerView = (YouTubePlayerView) findViewById(R.id.playerView);

        // Full-screen changes are reported through a listener that holds this activity.
        playerView.addFullScreenListener(new EventWinPlayerListener(this));

        PlayerUIController playerUIController = playerView.getPlayerUIController();
        playerUIController.showYouTubeButton(false);
        playerUIController.showFullscreenButton(true);
        playerUIController.showCurrentTime(true);

        this.nonVideoLayout = (RelativeLayout) findViewById(R.id.nonVideoLayout);
        this.playerViewLayout = (RelativeLayout) findViewById(R.id.playerViewLayout);
        this.videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        this.commentButton = findViewById(R.id.event_comment);
        this.commentButton.setOnClickListener(this);

        titleText = (NotoMediumTextView)findViewById(R.id.event_title);
        commentCountText = (NotoMediumTextView)findViewById(R.id.event_comment_count);

        // Sent only after all views are bound, because the result handler writes into them.
        requestEventDetail(eventId);

IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    // Called by the network callbacks
    public static void handleProgressDetail(EventWinActivity activity, ProgressDetailEventVO response){
        activity.bindProgressDetail(response);
    }
    public static void handleWinResult(EventWinActivity activity, WinEventVo response){
        activity.bindWinResult(response);
    }

    public final void bindProgressDetail(ProgressDetailEventVO response){

        // Keeps the inner response for later reads.
        progressResponse = response.getResponse();

        if(progressResponse.getBodyImgUrl() != null  && progressResponse.getBodyImgUrl().length() > 0){
            eventWebView.setVisibility(View.VISIBLE);
			 // When the activity is finishing, it returns after the WebView is made visible, so
			 // the video setup, title and comment count are all skipped.
			 if(isFinishing()){
                return;
            }
            
            eventWebView.loadUrl(progressResponse.getBodyImgUrl());
        }
        if(progressResponse.getBodyMpiUrl() != null  && progressResponse.getBodyMpiUrl().length() > 0){
            playerViewLayout.setVisibility(View.VISIBLE);
            // The full video URL is reduced to a YouTube id before the player starts.
            String videoId = AppUtils.youtubeVideoId(progressResponse.getBodyMpiUrl());
            playVideo(videoId);
        }

        titleText.setText(progressResponse.getEvntNm());
        commentCountText.setText("댓글 " + Integer.toString(progressResponse.getCommentCnt()));
    }

    public final void playVideo(final String videoId) {
        DebugLog.log("xxxxxxxxxxxxx  finalVideoURL  "+videoId+"  startTime  ");
            // The player is initialized even when the id is empty; in that case a toast follows as
            // a notice.
            playerView.initialize(new EventWinPlayerInit(EventWinActivity.this,videoId), true);
        if (TextUtils.isEmpty(videoId)) {
            AppUtils.showStyledToast(EventWinActivity.this, "videoUrl null");
        }
    }

    public final void requestWinCheck(int eventId){

        String param = "evntSn="+eventId;

        String requestStr = null;
        try {
            requestStr = RSA.encryptQueryString(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("devuser requestStr : "+param);

        AsyncCall<WinEventVo> cb = new AsyncCall<>();
        cb.enqueue(NetworkModule.beautyQAPI().checkPrizeWinner(requestStr), new EventWinCallback(this));
    }

    public final void bindWinResult(WinEventVo response){

        winEvent = response.getResponse();

        // Only the exact value "Y" counts as a win; any other value shows the try-again message.
        if(winEvent.getPrizeWinnerYn().equals("Y")){
            DialogHelper.showConfirmDialog(getSupportFragmentManager(), "축하합니다! 당첨되었습니다!");
        }else{
            DialogHelper.showConfirmDialog(getSupportFragmentManager(),"아쉽지만 다음 기회를 노려보세요!");
        }
    }

    @Override
    public void onResume() {
        // Render timing for the resumed state brackets the super call, and onStart does the same
        // for the started state.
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
