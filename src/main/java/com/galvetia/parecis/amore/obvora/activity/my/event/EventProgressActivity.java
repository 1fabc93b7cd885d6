/*
 * Shows the details of one event, whose id comes from the "eventID" intent extra. onCreate finds
 * the views, sets up the WebView and YouTube player, and then requestEventDetail sends an
 * RSA-encrypted query through AsyncCall. The static deliverDetail and deliverJoinResult pass
 * results to bindDetail and onJoinSuccess. bindDetail fills in the dates, body page, video, title
 * and comment counts, and chooses the button and status text from the event type, the in-progress
 * flag and the start time. The progress button's tag holds the participation flag, which onClick
 * reads and onJoinSuccess updates. setFullscreen moves the player view between the inline and
 * full-screen containers.
 */
package com.galvetia.parecis.amore.obvora.activity.my.event;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressDetailEventResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressDetailEventVO;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import app.dialog.DialogHelper;
import app.event.EventProgressBackListener;
import app.event.EventProgressCallback;
import app.event.EventProgressDetailCallback;
import app.event.EventProgressPlayerInit;
import app.event.EventProgressPlayerListener;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;
import app.util.ViewUrlMapper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventProgressActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView shareButton;
    public CardView progressButtonCard;
    public NotoMediumTextView progressButtonText;
    public NotoMediumTextView eventTitleView;
    public NotoRegularTextView startDateText;
    public NotoRegularTextView endDateText;
    public TextView eventStatusText;
    public WebView bodyWebView;
    public RelativeLayout playerViewLayout;
    public RelativeLayout nonVideoLayout;
    public ViewGroup videoLayout;
    public YouTubePlayerView videoPlayer;
    public FrameLayout fullscreenContainer;
    /**
     * The latest detail payload, set by bindDetail and read throughout it.
     */
    public ProgressDetailEventResponse response;

    /**
     * Event id from the intent; it is used by the detail and join requests, the comment screen and
     * the share link.
     */
    public String eventId;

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
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_progress);

        TrackerHelper.sendPageView("마이메인_진행중인이벤트_이벤트상세", "event");

        Intent intent = getIntent();

        // If the extra is missing or empty, an alert is shown and onCreate returns before any view
        // lookup, so every view field stays null. endRender is called first so the CREATED span
        // still closes.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("eventID"))) {
            eventId = intent.getStringExtra("eventID");
        } else {
            DialogHelper.showAlertDialogWithListener(getSupportFragmentManager(), "진행중인 이벤트가 없습니다.", new EventProgressBackListener(this));
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        shareButton = findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);

        progressButtonCard = findViewById(R.id.btn_progress);
        progressButtonCard.setOnClickListener(this);
        progressButtonText = findViewById(R.id.progress_btn);

        //유튜브 플레이어
        videoPlayer = findViewById(R.id.playerView);
        videoPlayer.addFullScreenListener(new EventProgressPlayerListener(this));

        //getPlayerUIController 초기화
        PlayerUIController controller = videoPlayer.getPlayerUIController();
        // The player shows its fullscreen button and current time but hides the YouTube button.
        controller.showYouTubeButton(false);
        controller.showFullscreenButton(true);
        controller.showCurrentTime(true);

        nonVideoLayout = findViewById(R.id.nonVideoLayout);
        playerViewLayout = findViewById(R.id.playerViewLayout);
        videoLayout = findViewById(R.id.videoLayout);

        eventStatusText = findViewById(R.id.event_ing_text);

        bodyWebView = findViewById(R.id.event_img);
        // JavaScript and DOM storage are on, and the cache is bypassed so each load fetches the
        // page again. The wide viewport together with overview mode fits the page to the screen
        // width.
        bodyWebView.getSettings().setJavaScriptEnabled(true);
        bodyWebView.getSettings().setLoadWithOverviewMode(true);
        bodyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        bodyWebView.getSettings().setUseWideViewPort(true);
        bodyWebView.getSettings().setDisplayZoomControls(false);
        bodyWebView.getSettings().setDomStorageEnabled(true);

        startDateText = findViewById(R.id.event_ing_start);
        endDateText = findViewById(R.id.event_end);
        eventTitleView = findViewById(R.id.event_title);

        // The request is sent only after every view is bound, because bindDetail writes into these
        // fields.
        requestEventDetail(eventId);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public static void deliverDetail(EventProgressActivity activity, ProgressDetailEventVO data) {
        activity.bindDetail(data);
    }

    public static void deliverJoinResult(EventProgressActivity activity, CommonResponse data) {
        activity.onJoinSuccess(data);
    }

    /**
     * Fills the screen from the detail payload. The two event type codes differ only in the join
     * button: "01" never shows it, while "02" shows it when the event is in progress or upcoming.
     * Any other code leaves the status text and button as they are in the layout.
     */
    public final void bindDetail(ProgressDetailEventVO data) {
        response = data.getResponse();

        if (response.getEvntBgDttm() != null) {
            // Both ends are shown as yy.MM.dd joined by " ~ ".
            startDateText.setText(formatDate(response.getEvntBgDttm()) + " ~ " + formatDate(response.getEvntEdDttm()));
        }
        // The winner-announcement row is hidden when there is no announcement date.
        if (TextUtils.isEmpty(response.getPwnrAncmDttm())) {
            findViewById(R.id.pwnrAncmDttmView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.pwnrAncmDttmView).setVisibility(View.VISIBLE);
            endDateText.setText(formatDate(response.getPwnrAncmDttm()));
        }

        if (response.getBodyImgUrl() != null && response.getBodyImgUrl().length() > 0) {

            bodyWebView.setVisibility(View.VISIBLE);
            // This returns from the whole method, so a finishing activity also skips the video,
            // status, title and comment counts.
            if (isFinishing()) {
                return;
            }
            bodyWebView.loadUrl(response.getBodyImgUrl());
        }

        if (response.getBodyMpiUrl() != null && response.getBodyMpiUrl().length() > 0) {
            playerViewLayout.setVisibility(View.VISIBLE);
            // The player is given the id that AppUtils.youtubeVideoId derives from the URL, not
            // the raw URL.
            loadVideo(AppUtils.youtubeVideoId(response.getBodyMpiUrl()));
        }

        if (response.getEvntSeCd().equals("01")) {
            progressButtonCard.setVisibility(View.GONE);
            findViewById(R.id.event_comment).setVisibility(View.VISIBLE);
            findViewById(R.id.event_comment1).setVisibility(View.GONE);

            if ("Y".equals(response.getIngEventYn())) {
                //진행중
                eventStatusText.setText("진행 :");
            } else {
                if (isUpcoming(response.getEvntBgDttm())) {
                    //예정
                    eventStatusText.setText("예정 :");
                } else {
                    //종료
                    eventStatusText.setText("종료 :");
                }
            }


        } else if (response.getEvntSeCd().equals("02")) {

            if ("Y".equals(response.getIngEventYn())) {
                //진행중

                eventStatusText.setText("진행 :");
                progressButtonCard.setVisibility(View.VISIBLE);
                findViewById(R.id.event_comment).setVisibility(View.GONE);
                findViewById(R.id.event_comment1).setVisibility(View.VISIBLE);
                // The tag stores the participant flag; onClick joins only when it is "N".
                progressButtonCard.setTag(response.getPartakerYn());
                if ("N".equals(response.getPartakerYn())) {
                    //참여하기 가능
                    progressButtonCard.setCardBackgroundColor(getColor(R.color.color_ff555f));
                    progressButtonText.setText(getResources().getText(R.string.event_progress_btn));

                } else {
                    //참여완료
                    progressButtonCard.setCardBackgroundColor(getColor(R.color.color_cccccc));
                    progressButtonText.setText(getResources().getText(R.string.event_progress_btn_ok));
                }

            } else {
                if (isUpcoming(response.getEvntBgDttm())) {
                    //예정

                    progressButtonCard.setVisibility(View.VISIBLE);
                    findViewById(R.id.event_comment).setVisibility(View.GONE);
                    findViewById(R.id.event_comment1).setVisibility(View.VISIBLE);
                    progressButtonCard.setCardBackgroundColor(getColor(R.color.color_cccccc));
                    // This branch sets no tag, so even if a click arrives, the empty-tag check in
                    // onClick ignores it.
                    progressButtonCard.setClickable(false);
                    progressButtonText.setText(getResources().getText(R.string.event_progress_schedule));

                    eventStatusText.setText("예정 :");
                } else {
                    //종료

                    eventStatusText.setText("종료 :");
                    progressButtonCard.setVisibility(View.GONE);
                    findViewById(R.id.event_comment).setVisibility(View.VISIBLE);
                    findViewById(R.id.event_comment1).setVisibility(View.GONE);

                }
            }

        }

        // Both comment-count labels are set because each branch above shows one of the two comment
        // rows and hides the other.
        eventTitleView.setText(response.getEvntNm());
        ((NotoMediumTextView) findViewById(R.id.event_comment_count)).setText("댓글 " + AppUtils.formatNumber(response.getCommentCnt()));
        ((NotoMediumTextView) findViewById(R.id.event_comment_count1)).setText("댓글 " + AppUtils.formatNumber(response.getCommentCnt()));

    }


    /**
     * Parses a yyyyMMddHHmmss string and returns yy.MM.dd by taking characters 2 to 3, 4 to 5 and
     * 6 to 7 of the reformatted text. Because it formats again after a lenient parse, out-of-range
     * fields roll over into valid digits.
     */
    public final String formatDate(String datestr){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = sdf1.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String sdfStr = sdf1.format(date);
        return sdfStr.substring(2, 4) + "." + sdfStr.substring(4, 6) + "." + sdfStr.substring(6, 8);
    }

    /**
     * Starts the player with an EventProgressPlayerInit that carries this activity and the video
     * id.
     */
    public final void loadVideo(String videoUrl) {

        String finalVideoURL =  videoUrl;
        String startTime = "";
        DebugLog.log("xxxxxxxxxxxxx  finalVideoURL  "  + finalVideoURL  + "  startTime  " + startTime);
        videoPlayer.initialize(new EventProgressPlayerInit(this, finalVideoURL), true);
        if (TextUtils.isEmpty(videoUrl)) {
            AppUtils.showStyledToast(this, "videoUrl null");
            return;
        }
    }

    // 지정 날짜의 미래 날짜 여부 확인
    public final boolean isUpcoming(String datestr) {

        // Uses the same 14-digit pattern as formatDate.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
        Date s = null;
        try {
            s = sdf1.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        DebugLog.log("xxxx  s " + sdf1.format(s));
        DebugLog.log("xxxx  d " + sdf1.format(new Date()) + "  " + new Date().compareTo(s));

        // Date.compareTo returns 1 only when now is after the start. So a start time one hour
        // ahead gives -1, and the method returns true (upcoming).
        return !(new Date().compareTo(s) == 1);
    }

    /**
     * Opens the comment list with type "02" and this event's id. Request code 100 is what
     * onActivityResult checks.
     */
    public void clickComment(View view) {
        Intent i_list = new Intent(this, CommentActivity.class);
        i_list.putExtra("cmtTyCd", "02");
        i_list.putExtra("ntceWrtgSn", String.valueOf(eventId));
        overridePendingTransition(R.anim.slide_up, 0);
        startActivityForResult(i_list, 100);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The count comes back as a string and is shown as is, without the number formatting that
        // bindDetail applies.
        if (requestCode == 100) {
            if (intent != null && intent.hasExtra("comment_cnt")) {
                String commentCnt = intent.getStringExtra("comment_cnt");
                if(!TextUtils.isEmpty(commentCnt)){
                    // 돌려받은 댓글 수 표시
                    ((NotoMediumTextView) findViewById(R.id.event_comment_count)).setText("댓글 " + commentCnt);
                    ((NotoMediumTextView) findViewById(R.id.event_comment_count1)).setText("댓글 " + commentCnt);
                }
            }
        }
    }

    /**
     * Sends the query "evntSn=<id>" RSA-encrypted. The AsyncCall gets the fragment manager along
     * with an EventProgressDetailCallback that holds this activity.
     */
    public final void requestEventDetail(String eventId) {

        String requestStr = "evntSn=" + eventId;
        String requestEncoding = null;

        try {
            requestEncoding = RSA.encryptQueryString(requestStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("devlog requestStr : " + requestStr);

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getEventDetail(requestEncoding), new EventProgressDetailCallback(this), getSupportFragmentManager());
    }

    /**
     * Builds the JSON body {"evntSn": id}, encrypts it into an EncodingRequestModel and posts it
     * with an EventProgressCallback.
     */
    public final void joinEvent(String eventId) {

        EncodingRequestModel reviewRegModel = new EncodingRequestModel();

        Map<String, String> params = new HashMap<String, String>();

        params.put("evntSn", eventId);


        try {
            reviewRegModel = RSA.encryptRequestBody(new JSONObject(params).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("devlog new JSONObject(map).toString() : " + new JSONObject(params).toString());

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().insertEventPtrk(reviewRegModel), new EventProgressCallback(this), getSupportFragmentManager());

    }

    /**
     * Setting the tag to "Y" makes the next click show the already-joined toast instead of sending
     * a second join. The response itself is not read.
     */
    public final void onJoinSuccess(CommonResponse data) {
        AppUtils.showStyledToast(this, "참여 완료되었습니다.");
        progressButtonCard.setCardBackgroundColor(getColor(R.color.color_cccccc));
        progressButtonCard.setTag("Y");
        progressButtonText.setText(getResources().getText(R.string.event_progress_btn_ok));
    }

    @Override
    public void onBackPressed() {
        // While the player is in full screen, back calls exitFullScreen() on it and stays on this screen
        // instead of leaving.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The null check covers the early return in onCreate, which leaves videoPlayer unset.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/event/EventProgressActivity", "onClick");

        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_progress) {
            // Disables the view for 1000 ms so a double tap cannot send two join requests.
            AppUtils.disableClickTemporarily(v, 1000L);
            TrackerHelper.sendClickEvent("마이메인_진행중인이벤트_이벤트상세", "etc", "이벤트", "참여하기", eventTitleView.getText().toString());
            // A null or empty tag, as in the "01" and upcoming cases, makes the click do nothing
            // after tracking.
            if (!TextUtils.isEmpty((String) progressButtonCard.getTag())) {
                if ("N".equals((String) progressButtonCard.getTag())) {
                    joinEvent(eventId);
                } else {
                    //이미 참여중
                    AppUtils.showStyledToast(this, "이미 참여한 이벤트입니다.");
                }
            }
        } else if (id == R.id.btn_share) {
            // The share text includes the trimmed title, and the link is the URL built for view
            // code "FEVT002" with this event's id appended.
            AppUtils.shareLanding(EventProgressActivity.this,
                    "카운셀러앱에서 진행중인 " + eventTitleView.getText().toString().trim() + " 이벤트에 참여하시고, 푸짐한 혜택을 누려보세요!",
                    ViewUrlMapper.buildViewUrl("FEVT002") + "&eventID=" + eventId);
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/event/EventProgressActivity", "onClick");

    }

    public static void applyFullscreen(EventProgressActivity activity, boolean enabled) {
        activity.setFullscreen(enabled);
    }

    /**
     * Moves the player view between containers. A view can have only one parent, so it is removed
     * from its current parent before each addView. Full screen uses MATCH_PARENT height, the
     * fullscreen window flag and sensor rotation; leaving it restores WRAP_CONTENT height inside
     * playerViewLayout and portrait orientation. fullscreenContainer is assigned only when
     * enabling, so the disable branch depends on an earlier enable.
     */
    public final void setFullscreen(boolean enabled) {

        if (enabled) {
            fullscreenContainer = videoPlayer;

            nonVideoLayout.setVisibility(View.INVISIBLE);

            if (fullscreenContainer.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) fullscreenContainer.getParent();
                viewGroup.removeView(fullscreenContainer);
            }

            videoLayout.addView(fullscreenContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoLayout.setVisibility(View.VISIBLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        } else {

            videoLayout.setVisibility(View.INVISIBLE);

            if (fullscreenContainer.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) fullscreenContainer.getParent();
                viewGroup.removeView(fullscreenContainer);
            }
            playerViewLayout.addView(fullscreenContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            nonVideoLayout.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }

}
