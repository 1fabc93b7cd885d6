/*
 * Shows one content item, fetched by the serial number passed in the launch intent, and tracks how
 * long it is viewed through a draggable progress animation. onCreate starts two network loads: the
 * detail callback calls bindContentsDetail, which picks a content fragment by template code,
 * restores the saved progress, shows the comment and inquiry buttons, and starts a Timer whose
 * ticks are sent to the handler. Comments appear either in an inline fragment over a video or in a
 * separate activity whose result updates the count. onDestroy reports the final progress to the
 * server and posts it on ContentBus.
 */
package com.galvetia.parecis.amore.obvora.activity.APcontents;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;

import app.screen.ReceiverHostActivity;
import app.counsellor.ClaimCallback;
import app.counsellor.CommentCallback;
import app.counsellor.ContentDetailCallback;
import app.counsellor.ContentInfo;
import app.counsellor.ContentTimerHandler;
import app.counsellor.ContentBus;
import app.counsellor.KakaoShareCallback;
import app.counsellor.NoOpDetailMapCallback;
import app.counsellor.RewardCallback;
import app.counsellor.ShowViewRunnable;
import app.counsellor.ToastAnimationTimer;
import app.comment.reply.CommentFragment;
import app.comment.reply.CommentReplyWriteFragment;
import app.ui.contents.ContentDetailBlogFragment;
import app.ui.contents.ContentDetailCardFragment;
import app.contents.ui.ContentDetailUrlFragment;
import app.contents.ui.ContentDetailVideoFragment;
import app.content.list.ContentDetailGripMiniFragment;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as touch and drag listener for the floating progress view. It is dragged from the
 * progress view and dropped on the content frame or either comment container, then snapped to the
 * left or right edge.
 */
public class ContentDetailActivity extends ReceiverHostActivity implements View.OnTouchListener, View.OnDragListener, View.OnClickListener {
    /**
     * Intent extra key for the content serial number, read in onCreate and sent in every request.
     */
    public static String contentSnKey = "cntsSn";
    /**
     * Preference keys under which the progress view's last position is saved in onDestroy and read
     * in onCreate.
     */
    public static String progressXKey = "PREFERENCE_KEY_PROGRESS_X";
    public static String progressYKey = "PREFERENCE_KEY_PROGRESS_Y";

    public RelativeLayout bottomSheet;
    public CommentFragment commentFragment;
    public CommentReplyWriteFragment commentReplyFragment;


    public Timer timer;

    /**
     * Display size in pixels, captured once in onCreate and used to place and clamp the progress
     * view.
     */
    public int screenWidth;
    public int screenHeight;

    public String contentSn;
    public String templateCode;
    public String contentName;
    public String layoutTypeName;

    /**
     * Null until the detail request returns, so methods that read it, such as openBottomSheet,
     * need the load to have finished.
     */
    public ResponseContentsDetailDto contentsDetail;
    public Fragment contentFragment;
    public LottieAnimationView progressView;
    /**
     * Fraction from 0 to 1 given to the Lottie view, derived from the server value divided by 100.
     */
    public float progress = 0;
    public int maxTimeNum = 0;
    /**
     * Left-edge x of the progress view; sideMargin is subtracted from the screen width to get the
     * right-edge x, and verticalMargin bounds y on a drop.
     */
    public int defaultX = 30;
    public int sideMargin = 200;
    public int verticalMargin = 200;
    public FrameLayout fragmentFrameLayout;

    public int viewedSeconds = 0;
    public int inquiryTimeSetting = 0;
    public int stopTimeSetting = 0;
    /**
     * Used unchanged as the Timer period in milliseconds; for example a server setting of 0 falls
     * back to 30, giving a tick every 30 ms.
     */
    public long inquiryTimeMillis = 0;
    /**
     * Index derived from the pay code in the detail; the timer runs only while it is below
     * maxTimeNum.
     */
    public int payCount = 0;

    public boolean inquiryRequested = false;
    /**
     * Latest comment count text, posted in onDestroy so other screens can refresh.
     */
    public String commentCount = "";

    /**
     * Receives message 0 on each timer tick and message 2 on every touch-up and drag event; what
     * each message does is decided in ContentTimerHandler.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new ContentTimerHandler(this);

    /**
     * Runs before any child view sees the event. On each finger release it sends message 2 and
     * clears any card-fragment selection. An exception here is swallowed and reported as unhandled
     * (false).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                handler.sendEmptyMessage(2);
                if (contentFragment instanceof ContentDetailCardFragment) {
                    ((ContentDetailCardFragment) contentFragment).clearSelection();
                }

            }

            return super.dispatchTouchEvent(ev);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return false;
    }

    // Periodic tick that advances the view-time progress through the handler
    class ProgressTickTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Request 100 is the comment screen, whose result may carry a new count. Request 5000 triggers
     * the watch-mission request once: it returns early when appLabel is empty and clears appLabel
     * before requesting, so a repeated result does not request again. Request 9010 stops the video
     * player.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null && data.hasExtra("comment_cnt")) {
                String commentCnt = data.getStringExtra("comment_cnt");
                if (!TextUtils.isEmpty(commentCnt)) {
                    updateCommentCount(commentCnt);
                }
            }
        } else if (requestCode == 5000) {
            if(TextUtils.isEmpty(appLabel)) return;
            appLabel = "";
            requestWatchMission();
        } else if (requestCode == 9010) {
            if (contentFragment instanceof ContentDetailVideoFragment) {
                ((ContentDetailVideoFragment) contentFragment).stopVideo();
            }
        }
    }

    /**
     * Only blog (1000) and video (3000) templates intercept back. The fragment first gets a chance
     * to consume it (video pauses if playing, blog handles its own back). Then the reply fragment
     * is closed before the comment fragment, because it sits above it; only when neither is open
     * does the activity finish.
     */
    @Override
    public void onBackPressed() {
        if ("3000".equals(templateCode) || "1000".equals(templateCode)) {
            if (contentFragment != null) {
                boolean handled = false;
                if (contentFragment instanceof ContentDetailVideoFragment) {
                    handled = ((ContentDetailVideoFragment) contentFragment).pausePlayerIfPlaying();
                } else if (contentFragment instanceof ContentDetailBlogFragment) {
                    handled = ((ContentDetailBlogFragment) contentFragment).handleBackPressed();
                }

                DebugLog.log("xxxxxxxxxxxxxx  onBackPressed  " + handled);
                if (!handled) {
                    if (commentReplyFragment != null) {
                        removeCommentReplyFragment();
                    } else if (commentFragment != null) {
                        closeCommentFragment(commentFragment.getCountString());
                    } else {
                        super.onBackPressed();
                    }
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Does nothing but bracket the click with start and end timing events.
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/ContentDetailActivity", "onClick");
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/ContentDetailActivity", "onClick");
    }

    /**
     * The progress view is placed only after both loads are started. A saved coordinate of 0 means
     * none was saved. Example with a 1080 px wide, 2340 px tall screen: x 0 becomes 880 and stays
     * there since 880 ≥ 540, a saved x of 300 snaps to 30, and y 0 becomes 1170.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);

        DisplayMetrics display = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = display.widthPixels;
        screenHeight = display.heightPixels;

        fragmentFrameLayout = (FrameLayout) findViewById(R.id.fragment_frame_layout);
        bottomSheet = (RelativeLayout) findViewById(R.id.rl_bottom_sheet);
        progressView = (LottieAnimationView) findViewById(R.id.progressView);
        progressView.setAnimation("clover_large_30.json");


        // The same listener goes on all three containers so a drop over the content or an open
        // comment panel is still received.
        View.OnDragListener onDragListener = this;
        fragmentFrameLayout.setOnDragListener(onDragListener);
        findViewById(R.id.comment_fragment).setOnDragListener(onDragListener);
        findViewById(R.id.comment_reply_fragment).setOnDragListener(onDragListener);

        progressView.setOnTouchListener(this);

        contentSn = getIntent().getStringExtra(contentSnKey);

        loadContentsDetail(contentSn);
        loadCommentList(contentSn);

        float x = AppPrefs.getFloat(progressXKey);
        float y = AppPrefs.getFloat(progressYKey);

        if(x == 0) {
            x = screenWidth - sideMargin;
        }

        if(y == 0) {
             y = screenHeight / 2;
        }

        // Snaps to an edge so the view never rests mid-screen; the same rule is applied again on
        // each drop.
        if (x >= screenWidth / 2) {
            x = screenWidth - sideMargin;
        } else {
            x = defaultX;
        }

        progressView.setX(x);
        progressView.setY(y);

        // Listens for the share broadcast through the host activity's receiver.
        registerAction("com.galvetia.parecis.amore.beautivuration.BROADCAST_CONTENT_SHARE");

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * The timer is cancelled first so no tick arrives during teardown. Progress is read as a whole
     * percent by truncation, e.g. 0.457 gives 45. The same value goes to the server via
     * sendInquiryTime and onto the bus, so both must run before the view is destroyed.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }

        int currentValue = (int) (progressView.getProgress() * 100);
        DebugLog.log("xxxxxxxxxxxxxxxx  onDestroy  " + currentValue);
        sendInquiryTime();
        ContentInfo info = new ContentInfo();
        info.setName(getContentSn());
        info.setCount(currentValue);
        info.setImageUrl(AppUtils.indexToCode(payCount));
        info.setText(commentCount);
        ContentBus.getInstance().post(info);

        // Saving the raw position here is what lets onCreate restore it on the next open.
        AppPrefs.setFloat(progressXKey, progressView.getX());
        AppPrefs.setFloat(progressYKey, progressView.getY());
        super.onDestroy();
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * Only drags that carry a view as local state are handled; others return true with no effect.
     * Every handled event sends message 2 to the handler.
     */
    @Override
    public boolean onDrag(View touchView, DragEvent dragEvent) {

        View draggedView = (View) dragEvent.getLocalState();
        if (draggedView == null) {
            return true;
        }

        handler.sendEmptyMessage(2);

        int eAction = dragEvent.getAction();
        float eX = dragEvent.getX();
        float eY = dragEvent.getY();

        switch (eAction) {
            case DragEvent.ACTION_DRAG_STARTED:
                System.out.println("mschoi DragEvent.ACTION_DRAG_STARTED =======");
                break;
            // The drop point is the view's center, so half its size is subtracted. Example: a 150
            // px wide view dropped at x 600 on a 1080 px screen gives 525, which is below 540 and
            // snaps to 30. y is clamped to between verticalMargin and screenHeight minus
            // verticalMargin, e.g. 200 to 2140 for a 2340 px screen.
            case DragEvent.ACTION_DROP:
                int sWidth = draggedView.getWidth() / 2;
                int sHeight = draggedView.getHeight() / 2;

                float x = eX - sWidth;
                float y = eY - sHeight;
                if (x >= screenWidth / 2) {
                    x = screenWidth - sideMargin;
                } else {
                    x = defaultX;
                }
                if (y < verticalMargin) {
                    y = verticalMargin;
                } else if (y > screenHeight - verticalMargin) {
                    y = screenHeight - verticalMargin;
                }

                draggedView.setX(x);
                draggedView.setY(y);

                draggedView.invalidate();
                touchView.invalidate();

                System.out.println("mschoi DragEvent.ACTION_DROP =======");
                break;
            // Posted rather than run at once, so the view is handled after the drag system has
            // finished with this event.
            case DragEvent.ACTION_DRAG_ENDED:
                touchView.invalidate();
                System.out.println("mschoi DragEvent.ACTION_DRAG_ENDED =======");
                if (draggedView != null) {
                    draggedView.post(new ShowViewRunnable(this, draggedView));
                }
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                System.out.println("mschoi DragEvent.ACTION_DRAG_EXITED =======");
                break;
        }
        return true;
    }

    /**
     * Touch-down starts a system drag with the view itself as local state, which onDrag later
     * reads, and hides the original so only the shadow moves. Touch-up without a drag makes it
     * visible again.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/ContentDetailActivity", "onTouch");
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            v.startDrag(null, new View.DragShadowBuilder(v), v, 0);
            v.setVisibility(View.INVISIBLE);
            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/ContentDetailActivity", "onTouch");
            return true;
        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
            v.setVisibility(View.VISIBLE);
            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/ContentDetailActivity", "onTouch");
            return false;
        }else {
            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/ContentDetailActivity", "onTouch");
            return false;
        }
    }

    /**
     * Needs contentsDetail loaded, since the tracking call reads its name. Over a video, comments
     * open inline in the comment container with the player height passed so the panel can fit
     * below it, and the bottom sheet is hidden. Otherwise a separate screen opens with request
     * code 100, whose count comes back through onActivityResult.
     */
    public void openBottomSheet(View view) {
        TrackerHelper.sendClickEvent("라운지메인_라운지상세_" + contentsDetail.getCntsNm(), "etc", "라운지", "댓글상세", contentsDetail.getCntsNm());
        if ( contentFragment != null && contentFragment instanceof ContentDetailVideoFragment) {
            commentFragment = new CommentFragment();
            Bundle args = new Bundle();
            args.putString("cmtTyCd", "01");
            args.putString("ntceWrtgSn", contentSn);
            args.putInt("videoHeight", ((ContentDetailVideoFragment) contentFragment).getPlayerHeight());
            commentFragment.setArguments(args);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.comment_fragment, commentFragment);
            ft.commitAllowingStateLoss();
            bottomSheet.setVisibility(View.GONE);
        } else {
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("cmtTyCd", "01");
            intent.putExtra("ntceWrtgSn", contentSn);
            overridePendingTransition(R.anim.slide_up, 0);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * The flag is set before the null check, so it records the tap even when the detail has not
     * yet arrived. The check request is sent with type "C", and its result is handled by the
     * callback given this activity.
     */
    public void openPrdctInqry(View view) {


        inquiryRequested = true;

        if (contentsDetail == null) {
            return;
        }

        TrackerHelper.sendClickEvent("라운지메인_라운지상세_" + contentsDetail.getCntsNm(), "etc", "라운지", "상담신청", contentsDetail.getCntsNm());

        String cnsTyCd = "C";
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().checkRequestCounsel(contentSn, cnsTyCd), new KakaoShareCallback(this));
    }

    /**
     * The reference is cleared after removal because onBackPressed and setOverlayVisible treat a
     * non-null reference as an open reply panel.
     */
    public void removeCommentReplyFragment() {
        if (commentReplyFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(commentReplyFragment);
            ft.commitAllowingStateLoss();
            commentReplyFragment = null;
        }
    }

    /**
     * Applies the count reported by the panel, then shows the bottom sheet again. An empty count
     * leaves the shown count unchanged.
     */
    public void closeCommentFragment(String commentCnt) {
        if (commentFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(commentFragment);
            ft.commitAllowingStateLoss();
            if (!TextUtils.isEmpty(commentCnt)) {
                updateCommentCount(commentCnt);
            }
            commentFragment = null;
            bottomSheet.setVisibility(View.VISIBLE);
        }
    }

    public String getContentSn() {
        return contentSn;
    }

    /**
     * The video layout also has a secondary label, written only if it exists. Both the side and
     * center labels are always set, because either may be the visible one depending on which
     * buttons bindContentsDetail shows. The raw string is kept for onDestroy.
     */
    public void updateCommentCount(String commentCnt) {
        if ( contentFragment != null && contentFragment instanceof ContentDetailVideoFragment) {
            TextView tv = findViewById(R.id.commentVideoCnt);
            if (tv != null) {
                tv.setText(" · 댓글 " + AppUtils.formatNumberString(commentCnt));
            }
        }
        TextView tv = (TextView) findViewById(R.id.commentCnt);
        tv.setText("댓글 " + AppUtils.formatNumberString(commentCnt));
        tv = (TextView) findViewById(R.id.commentCnt_center);
        tv.setText("댓글 " + AppUtils.formatNumberString(commentCnt));
        commentCount = commentCnt;
    }

    /**
     * Same mission endpoint as requestStartMission, but with a different detail type code and a
     * different result callback.
     */
    public final void requestWatchMission() {
        RequestMissionChangeDTO params = new RequestMissionChangeDTO();
        params.setMssnFlxDtlTyCd("0108");
        params.setMssnFlxTySn(contentSn);
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().missionClover(params), new ClaimCallback(this));
    }

    /**
     * Sends the progress percent and the current pay code. For template 3000 it also sends the
     * player position, which relies on bindContentsDetail having made the content fragment a video
     * fragment for that code.
     */
    public void sendInquiryTime() {
        int currentValue = (int) (progressView.getProgress() * 100);

        Map<String, String> params = new HashMap<>();
        params.put("cntsSn", contentSn);
        params.put("mssnPyCnDtlTyCd", AppUtils.indexToCode(payCount));
        params.put("cntsInqTimeVl", currentValue + "");
        if("3000".equals(templateCode)) {
            DebugLog.log("xxxxxxxxxxxxxx  getVideoTimeVl  " + ((ContentDetailVideoFragment) contentFragment).getPosition());
            params.put("vdPlayPntmNss", "" + ((ContentDetailVideoFragment) contentFragment).getPosition());
        }
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().insertContentsInquiryTime(params), new NoOpDetailMapCallback(this));
    }

    public final void requestStartMission() {
        RequestMissionChangeDTO params = new RequestMissionChangeDTO();
        params.setMssnFlxDtlTyCd("0107");
        params.setMssnFlxTySn(contentSn);
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().missionClover(params), new RewardCallback(this));
    }

    /**
     * The result arrives in ContentDetailCallback, which leads to bindContentsDetail.
     */
    public void loadContentsDetail(String cntsSn){
        new AsyncCall<ResponseContentsDetailDto>().enqueue(NetworkModule.encryptBeautyQAPI().getContentsDetail(cntsSn), new ContentDetailCallback(this), getSupportFragmentManager() );
    }


    public ResponseCommentDto commentDto;
    public void setCommentDto(ResponseCommentDto dto) {
        commentDto = dto;
    }

    /**
     * Replaces rather than adds, so only one content fragment occupies the frame.
     */
    public void showContentFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_frame_layout, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Acts only when a video is shown; for other templates the call is ignored and the reference
     * stays unset.
     */
    public void showCommentReplyFragment(CommentReplyWriteFragment fragment) {
        if ( contentFragment != null && contentFragment instanceof ContentDetailVideoFragment) {
            commentReplyFragment = fragment;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.comment_reply_fragment, commentReplyFragment);
            ft.commitAllowingStateLoss();
            bottomSheet.setVisibility(View.GONE);
        }
    }

    /**
     * Always asks for page 1 of type "01" comments; the callback stores the result via
     * setCommentDto.
     */
    public void loadCommentList(String cntsSn){
        String cmtTyCd = "01";
        String page = "1";
        new AsyncCall<ResponseCommentDto>().enqueue(NetworkModule.encryptBeautyQAPI().getCommentList(cmtTyCd, cntsSn, page), new CommentCallback(this));
    }

    /**
     * Template codes 1000, 2000, 3000, 4000 and 6000 map to blog, card, video, URL and grip-mini
     * fragments. Any other code leaves contentFragment unchanged, which is null on first load, and
     * nothing is shown.
     */
    public void bindContentsDetail(ResponseContentsDetailDto response) {

        contentsDetail = response.getResponseContentsDetailDto();
        contentName = contentsDetail.getCntsNm();
        templateCode = contentsDetail.getCntsTmplTyCd();

        TrackerHelper.sendPageView("라운지메인_라운지상세_" + contentsDetail.getCntsNm(), "etc");
        TrackerHelper.sendClickEvent("라운지메인_라운지상세_", "etc", "라운지", "콘텐츠 스크린뷰", contentName);

        if ("1000".equals(templateCode)) {
            layoutTypeName = "라운지상세_블로그형";
            contentFragment = new ContentDetailBlogFragment();
            showContentFragment(contentFragment);
        } else if ("2000".equals(templateCode)) {
            layoutTypeName = "라운지상세_카드형";
            contentFragment = new ContentDetailCardFragment();
            showContentFragment(contentFragment);
        } else if ("3000".equals(templateCode)) {
            layoutTypeName = "라운지상세_동영상형";
            contentFragment = new ContentDetailVideoFragment();
            showContentFragment(contentFragment);
        } else if ("4000".equals(templateCode)) {
            layoutTypeName = "라운지상세_URL형";
            contentFragment = new ContentDetailUrlFragment();
            showContentFragment(contentFragment);
        }else if("6000".equals(templateCode)) {
            layoutTypeName = "라운지상세_GripMini형";
            contentFragment = new ContentDetailGripMiniFragment();
            showContentFragment(contentFragment);
        }

        // A non-positive setting falls back to 30 for both the setting and the timer period.
        if (contentsDetail.getCtntInqTimeSettNss() > 0) {
            inquiryTimeSetting = contentsDetail.getCtntInqTimeSettNss();
            inquiryTimeMillis = inquiryTimeSetting;
        } else {
            inquiryTimeMillis = inquiryTimeSetting = 30;
        }

        if(!"3000".equals(templateCode)) {
            stopTimeSetting = contentsDetail.getCtntInqStopTimeSettNss();
        }
        // The server value is a percent, e.g. 45 becomes 0.45; zero or less starts from empty.
        if (contentsDetail.getCntsIngTimeVl() > 0) {
            progress = (float) contentsDetail.getCntsIngTimeVl() / 100;
        } else {
            progress = 0;
        }

        progressView.setProgress(progress);

        if (TextUtils.isEmpty(contentsDetail.getMssnPyCnDtlTyCd())) {
            payCount = 0;
        } else {
            payCount = AppUtils.codeToIndex(contentsDetail.getMssnPyCnDtlTyCd());
        }

        maxTimeNum = AppUtils.codeToIndex(contentsDetail.standardMssnPyCnDtlTyCd);
        DebugLog.log("yyyyyyyy  payCnt " + payCount + "  MAX_TIME_NUM  " + maxTimeNum);

        // The timer is created only once. When payCount already reaches maxTimeNum the Timer
        // exists but nothing is scheduled and the progress view is hidden; otherwise ticks start
        // immediately. Grip-mini content never gets a timer.
        if(contentFragment instanceof ContentDetailGripMiniFragment){
            progressView.setVisibility(View.GONE);
        }else {
            if (timer == null) {
                timer = new Timer();
                if (payCount >= maxTimeNum) {
                    progressView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    timer.schedule(new ProgressTickTask(), 0, inquiryTimeMillis);
                }
            }
        }

        updateCommentCount(response.getResponseContentsDetailDto().getCommentCnt());
        // The sheet is hidden when both comments and inquiries are disallowed, or for grip-mini
        // content.
        if ("N".equals(contentsDetail.cmntWritPsblYn) && "N".equals(contentsDetail.ctntCnslRqPsblYn)) {
            bottomSheet.setVisibility(View.GONE);
        }
        else if(contentFragment instanceof ContentDetailGripMiniFragment){
            bottomSheet.setVisibility(View.GONE);
        }
        else{
            bottomSheet.setVisibility(View.VISIBLE);
        }

        // Both allowed shows two side buttons; only one allowed shows a single centered button. In
        // the inquiry-only case the label is the first text only for an explicit "N" comment flag,
        // and any other non-"Y" value gets the second.
        if ("Y".equals(contentsDetail.cmntWritPsblYn) && "Y".equals(contentsDetail.ctntCnslRqPsblYn)) {
            findViewById(R.id.comment).setVisibility(View.VISIBLE);
            findViewById(R.id.ctntCnslRqPsblYn).setVisibility(View.VISIBLE);
        } else if ("Y".equals(contentsDetail.cmntWritPsblYn)) {
            findViewById(R.id.comment_center).setVisibility(View.VISIBLE);
        } else if ("Y".equals(contentsDetail.ctntCnslRqPsblYn)) {
            findViewById(R.id.ctntCnslRqPsblYnCenter).setVisibility(View.VISIBLE);
            findViewById(R.id.content_toast_view_right).setVisibility(View.GONE);

            if("N".equals(contentsDetail.cmntWritPsblYn)){
                TextView text = findViewById(R.id.text_inquiry);
                text.setText("상담 신청");
            }else {
                TextView text = findViewById(R.id.text_inquiry);
                text.setText("상품 문의");
            }
        }

        // The toast appears only when there is text and inquiries are allowed; its right-hand part
        // follows the comment flag. The timer is given 3000 ms and 1000 ms.
        if (!TextUtils.isEmpty(contentsDetail.ctntCnslRqTxt) && "Y".equals(contentsDetail.ctntCnslRqPsblYn)) {
            TextView tv = findViewById(R.id.content_toast_text);
            tv.setText(contentsDetail.ctntCnslRqTxt);
            if ("Y".equals(contentsDetail.cmntWritPsblYn)) {
                findViewById(R.id.content_toast_view_right).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.content_toast_view_right).setVisibility(View.GONE);
            }

            ToastAnimationTimer toastTimer = new ToastAnimationTimer(this, 3000L, 1000L);
            toastTimer.start();
        }

        // After recreation the fragment manager may still hold panels added before. Their
        // references are taken back so back handling and overlays see them, and the sheet stays
        // hidden beneath them.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.comment_fragment);
        if (restored != null) {
            commentFragment = (CommentFragment) restored;
            bottomSheet.setVisibility(View.GONE);
        }

        restored = getSupportFragmentManager().findFragmentById(R.id.comment_reply_fragment);
        if (restored != null) {
            this.commentReplyFragment = (CommentReplyWriteFragment) restored;
            bottomSheet.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding turns a visible progress view INVISIBLE rather than GONE, so showing again can tell
     * it was visible before. On show, INVISIBLE returns to VISIBLE, but any other state, including
     * VISIBLE, becomes GONE. Open comment panels are hidden or restored together with the overlay,
     * and the bottom sheet stays hidden while one is open.
     */
    public void setOverlayVisible(boolean isVisible) {
        if (isVisible) {
            bottomSheet.setVisibility(View.GONE);
            if (progressView.getVisibility() == View.VISIBLE) {
                progressView.setVisibility(View.INVISIBLE);
            }
            if (commentReplyFragment != null) {
                findViewById(R.id.comment_reply_fragment).setVisibility(View.GONE);
            }

            if (commentFragment != null) {
                findViewById(R.id.comment_fragment).setVisibility(View.GONE);
            }
            AppUtils.hideKeyboard(this);
        } else {
            bottomSheet.setVisibility(View.VISIBLE);
            if (progressView.getVisibility() == View.INVISIBLE) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }

            if (commentReplyFragment != null) {
                findViewById(R.id.comment_reply_fragment).setVisibility(View.VISIBLE);
                bottomSheet.setVisibility(View.GONE);
            }
            if (commentFragment != null) {
                findViewById(R.id.comment_fragment).setVisibility(View.VISIBLE);
                bottomSheet.setVisibility(View.GONE);
            }
        }
    }
    public ResponseContentsDetailDto getContentsDetail(){
        return contentsDetail;
    }
}
