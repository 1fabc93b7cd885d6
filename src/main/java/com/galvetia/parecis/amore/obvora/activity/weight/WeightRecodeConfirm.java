/*
 * Shows weight records in two tabs, week and month, each backed by a fragment in a ViewPager.
 * onCreate only binds views, while setupTabs builds the tabs, fragments and adapter. onResume runs
 * setupTabs on every resume unless the shared static skipNextRefresh flag is set, in which case
 * the flag is cleared and nothing is rebuilt. Tab text is drawn by custom text views: when the
 * tabs are built, the first tab gets bold text and the second regular. A tab listener is handed
 * this activity, and the static styleTab and getTabLayout bridges let it restyle tabs. The tab
 * strip is hidden during setup, and a runnable is posted to run afterwards.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.R;

import app.adapter.TabFragmentAdapter;
import app.weight.listener.WeightRecodeConfirmRunnable;
import app.weight.listener.WeightRecodeConfirmTabListener;
import weight.listener.MonthWeightFragment;
import weight.listener.WeekRecordFragment;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Objects;

public class WeightRecodeConfirm extends AppCompatActivity implements View.OnClickListener {
    public TabLayout tabLayout;
    public TabFragmentAdapter tabPagerAdapter;
    // When set, the next resume skips rebuilding the tabs.
    public static boolean skipNextRefresh = false;
    public ViewPager pager;
    public ImageView backButton;

    public int screenWidth;
    public enum TabTextType {
        BOLD, REGULAR
    }

    // Builds the week/month tabs and binds them to the record pager.
    public final void setupTabs() {
        // Titles and fragments are parallel lists: index 0 is week and index 1 is month, and the
        // adapter receives both in that order.
        ArrayList<String> tabArrayList = new ArrayList<>(2);

        tabArrayList.add(getResources().getText(R.string.weight_record_week_title).toString());
        tabArrayList.add(getResources().getText(R.string.weight_record_month_title).toString());

        final ArrayList<Fragment> fragmentArrayList = new ArrayList<>(2);
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(getResources().getText(R.string.weight_record_week_title));
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getResources().getText(R.string.weight_record_month_title));
        tabLayout.addTab(tab2);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // At build time only index 0 gets the bold view, which matches the tab selected at the end
        // of setup.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                if (i == 0){
                    applyTabStyle(tab, TabTextType.BOLD);
                }else {
                    applyTabStyle(tab, TabTextType.REGULAR);
                }
            }
        }
        // Registered after the initial styling, so the bold/regular setup above does not pass
        // through the listener.
        tabLayout.addOnTabSelectedListener(new WeightRecodeConfirmTabListener(this));
        fragmentArrayList.add(WeekRecordFragment.newInstance());
        fragmentArrayList.add(MonthWeightFragment.newInstance());

        // Each call creates a new adapter and new fragment instances, so every resume that runs
        // setupTabs replaces the pager's content.
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        tabPagerAdapter = new TabFragmentAdapter(fragmentManager, fragmentArrayList, tabArrayList);

        pager = findViewById(R.id.pager_record);
        pager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // requireNonNull throws if the strip has no tab at index 0 after it is linked to the
        // pager.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();

        // The strip is hidden first; the runnable goes onto the main-thread queue and runs only
        // after the current setup pass returns.
        tabLayout.setVisibility(View.INVISIBLE);
        new Handler().post(new WeightRecodeConfirmRunnable(this));

    }

    public void onCreate(Bundle savedInstaceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_weight_recode);

        tabLayout = findViewById(R.id.tab_layout_record);
        pager = findViewById(R.id.pager_record);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // The flag is static, so it is shared by every instance; it suppresses exactly one rebuild
        // and is cleared here.
        if (skipNextRefresh) {
            skipNextRefresh = false;
        } else {
            setupTabs();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightRecodeConfirm", "onClick");
        if (view.getId() == R.id.btn_back) {
            finish();
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightRecodeConfirm", "onClick");
    }

    /**
     * Static bridge that lets outside code such as the tab listener restyle a tab with
     * applyTabStyle.
     */
    public static void styleTab(WeightRecodeConfirm weightRecodeConfirm, TabLayout.Tab tab, TabTextType type) {
        weightRecodeConfirm.applyTabStyle(tab, type);
    }

    public static TabLayout getTabLayout(WeightRecodeConfirm weightRecodeConfirm) {
        return weightRecodeConfirm.tabLayout;
    }

    /**
     * Each call builds a fresh bold or regular text view and makes it the tab's custom view;
     * screenWidth is read again from the display metrics on every call.
     */
    public final void applyTabStyle(TabLayout.Tab tab, TabTextType type) {
        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        TextView textView;
        if (type == WeightRecodeConfirm.TabTextType.BOLD) {
            textView = new NotoBoldTextView(this);
        } else {
            textView = new NotoRegularTextView(this);
        }

        // Clearing the custom view first detaches any view set by an earlier call before the new
        // one goes in.
        tab.setCustomView((View) null);
        tab.setCustomView(textView);

        // A newly built TextView has no layout params until setCustomView attaches it, so these
        // lines must come after that call.
        textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getColor(R.color.color_000000));
        // The text is copied from the tab itself, so the tab must have its text set before it is
        // styled.
        textView.setText(tab.getText());
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

}
