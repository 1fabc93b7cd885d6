/*
 * Shows the member's monthly and cumulative ranking summary above two ranking tabs. onCreate finds
 * the header views, shows a loading dialog and enqueues the monthly ranking request with a
 * RankingCallback. bindRanking fills the header from the response, dismisses the dialog and only
 * then calls setupTabs, so the tabs and pager are built after data has arrived. setupTabs adds two
 * styled tabs, attaches a pager holding the monthly and cumulative fragments, and hides the tab
 * strip before posting a RankingTopRevealRunnable.
 */
package com.galvetia.parecis.amore.obvora.activity.guide;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RankingResponse;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RegmonthlyrankingVO;

import app.adapter.TabFragmentAdapter;
import app.dialog.DialogHelper;
import app.ranking.callbacks.RankingCallback;
import app.ranking.callbacks.RankingTabSelectListener;
import app.ranking.callbacks.RankingTopRevealRunnable;
import app.ranking.top.RankingTopFragment;
import app.ranking.top.MonthlyRankingTopFragment;
import app.util.AppUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The activity is its own click listener; onClick handles only the back button.
 */
public class RankingTopActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabFragmentAdapter pagerAdapter;

    /** 내 프로필 **/
    public CircleImageView profileImage;
    public NotoMediumTextView nickname;
    public NotoBoldTextView fourWeekRanking;
    public NotoBoldTextView accumulateRanking;

    public NotoRegularTextView fourWeekRankingUpDown;
    public NotoRegularTextView accumulateRankingUpDown;
    public ImageView fourWeekRankingUpDownImg;
    public ImageView accumulateRankingUpDownImg;

    /**
     * Display width in pixels, read again from the display metrics on every applyTabStyle call and
     * only stored here.
     */
    public int screenWidth;
    /**
     * Inner response unwrapped in bindRanking; null until a request result has been bound.
     */
    public RankingResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startRender and endRender bracket each lifecycle method so the monitoring agent times
        // that phase, here including layout inflation.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_top);

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout_clover);

        profileImage = (CircleImageView) findViewById(R.id.my_profile_imge);

        fourWeekRanking = (NotoBoldTextView) findViewById(R.id.four_week_ranking);
        accumulateRanking = (NotoBoldTextView) findViewById(R.id.accumulate_ranking);

        fourWeekRankingUpDownImg = (ImageView) findViewById(R.id.four_week_ranking_updown_img);
        accumulateRankingUpDownImg = (ImageView) findViewById(R.id.accumulate_ranking_updown_img);

        fourWeekRankingUpDown = (NotoRegularTextView) findViewById(R.id.four_week_ranking_updown);
        accumulateRankingUpDown = (NotoRegularTextView) findViewById(R.id.accumulate_ranking_updown);

        nickname = (NotoMediumTextView) findViewById(R.id.my_nickname);

        // The loading dialog stays up until bindRanking dismisses it; the views above are looked
        // up first because bindRanking writes into them.
        DialogHelper.showDialogById(getSupportFragmentManager(), R.drawable.animation_loading);
        requestMonthlyRanking();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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


    /**
     * 응답 메시지 바인딩
     *
     * @param response
     */
    public final void bindRanking(RegmonthlyrankingVO response) {

        // Every read below goes through the unwrapped payload, so both the monthly and the
        // cumulative DTO must be present.
        this.response = response.getResponse();
        // 프로필 - 닉네임
        nickname.setText(this.response.getMonthlyRankingDTO().getMbrNicNm());

        // 프로필 - 프로필 이미지
        if (this.response.getMonthlyRankingDTO().getImgGrpId() != null && this.response.getMonthlyRankingDTO().getImgGrpId().length() > 0) {
            // Glide uses the image group id as the image source and shows the big profile
            // placeholder while loading; a null or empty id uses the default icon instead.
            com.bumptech.glide.Glide.with(this).load(this.response.getMonthlyRankingDTO().getImgGrpId()).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.profileimg_big)).into(this.profileImage);
        } else {
            profileImage.setBackground(getDrawable(R.mipmap.icon_profile_default));
        }


        // Changes default to 0, so a null or empty fluctuation string counts as unchanged; a
        // present string must parse as an integer, for example "5" gives 5 and "-3" gives -3.
        int montly = 0;
        int cum = 0;

        if (this.response.getMonthlyRankingDTO().getRankFluctuation() != null && this.response.getMonthlyRankingDTO().getRankFluctuation().length() > 0) {
            montly = Integer.parseInt(this.response.getMonthlyRankingDTO().getRankFluctuation());
        }
        if (this.response.getCumulativeRankingDTO().getRankFluctuation() != null && this.response.getCumulativeRankingDTO().getRankFluctuation().length() > 0) {
            cum = Integer.parseInt(this.response.getCumulativeRankingDTO().getRankFluctuation());
        }

        // The sign picks the indicator: positive shows the rise icon, negative the drop icon, and
        // zero hides the image with GONE so it takes no space.
        if (montly > 0) {
            fourWeekRankingUpDownImg.setBackground(getResources().getDrawable(R.mipmap.icon_rise_02));
        } else if (montly < 0) {
            fourWeekRankingUpDownImg.setBackground(getResources().getDrawable(R.mipmap.icon_drop_02));
        } else {
            fourWeekRankingUpDownImg.setVisibility(View.GONE);
        }

        if (cum > 0) {
            accumulateRankingUpDownImg.setBackground(getResources().getDrawable(R.mipmap.icon_rise_02));
        } else if (cum < 0) {
            accumulateRankingUpDownImg.setBackground(getResources().getDrawable(R.mipmap.icon_drop_02));
        } else {
            accumulateRankingUpDownImg.setVisibility(View.GONE);
        }

        // Ranks are parsed, formatted by AppUtils.formatNumber and given the " 위" suffix; clvrRnk
        // has no empty check here, so it must be a numeric string.
        fourWeekRanking.setText(AppUtils.formatNumber(Integer.parseInt(this.response.getMonthlyRankingDTO().getClvrRnk())) + " 위");
        accumulateRanking.setText(AppUtils.formatNumber(Integer.parseInt(this.response.getCumulativeRankingDTO().getClvrRnk())) + " 위");

        // A rank and ratio both equal to "0" show NEW; otherwise a zero change shows "-" and any
        // other change shows its magnitude, with the direction carried by the icon. Example: "-3"
        // gives the drop icon and the text "3".
        if (this.response.getMonthlyRankingDTO().getClvrRnk().equals("0") && this.response.getMonthlyRankingDTO().getClvrRnkRat().equals("0")) {
            fourWeekRankingUpDown.setText("NEW");
        } else {
            if (montly == 0) {
                fourWeekRankingUpDown.setText("-");
            } else {
                fourWeekRankingUpDown.setText(AppUtils.formatNumber(Math.abs(montly)));
            }
        }

        // This test reads the cumulative DTO, so the cumulative NEW label follows the cumulative
        // rank and ratio.
        if (this.response.getCumulativeRankingDTO().getClvrRnk().equals("0") && this.response.getCumulativeRankingDTO().getClvrRnkRat().equals("0")) {
            accumulateRankingUpDown.setText("NEW");
        } else {
            if (cum == 0) {
                accumulateRankingUpDown.setText("-");
            } else {
                accumulateRankingUpDown.setText(AppUtils.formatNumber(Math.abs(cum)));
            }
        }


        // The dialog closes only after every header view is filled, and setupTabs runs once for
        // each call to this method.
        DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
        setupTabs();
    }

    /**
     * Chooses which custom text view class applyTabStyle creates for a tab label.
     */
    public enum TabTextType {
        BOLD,
        REGULAR
    }
    /**
     * 탭 설정
     */
    public final void setupTabs() {

        // Adapter titles, in the same order as the tabs added below and the fragments in
        // tabFragments: index 0 monthly, index 1 cumulative.
        final ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getText(R.string.guide_100_month).toString());
        tabTitles.add(getResources().getText(R.string.guide_100_accumulate).toString());

        TabLayout.Tab tab = this.tabLayout.newTab();
        tab.setText(getResources().getText(R.string.guide_100_month));
        this.tabLayout.addTab(tab);
        tab = this.tabLayout.newTab();
        tab.setText(getResources().getText(R.string.guide_100_accumulate));
        this.tabLayout.addTab(tab);

        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The first tab starts bold and the rest regular; RankingTabSelectListener receives this
        // activity for later selection changes.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tt = this.tabLayout.getTabAt(i);
            if (tt != null) {
                if (i == 0) {
                    applyTabStyle(tt, TabTextType.BOLD);
                } else {
                    applyTabStyle(tt, TabTextType.REGULAR);
                }
            }
        }

        this.tabLayout.addOnTabSelectedListener(new RankingTabSelectListener(this));

        // Fragment order must match tabTitles so each page's title lines up with its content.
        final ArrayList<Fragment> tabFragments = new ArrayList<>();
        tabFragments.add(MonthlyRankingTopFragment.newInstance());
        tabFragments.add(RankingTopFragment.newInstance());


        final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        this.pagerAdapter = new TabFragmentAdapter(fm, tabFragments, tabTitles);

        this.viewPager = (ViewPager) findViewById(R.id.pager_rank);
        this.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager links tab selection and page swipes in both directions.
        this.tabLayout.setupWithViewPager(this.viewPager);

        // Tab 0 is selected explicitly, and requireNonNull throws if the layout has no tabs. The
        // strip is then made INVISIBLE, which keeps its space in the layout. The runnable posted
        // next runs on a later turn of this thread's message queue, after the current work
        // completes.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        tabLayout.setVisibility(View.INVISIBLE);

        new Handler().post(new RankingTopRevealRunnable(this));
    }


    /**
     * 탭 스타일 설정하기
     *
     * @param tab
     * @param textType
     */
    public final void applyTabStyle(TabLayout.Tab tab, TabTextType textType) {
        screenWidth = this.getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        TextView tabNameTextView = null;

        if (textType == TabTextType.BOLD) {
            tabNameTextView = new NotoBoldTextView(this);
        } else {
            tabNameTextView = new NotoRegularTextView(this);
        }

        // Clearing the custom view before setting the new one means restyling a tab replaces its
        // label view.
        tab.setCustomView((View) null);
        tab.setCustomView(tabNameTextView);

        // Layout params exist only once setCustomView has attached the view, so sizing must come
        // after that call.
        tabNameTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabNameTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabNameTextView.setGravity(Gravity.CENTER);

        tabNameTextView.setTextColor(getColor(R.color.color_000000));
        // The label text is copied from the tab, so the tab's text must be set before it is
        // styled.
        tabNameTextView.setText(tab.getText());
    }


    /**
     * 랭킹 정보 가져오기
     */
    public final void requestMonthlyRanking() {
        // Enqueues the call asynchronously; the result goes to a RankingCallback holding this
        // activity and is not returned here.
        new AsyncCall<RegmonthlyrankingVO>().enqueue(NetworkModule.beautyQAPI().monthlyranking(), new RankingCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/guide/RankingTopActivity","onClick");
        final int id = view.getId();

        // Other ids do nothing between startEvent and endEvent, which bracket the handler under
        // this class path and method name.
        if (id == R.id.btn_back) {
            finish();
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/guide/RankingTopActivity","onClick");
    }
}
