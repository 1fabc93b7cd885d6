/*
 * Builds a four-tab FAQ screen: onCreate inflates the layout, wires the back button, then calls
 * setupTabsAndPager. That method adds and styles the tabs, fills one combined list and three
 * section lists with pairs of strings read from faq_main_menu_* and faq_sub_menu_* resources, and
 * gives one fragment per list to a pager adapter that is bound to the tab strip. applyTabTextStyle
 * replaces a tab's label with a custom bold or regular text view. The static styleTab and
 * getTabLayout let any object holding the activity reach that styling and the tab strip. Lifecycle
 * callbacks and the click handler are each wrapped in matching start and end calls to
 * IMQAMpmAgent.
 */
package com.galvetia.parecis.amore.obvora.activity.my.usercenter;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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
import app.usercenter.question.adapter.StringPair;
import app.faq.FaqListFragment;
import app.faq.FaqTwoListFragment;
import app.faq.FaqOneListFragment;
import app.faq.FaqThreeListFragment;
import app.ui.usercenter.FaqScrollRunnable;
import app.ui.usercenter.FaqTabListener;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own click listener; only the back button is registered with it, in onCreate.
 */
public class FAQActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public TabLayout tabLayout;
    /**
     * Built in setupTabsAndPager and set on viewPager; it receives the four fragments and the four
     * tab titles in matching order.
     */
    public TabFragmentAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Holds all 21 pairs in order: section 1 (9), then section 2 (7), then section 3 (5). Its
     * StringPair objects are separate instances from those in the section lists, even though their
     * strings match.
     */
    public List<StringPair> allItems;
    /**
     * Nine pairs read from the 1_1 to 1_8 resources, then 1_11.
     */
    public List<StringPair> section1Items;
    /**
     * Seven pairs read from the 2_1 to 2_7 resources.
     */
    public List<StringPair> section2Items;
    /**
     * Five pairs read from the 3_1 to 3_5 resources.
     */
    public List<StringPair> section3Items;

    /**
     * Scratch reference reused while the lists are filled. After setupTabsAndPager returns, it
     * points at the last pair added to section3Items, the 3_5 entry.
     */
    public StringPair currentItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing for the CREATED phase starts before super.onCreate and ends after
        // setupTabsAndPager. The measured span therefore covers layout inflation and the whole tab
        // and pager build.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look views up in this inflated
        // layout.
        setContentView(R.layout.activity_faq);

        // Reports a page view through TrackerHelper with a fixed page label and the category
        // "etc".
        TrackerHelper.sendPageView("\uace0\uac1d\uc13c\ud130_FAQ", "etc");


        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        // Must be assigned before setupTabsAndPager, which uses tabLayout from its first tab call
        // onward.
        tabLayout = findViewById(R.id.tab_layout_clover);
        setupTabsAndPager();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onClick(View v) {
        // The event is keyed by this class's slash-separated path and the method name. The
        // endEvent after the check closes it on every click, whether or not the back button was
        // the source.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/FAQActivity", "onClick");
        final int id = v.getId();
        // The back button is the only view using this listener, so this is the one branch; finish
        // closes the screen.
        if (id == R.id.btn_back) {
            finish();
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/usercenter/FAQActivity", "onClick");
    }

    @Override
    public void onResume() {
        // Same start and end bracket as onCreate, here for the RESUMED phase.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        // Same start and end bracket as onCreate, here for the STARTED phase.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The order of steps matters. Tabs are added and styled, then the selection listener is
     * attached, then the lists and fragments are built. Only after that is the pager bound to the
     * tab strip and the first tab selected.
     */
    public final void setupTabsAndPager() {
        // Titles in tab order are list_1, list_4, list_2, list_3. Title i goes with fragment i in
        // the fragments list below, so reordering one list without the other puts the wrong title
        // on a page.
        final ArrayList<String> tabTitles = new ArrayList<String>();
        tabTitles.add(getResources().getText(R.string.faq_menu_list_1).toString());
        tabTitles.add(getResources().getText(R.string.faq_menu_list_4).toString());
        tabTitles.add(getResources().getText(R.string.faq_menu_list_2).toString());
        tabTitles.add(getResources().getText(R.string.faq_menu_list_3).toString());

        // Tabs are added in the same order as tabTitles; each newTab call yields a fresh Tab,
        // which is filled in and then attached.
        TabLayout.Tab currTabMenu = tabLayout.newTab();
        currTabMenu.setText(getResources().getText(R.string.faq_menu_list_1));
        tabLayout.addTab(currTabMenu);

        currTabMenu = tabLayout.newTab();
        currTabMenu.setText(getResources().getText(R.string.faq_menu_list_4));
        tabLayout.addTab(currTabMenu);

        currTabMenu = tabLayout.newTab();
        currTabMenu.setText(getResources().getText(R.string.faq_menu_list_2));
        tabLayout.addTab(currTabMenu);

        currTabMenu = tabLayout.newTab();
        currTabMenu.setText(getResources().getText(R.string.faq_menu_list_3));
        tabLayout.addTab(currTabMenu);
        // scrollable tab mode
        tabLayout.setTabMode(0);


        TabLayout.Tab tab = null;

        // Styles each tab by position: index 0 gets the bold label and indexes 1 to 3 get the
        // regular one, so four tabs give one bold call and three regular calls. The null check
        // covers getTabAt returning null for an index outside the tab range.
        int tabCount = tabLayout.getTabCount();
        for(int i = 0; i < tabCount; i++) {
            tab = tabLayout.getTabAt(i);
            if (tab != null) {
                if (i == 0) {
                    applyTabTextStyle(tab,TabTextType.BOLD);
                } else {
                    applyTabTextStyle(tab,TabTextType.REGULAR);
                }
            }
        }

        // Attached only after the tabs exist, so the automatic selection of the first tab when it
        // was added is not reported to this listener.
        tabLayout.addOnTabSelectedListener(new FaqTabListener(this));

        // All four lists are created anew on each call, so a second call starts from empty lists
        // rather than appending to old ones.
        allItems = new ArrayList<>();
        section1Items = new ArrayList<>();
        section2Items = new ArrayList<>();
        section3Items = new ArrayList<>();

        final ArrayList<Fragment> fragments = new ArrayList<>();

        // Each block makes a new StringPair, sets first from a faq_main_menu resource and second
        // from the faq_sub_menu resource with the same suffix, trims leading and trailing
        // whitespace from both, and appends the pair. A new instance per entry is required:
        // reusing one object would leave every list slot showing the last strings set.
        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_1).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_1).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_2).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_2).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_3).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_3).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_4).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_4).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_5).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_5).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_6).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_6).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_7).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_7).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_8).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_8).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        // The first section jumps from 1_8 to 1_11; no 1_9 or 1_10 resources are read here.
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_11).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_11).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_1).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_1).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_2).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_2).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_3).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_3).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_4).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_4).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_5).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_5).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_6).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_6).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_7).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_7).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_1).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_1).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_2).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_2).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_3).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_3).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_4).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_4).toString().trim());
        allItems.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_5).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_5).toString().trim());
        allItems.add(currentItem);

        //***** sub menu items
        currentItem = new StringPair();
        // The section lists repeat the same resource reads with fresh StringPair objects. Changing
        // a pair in a section list therefore leaves the matching entry in allItems unchanged.
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_1).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_1).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_2).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_2).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_3).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_3).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_4).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_4).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_5).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_5).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_6).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_6).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_7).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_7).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_8).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_8).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_1_11).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_1_11).toString().trim());
        section1Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_1).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_1).toString().trim());
        section2Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_2).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_2).toString().trim());
        section2Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_3).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_3).toString().trim());
        section2Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_4).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_4).toString().trim());
        section2Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_5).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_5).toString().trim());
        section2Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_6).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_6).toString().trim());
        section2Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_2_7).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_2_7).toString().trim());
        section2Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_1).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_1).toString().trim());
        section3Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_2).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_2).toString().trim());
        section3Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_3).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_3).toString().trim());
        section3Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_4).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_4).toString().trim());
        section3Items.add(currentItem);

        currentItem = new StringPair();
        currentItem.setFirst(getResources().getText(R.string.faq_main_menu_3_5).toString().trim());
        currentItem.setSecond(getResources().getText(R.string.faq_sub_menu_3_5).toString().trim());
        section3Items.add(currentItem);

        //******** one fragment per tab
        fragments.add(FaqListFragment.newInstance(allItems));
        // Each fragment is paired with the title at the same position: the combined list under
        // list_1, section 1 under list_4, section 2 under list_2 and section 3 under list_3.
        fragments.add(FaqOneListFragment.newInstance(section1Items));
        fragments.add(FaqTwoListFragment.newInstance(section2Items));
        fragments.add(FaqThreeListFragment.newInstance(section3Items));

        // The activity's own support fragment manager is passed in, so the pager's fragments are
        // managed by this activity.
        final FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new TabFragmentAdapter(fm, fragments, tabTitles);

        viewPager = (ViewPager) findViewById(R.id.pager_faq);
        // The adapter is set before setupWithViewPager, which builds the tab strip from the
        // adapter's pages and keeps the selected tab and the page position in step.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // requireNonNull throws NullPointerException if there is no tab at index 0, for example
        // when the adapter reports no pages. Selecting tab 0 makes the first page current.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        // The strip is hidden here. FaqScrollRunnable, built with this activity, is posted to the
        // main thread's queue and runs after onCreate has returned. No code in this class sets the
        // strip visible again.
        tabLayout.setVisibility(View.INVISIBLE);
        new Handler().post(new FaqScrollRunnable(this));

    }

    /**
     * Static forwarder that takes the activity as a parameter, so outside code holding an
     * FAQActivity can apply the same tab styling.
     */
    public static void styleTab(FAQActivity faqActivity, TabLayout.Tab tab, TabTextType tabTextType) {
        faqActivity.applyTabTextStyle(tab, tabTextType);
    }

    public static TabLayout getTabLayout(FAQActivity faqActivity) {
        // Returns the field directly; it is null until onCreate has run its findViewById.
        return faqActivity.tabLayout;
    }

    /**
     * Selects which custom text view class applyTabTextStyle builds.
     */
    public enum TabTextType {
        BOLD,
        REGULAR
    }

    /**
     * Builds a new label view on every call, so calling it again for the same tab swaps in a fresh
     * view instead of restyling the old one.
     */
    public final void applyTabTextStyle(TabLayout.Tab tab, TabTextType tabTextType) {
        final Context context = getApplicationContext();
        final DisplayMetrics metrics = context.getResources()
                .getDisplayMetrics();

        TextView tabText;
        // Any value other than BOLD, including null, takes the regular branch.
        if (tabTextType == TabTextType.BOLD) {
            tabText = new NotoBoldTextView(this);
        } else {
            tabText = new NotoRegularTextView(this);
        }

        // Size 15 is in density-independent units, so the label keeps the same physical size
        // across screen densities.
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        // Clearing the custom view first removes any label set by an earlier call before the new
        // one is attached.
        tab.setCustomView((View) null);
        tab.setCustomView(tabText);

        // getLayoutParams is read only after tab.setCustomView(tabText) has attached the view; before that it
        // returns null and the width and height assignments would throw.
        final ViewGroup.LayoutParams layoutParams
                = tabText.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabText.setGravity(Gravity.CENTER);
        // Bold and regular labels share the same color resource; only the view class differs
        // between them.
        tabText.setTextColor(getColor(R.color.color_000000));
        // The label text is copied from the tab itself, so the custom view shows the tab's title
        // as it is at the time of this call.
        tabText.setText(tab.getText());
    }
}
