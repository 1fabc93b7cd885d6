/*
 * Builds a two-tab screen in which each tab is backed by one fragment in a ViewPager. onCreate
 * wires the back button and then calls initTabs. initTabs adds and styles the tabs, attaches an
 * EventTabListener, connects the adapter and pager, selects tab 0, hides the tab strip and posts
 * an EventTabRefreshTask. The static getTabLayout and applyTabStyle let other classes that hold
 * this activity reach the tab layout and styleTab. Each lifecycle step is bracketed by
 * IMQAMpmAgent render calls, and daysBetween is a standalone date helper.
 */
package com.galvetia.parecis.amore.obvora.activity.my.event;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.R;

import app.adapter.TabFragmentAdapter;
import app.event.EventTabListener;
import app.event.EventTabRefreshTask;
import app.event.list.ProgressEventFragment;
import app.event.list.WinEventFragment;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Objects;

public class EventActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Chooses which custom font class styleTab creates for a tab's text view: BOLD or REGULAR.
     */
    public enum TabTextType {BOLD, REGULAR}

    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabFragmentAdapter pagerAdapter;

    @Override
    public void onStart() {
        // The startRender and endRender pair wraps only the super call, so the agent times this
        // lifecycle step alone.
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
        // The CREATED render span stays open until the end of onCreate, so the tab and pager setup
        // in initTabs is counted in it.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_main);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        tabLayout = findViewById(R.id.tab_layout_event);

        //Tab Item 생성
        initTabs();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public final void initTabs() {
        // These titles go to the adapter in the same order as the fragment list further down
        // (progress, then win), so index i names page i.
        ArrayList<String> titleArrayList = new ArrayList<>();
        titleArrayList.add(getResources().getText(R.string.event_menu_progress).toString());
        titleArrayList.add(getResources().getText(R.string.event_menu_win).toString());
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getText(R.string.event_menu_progress)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getText(R.string.event_menu_win)));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Only index 0 gets the bold style, which matches the tab selected further down.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                if (i == 0) {
                    styleTab(tab, TabTextType.BOLD);
                } else {
                    styleTab(tab, TabTextType.REGULAR);
                }
            }
        }

        // The listener receives this activity, so it can use the static getTabLayout and
        // applyTabStyle helpers.
        tabLayout.addOnTabSelectedListener(new EventTabListener(this));

        //Viewpager Adapter 생성 및 세팅
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(ProgressEventFragment.newInstance());
        fragmentArrayList.add(WinEventFragment.newInstance());

        FragmentManager fragmentManager = getSupportFragmentManager();

        //Adapter 연결
        pagerAdapter = new TabFragmentAdapter(fragmentManager, fragmentArrayList, titleArrayList);
        viewPager = findViewById(R.id.pager_event);
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager rebuilds the tab list from the pager adapter, so the tabs and custom
        // views created above are replaced here.
        tabLayout.setupWithViewPager(viewPager);

        // requireNonNull throws if the pager produced no tab at index 0.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();

        // The strip is hidden before a task is posted to this thread's Handler; that task runs
        // only after onCreate has finished.
        tabLayout.setVisibility(View.INVISIBLE);
        new Handler().post(new EventTabRefreshTask(this));

    }

    /**
     * Static accessor for classes that receive the activity and need its tab layout.
     */
    public static TabLayout getTabLayout(EventActivity activity) {
        return activity.tabLayout;
    }

    public static void applyTabStyle(EventActivity activity, TabLayout.Tab tab, TabTextType type) {
        activity.styleTab(tab, type);
    }

    /**
     * Each call makes a new TextView and replaces the tab's custom view with it, so calling it
     * again for the same tab restyles it rather than stacking views.
     */
    public final void styleTab(TabLayout.Tab tab, TabTextType type){
        getApplicationContext().getResources().getDisplayMetrics();

        TextView textView;

        if (type == TabTextType.BOLD) {
            textView = new NotoBoldTextView(this);
        } else {
            textView = new NotoRegularTextView(this);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        tab.setCustomView((View) null);
        tab.setCustomView(textView);
        // A new view has no layout params until setCustomView attaches it to the tab, so these
        // size lines must come after that call.
        textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getColor(R.color.color_000000));
        // The custom view takes over drawing the title, so the tab's own text is copied into it.
        textView.setText(tab.getText());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // startEvent and endEvent, under the same class path and method name, bracket the click
        // handling so the agent can pair them.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/event/EventActivity", "onClick");

        if (v.getId() == R.id.btn_back) {
            finish();
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/event/EventActivity", "onClick");
    }

    /**
     * Returns the absolute number of whole days between two yyyyMMdd strings as text, or "day"
     * when the difference is zero. For example, two dates ten days apart give "10". A
     * ParseException is swallowed, which leaves diffDays at 0, so bad input also returns "day".
     */
    public static String daysBetween(String startDate, String endDate) {

        long diffDays = 0;

        try {
            // 날짜 형식의 패턴 지정
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");

            // String 값을 Date 객체로 변환
            java.util.Date date1 = sdf.parse(startDate);
            java.util.Date date2 = sdf.parse(endDate);

            // 날짜 차이를 계산하기 위해 밀리초 값으로 변환
            long diffMillis = date1.getTime() - date2.getTime();

            // 밀리초 값을 일수로 변환
            diffDays = diffMillis / (24 * 60 * 60 * 1000);

            // 날짜 차이를 양수값으로 반환
            diffDays = Math.abs(diffDays);
            System.out.println("devlog 두 날짜의 날짜 차이: " + diffDays);
        } catch (java.text.ParseException e) {
        }


        return diffDays == 0 ? "day" : String.valueOf(diffDays);
    }

}
