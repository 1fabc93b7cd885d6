/*
 * Hosts the one-to-one inquiry screen as two tabs in a ViewPager: one with the form to write an
 * inquiry and one with the history of past inquiries. setupViews builds and styles the tabs, pairs
 * them with the two fragments and selects the first. Listeners shown only by name handle tab and
 * page changes, and a posted runnable runs once the current layout pass is done. showDetail sets
 * pendingRefresh. The next onResume then reloads the history and closes the form, so the screen is
 * fresh after returning from the detail view.
 */
package com.galvetia.parecis.amore.obvora.activity.my.usercenter;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventActivity;

import app.adapter.TabFragmentAdapter;
import app.my.main.QuestionFragment;
import app.my.main.QuestionHistoryFragment;
import app.ui.usercenter.QuestionPageListener;
import app.ui.usercenter.QuestionScrollRunnable;
import app.ui.usercenter.QuestionTabListener;
import app.util.AppUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Objects;

public class QuestionActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabFragmentAdapter pagerAdapter;
    public QuestionFragment inquiryFragment;
    public QuestionHistoryFragment historyFragment;
    /**
     * Set by showDetail and cleared in onResume, so the reload runs once per showDetail call.
     */
    public boolean pendingRefresh;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the inquiry fragment; the history fragment never receives
        // them.
        this.inquiryFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/QuestionActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/QuestionActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout_event);
        this.setupViews();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // Clearing the flag before acting makes sure a later resume does not reload again. The
        // history tab refreshes and the inquiry form is closed.
        if(this.pendingRefresh){
            this.pendingRefresh = false;
            this.historyFragment.onRefresh();
            this.inquiryFragment.close();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * Tab i matches fragment i: index 0 is the inquiry form and index 1 the history. The same
     * tabTags list also gives the pager adapter its titles.
     */
    public final void setupViews() {
        String[] tags = new String[]{"문의하기", "문의내역"};

        ArrayList<String> tabTags = new ArrayList<>();
        tabTags.add(tags[0]);
        tabTags.add(tags[1]);

        TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setText(tabTags.get(0));
        tabLayout.addTab(tab0);

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(tabTags.get(1));
        tabLayout.addTab(tab1);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabItem = tabLayout.getTabAt(i);

            if (tabItem != null) {

                // Only the first tab starts bold, matching the tab selected at the end of this
                // method.
                if (i == 0) {
                    applyTabStyle(tabItem, EventActivity.TabTextType.BOLD);
                } else {
                    applyTabStyle(tabItem, EventActivity.TabTextType.REGULAR);
                }
            }
        }

        tabLayout.addOnTabSelectedListener(new QuestionTabListener(this));

        inquiryFragment = QuestionFragment.newInstance();
        historyFragment = QuestionHistoryFragment.newInstance();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(inquiryFragment);
        fragments.add(historyFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragments are added in the same order as the tab labels, which keeps
        // setCurrentItem(1) in showDetail pointing at the history.
        pagerAdapter = new TabFragmentAdapter(fragmentManager, fragments, tabTags);

        viewPager = (ViewPager) findViewById(R.id.pager_event);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new QuestionPageListener(this));
        tabLayout.setupWithViewPager(viewPager);
        // requireNonNull throws if the tab list is empty after setupWithViewPager, instead of
        // failing later on a null tab.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        // The tab bar stays invisible for now; the runnable posted on this thread's handler runs
        // only after onCreate returns.
        tabLayout.setVisibility(View.INVISIBLE);
        new Handler().post(new QuestionScrollRunnable(this));
    }

    /**
     * Gives a tab a 15dp, centered, black text view, bold or regular by textType, with the tab's
     * own text.
     */
    public final void applyTabStyle(TabLayout.Tab tabItem, EventActivity.TabTextType textType) {
        this.getApplicationContext().getResources().getDisplayMetrics();

        TextView textView;

        if (textType == EventActivity.TabTextType.BOLD) {
            textView = new NotoBoldTextView(this);
        } else {
            textView = new NotoRegularTextView(this);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        // Replace the tab's default view with the styled text view
        tabItem.setCustomView((View) null);
        tabItem.setCustomView(textView);

        // Layout params exist only once setCustomView has added the view to the tab, so these
        // lines must stay after it.
        textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(this.getColor(R.color.color_000000));
        textView.setText(tabItem.getText());
    }

    /**
     * Any call, even with an empty timestamp, schedules the refresh of both tabs. The detail
     * screen opens only for a non-empty timestamp, as a new task. The pager then switches to the
     * history tab.
     */
    public void showDetail(String qustRegTsp) {
        // Both tabs are reloaded on the next resume
        this.pendingRefresh = true;

        if(!TextUtils.isEmpty(qustRegTsp)){
            Intent intent = new Intent(this, QuestionDetailActivity.class);
            intent.putExtra("KEY_QUSTREGTSP", qustRegTsp);
            AppUtils.startActivityNewTask(this, intent);
        }

        this.viewPager.setCurrentItem(1);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
