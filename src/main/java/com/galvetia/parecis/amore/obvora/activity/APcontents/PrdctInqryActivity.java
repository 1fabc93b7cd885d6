/*
 * Shows a swipeable list of counselors fetched from the network and lets the user either dial the
 * customer center during weekday opening hours or send a counsel request. onCreate copies the
 * intent extras into fields, sends a page view and enqueues the counselor list request. The static
 * setCounselors hands the fetched list to setupViewPager, which builds CounselorPagerAdapter with
 * the same extras. A type of "C" switches every tracker label to the lounge variant and skips
 * saving the inquiry count, while any other value, null included, uses the market labels and saves
 * it.
 */
package com.galvetia.parecis.amore.obvora.activity.APcontents;

import CustomTextView.NotoMediumTextView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.Counselor.CounselorDTO;

import app.counsellor.CounselorCallListener;
import app.counsellor.CounselorKakaoListener;
import app.counsellor.CounselorListCallback;
import app.counsellor.CounselorSmsListener;
import app.counsellor.EllipsisTextRunnable;
import app.counsellor.InquiryCallback;
import app.counsellor.InquiryPageChangeListener;
import app.counsellor.InquiryTabListener;
import app.counsellor.NoOpInquiryCallback;
import app.member.callbacks.UserInfo;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.RemainingTime;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PrdctInqryActivity extends AppCompatActivity implements View.OnClickListener {
    public ViewPager viewPager;

    public String index = "";
    public String title = "";
    public String content = "";
    public String image = "";
    public String scheme = "";
    public String type = "";

    // 현재 시간 가져오기
    public int getCurrentHhmmss() {
        // The HHmmss pattern turns the time into a six-digit number that orders like the clock,
        // with any leading zero dropped by parseInt: 09:00:00 gives "090000" and then 90000, and
        // 13:05:09 gives 130509.
        SimpleDateFormat format = new SimpleDateFormat("HHmmss", Locale.KOREA);
        String time = format.format(System.currentTimeMillis());
        DebugLog.log("xxxxxxxxxxxx getTime " + time);
        return Integer.parseInt(time);
    }

    /**
     * Builds one page per counselor and keeps the inquiry values passed through setData; the
     * listener is only stored here.
     */
    public static class CounselorPagerAdapter extends PagerAdapter {
        public Context context;
        public List<CounselorDTO> counselors;
        public CounselorListener listener;
        public String index = "";
        public String title = "";
        public String content = "";
        public String image = "";
        public String scheme = "";
        public String type = "";

        /**
         * setupViewPager calls this before setAdapter, so pages see the inquiry values from the
         * start.
         */
        public void setData(String type, String index, String title, String content, String image, String scheme) {
            this.type = type;
            this.index = index;
            this.title = title;
            this.content = content;
            this.image = image;
            this.scheme = scheme;
        }

        public CounselorPagerAdapter(Context context, List<CounselorDTO> counselors, CounselorListener listener) {
            this.context = context;
            this.counselors = counselors;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // The counselor list must not be null, because its size is the page count.
            return counselors.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with attachToRoot false, so the addView below is what actually
            // puts it on screen.
            View view = inflater.inflate(R.layout.item_counsellor, container, false);

            CounselorDTO counselor = counselors.get(position);

            TextView initial = view.findViewById(R.id.counsellor_name);
            TextView name = view.findViewById(R.id.counsellor_name_title);
            TextView Afc = (NotoMediumTextView) view.findViewById(R.id.counsellor_agncFormalNm);
            TextView duration = (NotoMediumTextView) view.findViewById(R.id.counsellor_duration);
            View call = view.findViewById(R.id.call);
            View message = view.findViewById(R.id.message);
            View talk = view.findViewById(R.id.cacaotalk);

            initial.setText(counselor.prtnNm + " 카운셀러");

            // The cast relies on the TextView holding its text as a Spannable; the bold span
            // covers only prtnNm, so a three-character name bolds indexes 0 to 3 and leaves the
            // suffix plain.
            Spannable span = (Spannable) initial.getText();
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, counselor.prtnNm.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Posting the runnable defers it until the view has been laid out.
            initial.post(new EllipsisTextRunnable(this, initial));

            Afc.setText(counselor.agncFormalNm);
            duration.setText(UserInfo.userName + "님과 " + AppUtils.formatNumberString(counselor.duration) + "일 째");

            // Each listener gets this adapter and the counselor for this position; the chat
            // listener gets only the adapter.
            call.setOnClickListener(new CounselorCallListener(this, counselor));
            message.setOnClickListener(new CounselorSmsListener(this, counselor));
            talk.setOnClickListener(new CounselorKakaoListener(this));

            // destroyItem undoes this with removeView on the same object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public interface CounselorListener {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing brackets the whole creation, the layout setup included.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail_prdctinqry);

        // 투명 status bar 설정
        Window window = getWindow();
        // Clearing the translucent flag and letting the window draw system bar backgrounds is what
        // allows the transparent status bar color to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getColor(android.R.color.transparent));

        viewPager = findViewById(R.id.viewpager);
        // Missing extras come back as null; the "C".equals checks below still work with a null
        // type.
        index = getIntent().getStringExtra("index");
        title = getIntent().getStringExtra("kakao_title");
        content = getIntent().getStringExtra("kakao_content");
        image = getIntent().getStringExtra("kakao_image");
        scheme = getIntent().getStringExtra("kakao_scheme");
        type = getIntent().getStringExtra("kakao_type");

        if ("C".equals(type)) {
            TrackerHelper.sendPageView("라운지_상품문의", "etc");
        } else {
            TrackerHelper.sendPageView("마켓_상품문의", "etc");
        }

        loadCounselors();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public void loadCounselors() {
        // The list arrives asynchronously through CounselorListCallback, so the pager stays empty
        // until setCounselors runs.
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().getCounselorList(), new CounselorListCallback(this), getSupportFragmentManager());

    }

    /**
     * A static entry point that forwards to the given activity's setupViewPager.
     */
    public static void setCounselors(PrdctInqryActivity context, List<CounselorDTO> counselors) {
        context.setupViewPager(counselors);
    }

    public final void setupViewPager(List<CounselorDTO> counselors) {
        CounselorPagerAdapter adapter = new CounselorPagerAdapter(this, counselors, new InquiryTabListener(this));
        adapter.setData(type, index, title, content, image, scheme);
        // Setting the offscreen limit to the page count keeps every counselor page alive, so with
        // 5 counselors all 5 views stay attached while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        int padding = AppUtils.dpToPx(24);

        // With clipToPadding off, the 24dp side padding lets the neighbouring pages show at the
        // edges, and the 14dp margin separates them.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(padding, 0, padding, 0);
        viewPager.setPageMargin(AppUtils.dpToPx(14));
        viewPager.addOnPageChangeListener(new InquiryPageChangeListener(this));
    }

    public void centerCall(View v) {
        // The weekend check comes first, so no time-of-day check runs on weekends.
        if(RemainingTime.isWeekend(System.currentTimeMillis()) == true) {
            AppUtils.showStyledToast(this, "고객센터 운영시간은 평일 9시~18시 입니다.(점심12시~13시 제외)");
            return;
        }

        int currentTime = getCurrentHhmmss();

        // Only 90000 to 175959 passes, and the lunch gap from 120000 to 125959 is then rejected:
        // 12:30:00 gives 123000 and shows the toast, 08:59:59 gives 85959 and 18:00:00 gives
        // 180000, and both hit the else branch.
        if (currentTime >= 90000 && currentTime <= 175959) {
            if(currentTime > 115959 && currentTime < 130000) {
                AppUtils.showStyledToast(this, "고객센터 운영시간은 평일 9시~18시 입니다.(점심12시~13시 제외)");
                return;
            }
        }
        else {
            AppUtils.showStyledToast(this, "고객센터 운영시간은 평일 9시~18시 입니다.(점심12시~13시 제외)");
            return;
        }

        // Tracking is sent only once the hours check has passed, and only the non-"C" path records
        // the inquiry count.
        if ("C".equals(type)) {
            TrackerHelper.sendClickEvent("라운지_상품문의", "etc", "라운지", "고객센터콜", content);
        } else {
            TrackerHelper.sendClickEvent("마켓_상품문의", "etc", "마켓", "고객센터콜", content);
            saveInquiryCount(index);
        }

        // ACTION_DIAL only opens the dialer with the number filled in, so no call starts without
        // the user.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0800000000")));
    }

    public void finishView(View v) {
        this.finish();
    }

    public void saveInquiryCount(String prdSn) {
        Map<String, String> map = new HashMap<>();

        // The product index from the intent is sent as prdSn, and the response goes to
        // NoOpInquiryCallback.
        map.put("prdSn", prdSn);

        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().saveCounselInqCnt(map), new NoOpInquiryCallback(this));
    }

    /**
     * Unlike centerCall, this has no opening-hours check, so the counsel request is sent at any
     * time.
     */
    public void reqCnsln(View v) {
        if ("C".equals(type)) {
            TrackerHelper.sendClickEvent("라운지_상품문의", "etc", "라운지", "연락대기", content);
        } else {
            TrackerHelper.sendClickEvent("마켓_상품문의", "etc", "마켓", "연락대기", content);
            saveInquiryCount(index);
        }

        // requestCounsel receives both the index and the type, and InquiryCallback handles the
        // reply.
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().requestCounsel(index, type), new InquiryCallback(this));
    }

    public void userCenterView(View v) {

    }

    @Override
    public void onClick(View v) {
        // The event timing wraps the switch, so it is recorded for any clicked view and not only
        // for the close button.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/PrdctInqryActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_close: {
                // The keyboard is hidden before going back.
                AppUtils.hideKeyboard(this);
                onBackPressed();
            }
            break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/PrdctInqryActivity", "onClick");
    }

    @Override
    public void onResume() {
        // The same render timing pattern as onCreate, here around the resume step.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        // Start timing brackets only super.onStart, since this activity adds no work of its own at
        // this step.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

}
