/*
 * A Runnable that scrolls the event screen's tab strip back to tab 0 with offset 0, updating the
 * selected indicator, and then makes the tab layout visible.
 */
package app.event;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventActivity;

public class EventTabRefreshTask implements Runnable {

    public final EventActivity activity;

    public EventTabRefreshTask(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventActivity.getTabLayout(activity).setScrollPosition(0, 0f, true);
        EventActivity.getTabLayout(activity).setVisibility(View.VISIBLE);
    }
}
