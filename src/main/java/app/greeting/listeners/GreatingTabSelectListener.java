/*
 * Keeps tab text weight in step with selection on the main greeting screen. Through the activity's
 * styleTab, the newly selected tab becomes bold and the tab losing selection becomes regular.
 */
package app.greeting.listeners;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingMainActivity;

public final class GreatingTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final GreatingMainActivity activity;

    public GreatingTabSelectListener(GreatingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.styleTab(tab, GreatingMainActivity.TabTextType.BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.styleTab(tab, GreatingMainActivity.TabTextType.REGULAR);
    }

    /**
     * A reselected tab is already bold, so nothing needs to change.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // No Operation
    }
}
