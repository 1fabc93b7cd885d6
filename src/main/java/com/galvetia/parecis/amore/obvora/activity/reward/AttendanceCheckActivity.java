/*
 * Runs the seven-day attendance screen. onCreate inflates the layout, initViews collects the seven
 * day views, their text views and the coin animation, resetDayViews draws the days in their
 * neutral state, and requestAttendance fetches the current streak. The reply goes to
 * AttendanceCheckCallback, which is handed this activity and can reach it through the static
 * helpers; setAttendance leads to showAttendance, which redraws the days from the server's flags
 * and stores attendCount. Tapping the open day calls claimTodayClover, which sends that day's
 * code, and AttendanceCompleteCallback receives the reply. Leaving with the back key posts a
 * refresh event on the mission bus.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseAttendance;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

import app.reward.listener.MissionRefreshEvent;
import app.reward.listener.MissionBus;
import app.reward.listener.AttendanceCheckCallback;
import app.reward.listener.AttendanceCompleteCallback;
import app.reward.listener.AttendanceProgressListener;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class AttendanceCheckActivity extends AppCompatActivity implements View.OnClickListener{
    public TextView titleText;

    /**
     * Position i holds day i+1. dayViews, dayTextViews and the three seven-entry arrays below are
     * all indexed by the same position, so they must stay the same length and order.
     */
    public List<View> dayViews = new ArrayList<>();
    public List<View> dayTextViews = new ArrayList<>();

    /**
     * resetDayViews puts daySelectIcons on every day, and enableDay swaps in the matching dayIcons
     * entry for the single open day.
     */
    public int[] dayIcons = new int[]{R.mipmap.attend_c_1,R.mipmap.attend_c_2,
            R.mipmap.attend_c_3,R.mipmap.attend_c_4,R.mipmap.attend_c_5,
            R.mipmap.attend_c_6,R.mipmap.attend_c_7};

    public int[] daySelectIcons = new int[]{R.drawable.btn_attend_select1,R.drawable.btn_attend_select2,
            R.drawable.btn_attend_select3,R.drawable.btn_attend_select4,R.drawable.btn_attend_select5,
            R.drawable.btn_attend_select6,R.drawable.btn_attend_select7};

    /**
     * The code sent when claiming a day, picked by attendCount.
     */
    public String[] dayCodes = new String[]{"0201","0202","0203","0204","0205","0206","0207"};

    /**
     * The consecutive-day count from the server, which also serves as the 0-based index of the
     * next day to claim. For example, 2 means days 1 and 2 are done and index 2 (day 3) is next.
     */
    public int attendCount = 0;
    public LottieAnimationView coinView;
    public ValueAnimator coinAnimator;

    /**
     * These static accessors let callback classes that hold the activity reach its fields and
     * methods.
     */
    public static LottieAnimationView getCoinView(AttendanceCheckActivity activity) {
        return activity.coinView;
    }

    public static ValueAnimator getCoinAnimator(AttendanceCheckActivity activity) {
        return activity.coinAnimator;
    }

    public static void reloadAttendance(AttendanceCheckActivity activity) {
        activity.requestAttendance();
    }

    public final void requestAttendance() {
        AsyncCall<ResponseAttendance> attendance = new AsyncCall<>();
        attendance.enqueue(NetworkModule.encryptBeautyQAPI().attendance(),
                new AttendanceCheckCallback(this),
                getSupportFragmentManager());
    }

    public final void claimTodayClover() {
        // The analytics label is the day being claimed: with attendCount 2 it reads "3일".
        TrackerHelper.sendClickEvent("홈_출석체크상세", "main", "홈", "출석체크", (attendCount + 1) + "일");

        RequestMissionChangeDTO req = new RequestMissionChangeDTO();
        req.setMssnFlxDtlTyCd("0103");
        // With attendCount 2 this sends "0203". Before showAttendance has run, attendCount is
        // still 0, so the first code would be sent.
        req.setMssnPyCnDtlTyCd(dayCodes[attendCount]);

        AsyncCall<ResponseText> attanceComplete = new AsyncCall<>();
        attanceComplete.enqueue(NetworkModule.encryptBeautyQAPI().missionClover(req),
                new AttendanceCompleteCallback(this),
                getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        MissionRefreshEvent eventData = new MissionRefreshEvent();
        // Posts code 0 tagged with this class name before going back, so a subscriber to the
        // mission bus can tell this screen was left with the back key.
        eventData.setTag(AttendanceCheckActivity.class.toString());
        eventData.setCode(0);
        MissionBus.getBus().post(eventData);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/AttendanceCheckActivity", "onClick");
        switch(v.getId()) {
            // Only the back button is routed here; the day views are not registered with this
            // listener.
            case R.id.btn_back:
                finish();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/AttendanceCheckActivity", "onClick");
    }

    /**
     * Takes a View so it matches the click-handler signature; the view itself is not used.
     */
    public void onClickAttendCk(View view) {
        // 출석체크 완료시 선택
        claimTodayClover();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attendance);

        findViewById(R.id.btn_back).setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.attendTitle);

        // 출석체크 페이지 analytics PV 태깅
        TrackerHelper.sendPageView("홈_출석체크상세", "main");

        // Order matters here. initViews must fill dayViews before resetDayViews iterates them, and
        // both must run before requestAttendance so the reply finds the views ready.
        initViews();

        resetDayViews();

        requestAttendance();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public static void setAttendance(AttendanceCheckActivity activity, ResponseAttendance attendance) {
        activity.showAttendance(attendance);
    }

    /**
     * Clears selection and clickability and puts the select icon back on every day. If dayViews is
     * empty, only the title changes.
     */
    public final void resetDayViews() {
        titleText.setText(R.string.attendance_check_title1);
        for (int i=0;i<dayViews.size();i++) {
            View view = dayViews.get(i);
            view.setSelected(false);
            view.setClickable(false);

            // Assumes each day view is a LinearLayout whose first child is an ImageView.
            LinearLayout layout = (LinearLayout)view;
            ImageView imageView = (ImageView)layout.getChildAt(0);
            imageView.setImageResource(daySelectIcons[i]);
        }
    }

    public final void initViews() {
        dayViews.add(findViewById(R.id.attendView1));//1일
        dayViews.add(findViewById(R.id.attendView2));//2일
        dayViews.add(findViewById(R.id.attendView3));//3일
        dayViews.add(findViewById(R.id.attendView4));//4일
        dayViews.add(findViewById(R.id.attendView5));//5일
        dayViews.add(findViewById(R.id.attendView6));//6일
        dayViews.add(findViewById(R.id.attendView7));//7일

        // clover안 텍스트
        dayTextViews.add(findViewById(R.id.attendView1Text));//1일
        dayTextViews.add(findViewById(R.id.attendView2Text));//2일
        dayTextViews.add(findViewById(R.id.attendView3Text));//3일
        dayTextViews.add(findViewById(R.id.attendView4Text));//4일
        dayTextViews.add(findViewById(R.id.attendView5Text));//5일
        dayTextViews.add(findViewById(R.id.attendView6Text));//6일
        dayTextViews.add(findViewById(R.id.attendView7Text));//7일

        coinView = (LottieAnimationView)findViewById(R.id.coinView);
        // Lottie's setAnimation(String) loads the named file from the app's assets.
        coinView.setAnimation("coin.json");

        // The animator runs from 0 to 1 over 1000 ms, and each frame goes to an
        // AttendanceProgressListener that holds this activity.
        coinAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        coinAnimator.addUpdateListener(new AttendanceProgressListener(this));
    }

    // clover안 텍스트 채움
    public final void showRewardAmounts(List<String> rewards) {
        // The rewards list needs at least as many entries as there are text views (seven). Each
        // value gets a leading "+", so "10" shows as "+10".
        for (int i=0;i<dayTextViews.size();i++) {
            TextView textView = (TextView) dayTextViews.get(i);
            textView.setText("+"+rewards.get(i));
        }
    }
    public final void showAttendance(ResponseAttendance attendance) {
        // Resetting first means a repeated response cannot leave earlier selections or open days
        // behind.
        resetDayViews();
        showRewardAmounts(attendance.getResponseAttendance().getStdrPymntList());


        String missedAttendance = attendance.getResponseAttendance().getAtendFailrYn(); //결석여부
        // Integer.parseInt throws NumberFormatException if the count is null or not numeric.
        attendCount = Integer.parseInt(attendance.getResponseAttendance().getCnyAtendDayCnt()); //연속출석 일수
        // The value is read but not used.
        attendance.getResponseAttendance().getCnyAtendYn(); //연속출석 여부
        String todayAtendYn = attendance.getResponseAttendance().getTodayAtendYn(); //당일출석 여부
        String str;
        str = getResources().getString(R.string.attendance_check_title1);

        // Missed "Y" with today "Y" means the streak restarted and today already counts: title3
        // with the count, and the first attendCount days are selected. Missed "Y" with today not
        // "Y" gives title4 and opens only day index attendCount with no days selected; for
        // example, count 0 opens day 1.
        if ("Y".equals(missedAttendance)) {
            if ("Y".equals(todayAtendYn)) {
                //결석으로 끊겼으나 오늘 출석으로 다시 연속출석
                str = String.format(getResources().getString(R.string.attendance_check_title3), attendCount);
                selectDays(attendCount);
            } else {
                //출석끊김으로 연속출석 이미 초기화됨. 출석선택가능
                str = getResources().getString(R.string.attendance_check_title4);
                enableDay(attendCount);
            }
        } else {
            //정상출첵
            if ("Y".equals(todayAtendYn)) {
                //이미 오늘 출석
                str = String.format(getResources().getString(R.string.attendance_check_title3), attendCount);
                selectDays(attendCount);
            } else {
                //아직 체크 안함
                if (attendCount > 0) {
                    str = String.format(getResources().getString(R.string.attendance_check_title2), attendCount);
                }
                selectDays(attendCount);
                dayViews.get(attendCount).setClickable(true);
                enableDay(attendCount);
            }
        }

        titleText.setText(str);
    }

    /**
     * Selects positions 0 to days-1, and 0 selects none. days must lie between 0 and the number of
     * day views.
     */
    public final void selectDays(int days) {
        for (int i=0;i<days;i++) {
            View day = dayViews.get(i);
            day.setSelected(true);
        }
    }

    /**
     * index must be a valid position in dayViews and dayIcons.
     */
    public final void enableDay(int index) {
        View day = dayViews.get(index);
        day.setClickable(true);
        LinearLayout layout = (LinearLayout)day;
        ImageView image = (ImageView)layout.getChildAt(0);
        image.setImageResource(dayIcons[index]);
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
