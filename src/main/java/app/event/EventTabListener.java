/*
 * Styles the event screen's tabs and reports page views. The selected tab's text turns bold and
 * the unselected tab's text turns regular. Each selection sends a tracker page view named after
 * the chosen tab. Reselecting a tab does nothing.
 */
package app.event;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventActivity;

import app.util.TrackerHelper;

public class EventTabListener implements TabLayout.OnTabSelectedListener {

    public final EventActivity activity;

    public EventTabListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { EventActivity.applyTabStyle(activity, tab, EventActivity.TabTextType.REGULAR); }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        EventActivity.applyTabStyle(activity, tab, EventActivity.TabTextType.BOLD);
        TextView tabv = (TextView) tab.getCustomView();

        // Tabs are told apart by comparing the custom TextView's label with the progress-menu
        // string. Any other label is tracked as the winners page.
        if (activity.getResources().getText(R.string.event_menu_progress).toString().equals(tabv.getText().toString())) {
            TrackerHelper.sendPageView("마이메인_진행중인이벤트", "event");

        } else {
            TrackerHelper.sendPageView("마이메인_당첨자발표", "event");
        }
    }

}
