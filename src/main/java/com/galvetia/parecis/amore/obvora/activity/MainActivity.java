/*
 * Hosts the main four-tab screen, where a view pager backed by MainPagerAdapter holds the home,
 * lounge, market and my fragments and four bottom buttons switch between them through onClick.
 * URIs carrying a viewID query parameter arrive through onNewIntent, and also through onCreate for
 * the launch intent; the handler selects a tab by performing a button click and may then open a
 * detail screen with extras copied from the URI. Each tab click writes a view id to BeautyQApp.tag
 * and AppPrefs. onCreate depends on that tag: when it is empty, it relaunches through
 * OnNewIntentActivity with the stored id and does not build the screen. Profile, home popup,
 * clover badge and mission clover requests are enqueued with callback objects that receive this
 * activity.
 */
package com.galvetia.parecis.amore.obvora.activity;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.activity.guide.RankingTopActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderChangeHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentMainActivity;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventActivity;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventWinActivity;
import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;
import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.my.point.PointHistoryActivity;
import com.galvetia.parecis.amore.obvora.activity.my.usercenter.NoticeActivity;
import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.AttendanceCheckActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.HomePopupActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.NoticeList;
import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseHomePopup;

import app.screen.BadgeCountCallback;
import app.screen.NotiDialogCancelClickListener;
import app.screen.HomePopupCallback;
import app.screen.MainPageChangeListener;
import app.screen.MissionChangeCallback;
import app.screen.MyProfileCallback;
import app.screen.OpenSettingsClickListener;
import app.screen.ReceiverHostActivity;
import app.member.callbacks.UserInfo;
import app.mission.MissionFragment;
import app.fragment.content.ContentMainFragment;
import app.market.fragment.MarketFragment;
import app.my.main.MyMainFragment;
import app.fragment.reward.RewardMainFragment;
import app.push.PushInitializer;
import app.util.AppPrefs;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 메인 화면 (탭화면)
 *
 * MainPagerAdapter 는 4개 탭에 대한 4개 fragments 가 정의되어 있다.
 */
public class MainActivity extends ReceiverHostActivity implements View.OnClickListener {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first back press always takes the toast branch in onBackPressed.
     */
    public long backKeyPressedTime = 0L;
    /**
     * Kept in a field so that the confirming second back press can cancel the toast shown by the
     * first.
     */
    public Toast toast;
    public MainViewpager mainViewPager;
    public Dialog notiDialog;

    /**
     * Defaults to true and is overwritten in onCreate with the system setting. onCreate chooses
     * between the notification dialog and the home popup request based on it.
     */
    public boolean notificationsEnabled = true;

    public LinearLayout btnFrwdHome;
    public LinearLayout btnFctt;
    public LinearLayout btnFshp;
    public LinearLayout btnFmyh;
    /**
     * Holds the four fragment instances that onNewIntent, refreshTab and
     * resetBottomNaviButtonState cast by position.
     */
    public MainPagerAdapter pagerAdapter;

    /**
     * Null until the profile request completes and applyMyProfile stores the response.
     */
    public ProfileData myProfile;

    /**
     * Static, so it belongs to the process rather than to one activity instance. onResume clears
     * it on the first resume, and nothing in this class sets it back to true.
     */
    public static boolean isFirstResumed = true;
    /**
     * Read and written only through the static accessors below; the page-change listener created
     * in onCreate receives this activity.
     */
    public int currentPageIndex = 0;

    /**
     * Static wrappers that expose this activity's fields and methods to code holding a
     * MainActivity reference.
     */
    public static MainViewpager getMainViewPager(MainActivity activity) {
        return activity.mainViewPager;
    }

    public static MainPagerAdapter getPagerAdapter(MainActivity activity) {
        return activity.pagerAdapter;
    }

    public static int getCurrentTabIndex(MainActivity activity) {
        return activity.currentPageIndex;
    }

    /**
     * Stores the index and returns the same value, so a caller can assign and use it in one
     * expression.
     */
    public static int setCurrentTabIndex(MainActivity activity, int pageIndex) {
        activity.currentPageIndex = pageIndex;
        return pageIndex;
    }

    public static Dialog getNotiDialog(MainActivity activity) {
        return activity.notiDialog;
    }

    public static void requestHomePopupStatic(MainActivity activity) {
        activity.requestHomePopup();
    }

    /**
     * 메인 팝업 요청
     */
    public final void requestHomePopup() {
        // The encrypted API client is used here, while requestMyProfile uses the plain one.
        // HomePopupCallback receives this activity so that the response can reach showHomePopup.
        AsyncCall<ResponseHomePopup> call = new AsyncCall<>();
        call.enqueue(NetworkModule.encryptBeautyQAPI().homePopup(), new HomePopupCallback(this));
    }

    /**
     * 내 정보 조회
     */
    public final void requestMyProfile() {
        AsyncCall<RegMyProfileVO> call = new AsyncCall<>();
        call.enqueue(NetworkModule.beautyQAPI().getMyProfile(), new MyProfileCallback(this));
    }

    /**
     * 종료 안내 토스트 표시
     */
    public void exitApp() {
        // Assigning the field is what lets onBackPressed cancel this toast if back is pressed
        // again within two seconds.
        toast = Toast.makeText(this, getResources().getText(R.string.app_exit), Toast.LENGTH_SHORT);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        // Toast.getView can return null for text toasts on newer Android versions, so the custom
        // font is applied only when a layout is present.
        if (toastLayout != null) {
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTypeface(ResourcesCompat.getFont(this, R.font.noto_regular_hestia));
        }
        toast.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 400 matches the request code used by showHomePopup, and closing that popup needs no
        // action. Code 500 asks for the home popup again.
        if (requestCode == 100) {
            // appLabel is not declared in this class. When it is empty, a result with code 100 is
            // ignored.
            if (TextUtils.isEmpty(appLabel)) {
                return;
            } else {
                // appLabel is cleared before the mission clover request, so a later result with
                // code 100 does not send the same request again unless appLabel is set once more.
                appLabel = "";
                final RequestMissionChangeDTO requestResultChangeDTO = new RequestMissionChangeDTO();
                requestResultChangeDTO.setMssnFlxDtlTyCd("0105");
                requestResultChangeDTO.setMssnPyCnDtlTyCd("0401");
                requestMissionClover(requestResultChangeDTO);
            }
        } else if (requestCode == 400) {
            // 팝업 닫은 경우 별도 동작 없음
        } else if (requestCode == 500) {
            requestHomePopup();
        }
    }

    /**
     * 뒤로가기 처리 (2초 안에 다시 누르면 앱 종료)
     */
    @Override
    public void onBackPressed() {
        // Example: with backKeyPressedTime at 10000, a press at 12500 is later than 12000, so the
        // time is reset to 12500 and the toast is shown again. A press at 11500 falls through to
        // the exit branch.
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis();
            exitApp();
            return;
        }
        // This branch is reached only after exitApp has run at least once, so toast is not null
        // here.
        if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
            toast.cancel();
            // finish, then finishAffinity, then System.exit(0) closes this activity and the task's
            // other activities with the same affinity, and ends the process.
            finish();
            finishAffinity();
            System.exit(0);
        }
    }

    /**
     * 하단 탭 버튼 클릭 처리
     */
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {

        // The start and end event calls bracket the whole handler, and endEvent also runs for ids
        // that match no case.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/MainActivity", "onClick");

        // All four buttons are set to unselected first, and each case then selects only its own
        // button. This call also scrolls tab 0's fragment to the top on every click.
        resetBottomNaviButtonState();

        switch (v.getId()) {
            /**
             * 리워드(홈)
             */
            case R.id.reward_button: {
                // Selecting home clears isPlayMuted, while the other three tabs set isMuted to
                // false and isPlayMuted to true.
                RewardMainFragment.isPlayMuted = false;
                TrackerHelper.sendClickEvent("홈", "main", "GBN", "홈", "");
                // getString on a color resource returns the color as a hex string, which
                // setStatusBarColor parses. This is why the method suppresses the ResourceType
                // lint check.
                setStatusBarColor(getResources().getString(R.color.color_fafafa));
                // refreshTab runs before setCurrentItem, so it compares against the tab that is
                // still showing. Only a tap on the tab that is already current triggers its
                // refresh action.
                refreshTab(0);
                mainViewPager.setCurrentItem(0, false);
                setButtonSelect("홈", v.getId(), true);
                // The tag set here is persisted as the last view id. onCreate reads it back when
                // BeautyQApp.tag is empty.
                BeautyQApp.tag = "FRWD001";
                new AppPrefs().setLastViewId(this, BeautyQApp.tag);
                break;
            }
            /**
             * 라운지
             */
            case R.id.contents_button: {
                RewardMainFragment.isMuted = false;
                RewardMainFragment.isPlayMuted = true;
                TrackerHelper.sendClickEvent("홈", "main", "GBN", "라운지", "");
                setStatusBarColor(getResources().getString(R.color.color_ffffff));
                refreshTab(1);
                mainViewPager.setCurrentItem(1, false);
                setButtonSelect("라운지", v.getId(), true);
                BeautyQApp.tag = "FCTT001";
                new AppPrefs().setLastViewId(this, BeautyQApp.tag);
                break;
            }
            /**
             * 마켓
             */
            case R.id.market_button: {
                RewardMainFragment.isMuted = false;
                RewardMainFragment.isPlayMuted = true;
                TrackerHelper.sendClickEvent("홈", "main", "GBN", "마켓", "");
                setStatusBarColor(getResources().getString(R.color.color_ffffff));
                refreshTab(2);
                mainViewPager.setCurrentItem(2, false);
                setButtonSelect("마켓", v.getId(), true);
                BeautyQApp.tag = "FSHP001";
                new AppPrefs().setLastViewId(this, BeautyQApp.tag);
                break;
            }
            /**
             * 마이
             */
            case R.id.my_button: {
                RewardMainFragment.isMuted = false;
                RewardMainFragment.isPlayMuted = true;
                TrackerHelper.sendClickEvent("홈", "main", "GBN", "마이", "");
                setStatusBarColor(getResources().getString(R.color.color_ffffff));
                refreshTab(3);
                mainViewPager.setCurrentItem(3, false);
                setButtonSelect("마이", v.getId(), true);
                BeautyQApp.tag = "FMYH001";
                new AppPrefs().setLastViewId(this, BeautyQApp.tag);
                break;
            }
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/MainActivity", "onClick");
    }

    /**
     * 0. 레이아웃 변경
     * 1. 푸시 초기화 및 타입별 처리
     * 2. 데이터/파라미터 값을 판별하여 하위 윈도우 호출
     * 3. 네비게이션 및 브로드 케스트 진행(api 호출 등)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Every exit from onCreate, including the early return, is paired with an endRender call
        // for CREATED.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DebugLog.log("xxxxxxx  onCreate  " + MainActivity.class.toString());

        if (TextUtils.isEmpty(BeautyQApp.tag)) {
            String viewId = new AppPrefs().getLastViewId(this);

            String key = "counselor://my?viewID=" + viewId;
            Intent intent = new Intent(BeautyQApp.getInstance().getCurrentActivity(), OnNewIntentActivity.class);
            intent.setData(Uri.parse(key));

            BeautyQApp.getInstance().getCurrentActivity().startActivity(intent);
            // finishAffinity is called on the current activity, and the method returns with
            // mainViewPager and pagerAdapter still null. This is why onResume checks mainViewPager
            // for null.
            ActivityCompat.finishAffinity(BeautyQApp.getInstance().getCurrentActivity());

            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
            return;
        }

        // Sent before the views are set up; the response is applied later through
        // MyProfileCallback.
        requestMyProfile();

        mainViewPager = findViewById(R.id.mainViewPager);
        // The adapter must exist before resetBottomNaviButtonState below, because that method
        // calls pagerAdapter.getItem(0).
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(pagerAdapter);
        mainViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // With a limit of 5, which is above the 4 pages, every tab fragment stays attached, so tab
        // switches keep each fragment's state and pagerAdapter.getItem() always hands back a live
        // fragment.
        mainViewPager.setOffscreenPageLimit(5);

        // Each of the four bottom buttons routes to onClick, which dispatches on the view id.
        btnFrwdHome = findViewById(R.id.reward_button);
        btnFrwdHome.setOnClickListener(this);
        btnFctt = findViewById(R.id.contents_button);
        btnFctt.setOnClickListener(this);
        btnFshp = findViewById(R.id.market_button);
        btnFshp.setOnClickListener(this);
        btnFmyh = findViewById(R.id.my_button);
        btnFmyh.setOnClickListener(this);

        resetBottomNaviButtonState();

        // When notifications are disabled, the settings prompt is shown and the home popup is not
        // requested from here.
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();

        if (!notificationsEnabled) {
            //알림 설정 메세지 다이얼로그
            showAlert();
        } else {
            requestHomePopup();
        }

        // 푸시 초기화 및 타입별 처리
        PushInitializer initializer = new PushInitializer(this);
        initializer.initialize();

        Intent intent = getIntent();

        // A launch intent that carries data is handled exactly like a later onNewIntent call.
        // Without data, tab 0's fragment shows its initial content instead.
        if (intent != null && intent.getData() != null) {
            onNewIntent(intent);
        } else {
            // getItem returns the adapter's stored instance for position 0, and it is cast to
            // MissionFragment here.
            MissionFragment missionFragment = (MissionFragment) ((MainPagerAdapter) mainViewPager.getAdapter()).getItem(0);
            missionFragment.showInitialFragment();
        }

        registerAction("com.galvetia.parecis.amore.beautivuration.BROADCAST_MAIN_SHARE");

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * @param intent viewID 파라미터를 이용하여 화면 처리
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The intent is ignored if it has no URI or no viewID parameter. This also guarantees a
        // non-null string for the switch below.
        Uri intentUri = intent.getData();

        if (intentUri == null) {
            return;
        }

        if (intentUri.getQueryParameter("viewID") == null) {
            return;
        }

        String view = intentUri.getQueryParameter("viewID");

        DebugLog.log("xxxxxxxxxxxx  " + MainActivity.class.toString() + "  " + view);

        // Most cases first select a tab with performClick, which runs onClick with its tracking,
        // status bar and tag updates. They then start a screen, copying a query parameter into an
        // extra only when it is not empty. An unknown viewID does nothing.
        switch (view) {
            // 리워드
            case "FRWD001": {
                ((MissionFragment) pagerAdapter.getItem(0)).showInitialFragment();
                // The initial fragment is shown before the click, so the home tab comes up in its
                // initial state.
                btnFrwdHome.performClick();

                break;
            }
            case "FRWD002": {
                startActivity(new Intent(this, AttendanceCheckActivity.class));

                break;
            }
            case "FRWD005": {
                btnFrwdHome.performClick();

                // The quizSn query parameter is passed on under QuizActivity.EXTRA_QUIZ_SN.
                // Without it, QuizActivity starts with no extra.
                String quizSn = intentUri.getQueryParameter("quizSn");
                Intent screenIntent = new Intent(this, QuizActivity.class);
                if (!TextUtils.isEmpty(quizSn)) {
                    screenIntent.putExtra(QuizActivity.EXTRA_QUIZ_SN, quizSn);
                }

                startActivity(screenIntent);

                break;
            }
            case "FRWD004": {
                btnFrwdHome.performClick();

                // The query parameter is named scrchSn, and it is passed on under
                // ScratchActivity.scratchSnExtra.
                String scratchSn = intentUri.getQueryParameter("scrchSn");
                Intent screenIntent = new Intent(this, ScratchActivity.class);
                if (!TextUtils.isEmpty(scratchSn)) {
                    screenIntent.putExtra(ScratchActivity.scratchSnExtra, scratchSn);
                }

                startActivity(screenIntent);

                break;
            }
            case "CARE001": {
                btnFrwdHome.performClick();

                Intent screenIntent = new Intent(MainActivity.this, GreatingRouter.class);
                startActivity(screenIntent);

                break;
            }
            case "FARM001": {
                btnFrwdHome.performClick();

                Intent screenIntent = new Intent(MainActivity.this, NoticeList.class);
                startActivity(screenIntent);

                break;
            }
            case "FCRK002a": {
                btnFrwdHome.performClick();

                Intent screenIntent = new Intent(MainActivity.this, RankingTopActivity.class);
                startActivity(screenIntent);

                break;
            }

            // 라운지
            case "FCTT001": {
                // The category codes are set on the lounge fragment before the click, so they are
                // already in place when the tab is selected or refreshed. Null values are passed
                // through unchanged.
                String uppCd = intentUri.getQueryParameter("uppCd");
                String cd = intentUri.getQueryParameter("cd");

                DebugLog.log("xxxxxxxxxxx  " + uppCd + "  " + cd);

                ((ContentMainFragment) pagerAdapter.getItem(1)).setCategory(uppCd, cd);
                btnFctt.performClick();

                break;
            }
            case "FCTT003": {
                btnFctt.performClick();

                String cntSn = intentUri.getQueryParameter("cntsSn");
                Intent screenIntent = new Intent(this, ContentDetailActivity.class);
                if (!TextUtils.isEmpty(cntSn)) {
                    screenIntent.putExtra(ContentDetailActivity.contentSnKey, cntSn);
                }

                startActivity(screenIntent);

                break;
            }
            // 마켓
            case "FSHP001": {
                // The same order as the lounge case applies here: the category is set on the
                // market fragment first, and then the market tab is selected.
                String uppCd = intentUri.getQueryParameter("uppCd");
                String cd = intentUri.getQueryParameter("cd");

                DebugLog.log("xxxxxxxxxxx  " + uppCd + "  " + cd);

                ((MarketFragment) pagerAdapter.getItem(2)).setCategory(uppCd, cd);
                btnFshp.performClick();

                break;
            }
            case "FSHP006": {
                btnFshp.performClick();

                String prdSn = intentUri.getQueryParameter("prdSn");
                Intent screenIntent = new Intent(this, MarketDetailActivity.class);
                if (!TextUtils.isEmpty(prdSn)) {
                    // The extra key is MarketDetailActivity's simple class name, and it carries
                    // the prdSn value.
                    screenIntent.putExtra(MarketDetailActivity.class.getSimpleName(), prdSn);
                }

                startActivity(screenIntent);

                break;
            }
            // 마이
            case "FMYH001": {
                btnFmyh.performClick();

                break;
            }
            // Both ids open NoticeActivity. pageNo and seq are each added only when present.
            case "FCUS002":
            case "FCUS003": {
                btnFmyh.performClick();

                Intent screenIntent = new Intent(MainActivity.this, NoticeActivity.class);
                String pageNo = intentUri.getQueryParameter("pageNo");
                if (!TextUtils.isEmpty(pageNo)) {
                    screenIntent.putExtra("pageNo", pageNo);
                }

                String seq = intentUri.getQueryParameter("seq");
                if (!TextUtils.isEmpty(seq)) {
                    screenIntent.putExtra("seq", seq);
                }

                startActivity(screenIntent);

                break;
            }
            case "FCUS006": {
                btnFmyh.performClick();

                Intent screenIntent = new Intent(MainActivity.this, QuestionActivity.class);
                startActivity(screenIntent);

                break;
            }
            case "FMYH006": {
                btnFmyh.performClick();

                Intent screenIntent = new Intent(MainActivity.this, FriendInvitationActivity.class);
                startActivity(screenIntent);

                break;
            }
            case "FMYH004": {
                btnFmyh.performClick();

                String searchYm = intentUri.getQueryParameter("searchYm");
                Intent screenIntent = new Intent(this, PointHistoryActivity.class);
                if (!TextUtils.isEmpty(searchYm)) {
                    screenIntent.putExtra("searchYm", searchYm);
                }

                startActivity(screenIntent);

                break;
            }
            case "FMYH002": {
                btnFmyh.performClick();

                String pageNo = intentUri.getQueryParameter("pageNo");
                String type = intentUri.getQueryParameter("type");
                String date = intentUri.getQueryParameter("date");
                Intent screenIntent = new Intent(this, CloverHistoryActivity.class);
                // All three extras are added only when pageNo, type and date are all non-empty. If
                // any one is missing, CloverHistoryActivity starts with none of them.
                if (!TextUtils.isEmpty(pageNo) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(date)) {
                    screenIntent.putExtra("pageNo", pageNo);
                    screenIntent.putExtra("type", type);
                    screenIntent.putExtra("date", date);
                }

                startActivity(screenIntent);

                break;
            }
            case "FEVT001":
            case "FEVT004b": {
                btnFmyh.performClick();

                Intent screenIntent = new Intent(MainActivity.this, EventActivity.class);
                startActivity(screenIntent);

                break;
            }
            case "FEVT002": {
                btnFmyh.performClick();

                Intent screenIntent = new Intent(MainActivity.this, EventProgressActivity.class);

                // The query parameter evntSn is passed on under the extra key eventID.
                String eventID = intentUri.getQueryParameter("evntSn");

                System.out.println("jdoe evntSn  :  " + eventID);

                if (!TextUtils.isEmpty(eventID)) {
                    screenIntent.putExtra("eventID", eventID);
                }
                startActivity(screenIntent);

                break;
            }
            case "FEVT005": {
                btnFmyh.performClick();

                Intent screenIntent = new Intent(MainActivity.this, EventWinActivity.class);

                String eventID = intentUri.getQueryParameter("evntSn");
                if (!TextUtils.isEmpty(eventID)) {
                    screenIntent.putExtra("eventID", eventID);
                }

                startActivity(screenIntent);

                break;
            }
            case "FPAY001": {
                btnFmyh.performClick();

                Intent screenIntent = new Intent(this, CounsellorPaymentMainActivity.class);
                startActivity(screenIntent);

                break;
            }
            // FCRK001 is recognised but does nothing, and no tab is selected.
            case "FCRK001":
                break;
            case "FMYH022":
            case "FMYH023": {
                btnFmyh.performClick();

                // The query parameter is named odrNo, and it is passed on under the extra key
                // ordNo.
                String ordNo = intentUri.getQueryParameter("odrNo");

                DebugLog.log("xxxxxxxxxxx1111111111 ordNo " + ordNo);

                Intent screenIntent = new Intent(this, MarketOrderHistoryActivity.class);
                if (!TextUtils.isEmpty(ordNo)) {
                    screenIntent.putExtra("ordNo", ordNo);
                }

                startActivity(screenIntent);

                break;
            }
            case "FMYH036":
            case "FMYH037": {
                btnFmyh.performClick();

                // Here the order-change number odrChgNo is also passed under ordNo. It is added
                // together with caOrdPrdChgTpCd only when both are present.
                String ordNo = intentUri.getQueryParameter("odrChgNo");
                String caOrdPrdChgTpCd = intentUri.getQueryParameter("caOrdPrdChgTpCd");
                Intent screenIntent = new Intent(this, MarketOrderChangeHistoryActivity.class);
                if (!TextUtils.isEmpty(ordNo) && !TextUtils.isEmpty(caOrdPrdChgTpCd)) {
                    screenIntent.putExtra("ordNo", ordNo);
                    screenIntent.putExtra("caOrdPrdChgTpCd", caOrdPrdChgTpCd);
                }

                startActivity(screenIntent);

                break;
            }
            default:
                break;
        }
    }

    /**
     * 클로버 갯수 갱신 및 현재 탭에 맞춰 하단 네비게이션 상태 복원
     */
    @Override
    public void onResume() {

        // Every call to onResume is wrapped in a render measurement for RESUMED.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        Intent intent = getIntent();

        // The intent is logged without being dispatched; onCreate and onNewIntent handle
        // dispatching.
        if (intent != null && intent.getData() != null) {
            DebugLog.log("xxxxxxxxxxxxxx  intentUri" + intent.getData().toString());
        }

        // The clover count is requested on every resume, and the result goes to
        // BadgeCountCallback.
        requestConvertibleClovers();

        // mainViewPager is null after the early return in onCreate. In that case the button state
        // is left untouched.
        if (mainViewPager != null) {
            // Clearing all four buttons and then selecting the one for the current page keeps the
            // bottom bar in sync after returning from another screen. This also scrolls tab 0 to
            // the top.
            resetBottomNaviButtonState();
            int currentItem = mainViewPager.getCurrentItem();
            if (isFirstResumed) {
                isFirstResumed = false;
            }
            // Page indexes 0 to 3 map to the four buttons in the same order as
            // MainPagerAdapter.getItem.
            switch (currentItem) {
                case 0: {
                    setButtonSelect("홈", R.id.reward_button, true);
                    break;
                }
                case 1: {
                    setButtonSelect("라운지", R.id.contents_button, true);
                    break;
                }
                case 2: {
                    setButtonSelect("마켓", R.id.market_button, true);
                    break;
                }
                case 3: {
                    setButtonSelect("마이", R.id.my_button, true);
                    break;
                }
                default:
                    break;
            }
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }


    /**
     * 저장된 상태를 비움
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super.onSaveInstanceState discards everything the framework
        // wrote, including the fragment and pager state. A recreated activity therefore receives
        // an empty bundle and rebuilds its tabs from scratch.
        outState.clear();
    }

    @Override
    public void onStart() {

        // Only the render measurement is added to the default onStart behaviour.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * 하단 메뉴 버튼 전체 초기화
     */
    public final void resetBottomNaviButtonState() {
        ((RewardMainFragment) pagerAdapter.getItem(0)).scrollViewPagerToTop();
        // Each button is switched to its unselected icon and shows its medium-weight label. The
        // home tab's fragment is scrolled to the top before this, as a side effect of every reset.
        setButtonSelect("홈", R.id.reward_button, false);
        setButtonSelect("라운지", R.id.contents_button, false);
        setButtonSelect("마켓", R.id.market_button, false);
        setButtonSelect("마이", R.id.my_button, false);
    }

    /**
     * 전환 가능한 클로버 갯수 조회
     */
    public void requestConvertibleClovers() {
        // The response type is left for inference here. The badge count is handled by
        // BadgeCountCallback with this activity.
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().convertibleclovers(), new BadgeCountCallback(this));
    }

    /**
     * @see HomePopupCallback
     */
    public static void showHomePopup(MainActivity activity, ResponseHomePopup body) {
        activity.showHomePopup(body);
    }

    /**
     * @see MyProfileCallback
     */
    public static void applyMyProfile(MainActivity activity, RegMyProfileVO body) {
        activity.applyMyProfile(body);
    }

    /**
     * 하단 네비게이션 탭 선택시 변경 사항 적용
     */
    public final void setButtonSelect(String title, int res, boolean select) {

        // res must be the id of one of the four bottom buttons, whose layouts contain the icon and
        // the two label views looked up below.
        View v = findViewById(res);
        ImageView imageContentsItem = v.findViewById(R.id.image_main_navigation_item);
        NotoBoldTextView notoBoldTextItem = v.findViewById(R.id.text_main_navigation_bold);
        NotoMediumTextView notoMediumTextItem = v.findViewById(R.id.text_main_navigation_medium);

        notoBoldTextItem.setText(title);
        notoMediumTextItem.setText(title);

        // The title selects the icon's base name. A title that matches no case leaves fileName
        // empty, so the lookup below uses only the suffix.
        String fileName = "";
        switch (title) {
            case "홈": {
                fileName = "@drawable/icon_menu_home";
                break;
            }
            case "라운지": {
                fileName = "@drawable/icon_menu_content";
                break;
            }
            case "마켓": {
                fileName = "@drawable/icon_menu_market";
                break;
            }
            case "마이": {
                fileName = "@drawable/icon_menu_my";
                break;
            }
        }


        // The selected state appends _s and the unselected state appends _n, and the result is
        // resolved through getIdentifier with the mipmap default type. Example: ("마켓", true) looks
        // up "@drawable/icon_menu_market_s". Only the medium label's visibility is toggled; the
        // bold label is left as it is.
        int resId;
        if (select) {
            notoMediumTextItem.setVisibility(View.GONE);
            resId = getResources().getIdentifier(fileName + "_s", "mipmap", getPackageName());

        } else {
            notoMediumTextItem.setVisibility(View.VISIBLE);
            resId = getResources().getIdentifier(fileName + "_n", "mipmap", getPackageName());
        }
        imageContentsItem.setImageResource(resId);
    }

    /**
     * 스테터스바
     * @param colorString
     */
    public void setStatusBarColor(String colorString) {
        // Window.setStatusBarColor exists only from Lollipop onward, so older devices keep their
        // default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
            // for any other string.
            window.setStatusBarColor(Color.parseColor(colorString));
        }
    }

    /**
     * 미션 클로버 지급 요청
     * @param dto
     */
    public final void requestMissionClover(RequestMissionChangeDTO dto) {
        // The same dto is given to MissionChangeCallback, so the callback knows which mission
        // change the response belongs to.
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().missionClover(dto), new MissionChangeCallback(this, dto));
    }

    public final void applyMyProfile(RegMyProfileVO body) {
        // The response payload is stored for later use, and its member id is passed on to the
        // toast SDK.
        myProfile = body.getResponse();

        final String intgrMbrId = myProfile.getIntgrMbrId();
        app.toast.core.ToastSdk.setUserId(intgrMbrId);

        // The UserInfo instance is constructed with the profile but not kept.
        new UserInfo(myProfile);
    }

    public final void showHomePopup(ResponseHomePopup body) {
        // 팝업 표시
        String json = new Gson().toJson(body, ResponseHomePopup.class);
        Intent intent = new Intent(this, HomePopupActivity.class);
        // The popup data travels as a Gson JSON string, keyed by HomePopupActivity's fully
        // qualified class name.
        intent.putExtra(HomePopupActivity.class.getName(), json);
        // Request code 400 comes back to onActivityResult, which takes no action for it.
        startActivityForResult(intent, 400);
    }

    /**
     * 하단 탭 4개(홈, 라운지, 마켓, 마이)에 대한 fragment 어댑터
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Each fragment is created once, together with the adapter, and getItem returns these same
         * instances. This is what makes the casts in onNewIntent and refreshTab act on the
         * fragments the pager shows.
         */
        public Fragment missionFragment = new RewardMainFragment();
        public Fragment contentFragment = new ContentMainFragment();
        public Fragment marketFragment = new MarketFragment();
        public Fragment myFragment = new MyMainFragment();

        public MainPagerAdapter(FragmentManager fm) {
            // With this behaviour, only the fragment on the current page is moved to the resumed
            // state; the others stay at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return missionFragment;
                case 1:
                    return contentFragment;
                case 2:
                    return marketFragment;
                case 3:
                    return myFragment;
            }

            // Any position outside 0 to 3 falls back to the home fragment.
            return missionFragment;
        }

        @Override
        public int getCount() {
            return 4;
        }

    }

    /**
     * 현재 탭을 다시 선택한 경우 새로고침
     *
     * @param position
     */
    public void refreshTab(int position) {
        // Nothing happens unless position is already the current page. onClick calls this before
        // changing the page, which is how a reselected tab is detected.
        if (mainViewPager.getCurrentItem() == position) {
            Fragment fragment = pagerAdapter.getItem(position);
            switch (position) {
                case 0:
                    ((RewardMainFragment) fragment).onTabReselected();
                    break;
                case 1:
                    ((ContentMainFragment) fragment).scrollToTop();
                    break;
                case 2:
                    ((MarketFragment) fragment).expandAndScrollToTop();
                    break;
                case 3:
                    ((MyMainFragment) fragment).scrollToTop();
                    break;
            }
        }
    }


    /**
     * 알림 설정 안내 다이얼로그 표시
     */
    public void showAlert() {

        // The dialog is stored in notiDialog so that getNotiDialog can return it later. Its
        // buttons are looked up only after setContentView and show.
        notiDialog = new Dialog(this);
        notiDialog.setContentView(R.layout.dialog_noti_check);
        notiDialog.show();
        TextView confirmBtn = notiDialog.findViewById(R.id.btn_dialog_alert_confirm);
        TextView cancelBtn = notiDialog.findViewById(R.id.btn_dialog_alert_cancel);

        // Both listeners receive this activity. Confirm uses OpenSettingsClickListener and cancel
        // uses NotiDialogCancelClickListener.
        confirmBtn.setOnClickListener(new OpenSettingsClickListener(this));
        cancelBtn.setOnClickListener(new NotiDialogCancelClickListener(this));
    }
}
