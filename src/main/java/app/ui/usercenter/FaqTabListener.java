/*
 * Styles FAQ tabs as the selection changes through FAQActivity.styleTab: the newly selected tab is
 * drawn bold and the tab losing selection regular. Reselecting the current tab does nothing.
 */
package app.ui.usercenter;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.activity.my.usercenter.FAQActivity;

public class FaqTabListener implements TabLayout.OnTabSelectedListener {
    private final FAQActivity activity;

    public FaqTabListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FAQActivity.styleTab(activity, tab, FAQActivity.TabTextType.BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        FAQActivity.styleTab(activity, tab, FAQActivity.TabTextType.REGULAR);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
