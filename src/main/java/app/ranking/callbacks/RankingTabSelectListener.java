/*
 * Keeps tab text weight in step with selection on the ranking screen. Through applyTabStyle, the
 * selected tab becomes bold and the previously selected one regular; reselection leaves the style
 * unchanged.
 */
package app.ranking.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.activity.guide.RankingTopActivity;

public class RankingTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final RankingTopActivity activity;

    public RankingTabSelectListener(RankingTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.applyTabStyle(tab, RankingTopActivity.TabTextType.BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.applyTabStyle(tab, RankingTopActivity.TabTextType.REGULAR);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
