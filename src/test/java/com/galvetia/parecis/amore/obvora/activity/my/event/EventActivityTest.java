/*
 * Tests the event list's two tabs against the server's events. The running tab lists four events;
 * one of them is opened and its join button pressed once, which is stored as a single entry. The
 * winners tab stays empty until the event's announcement flag is set to Y, and after a refresh its
 * one event opens a win dialog.
 */
package com.galvetia.parecis.amore.obvora.activity.my.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.event.list.ProgressEventFragment;
import app.event.list.WinEventFragment;

@RunWith(AppStart.LoopbackRunner.class)
public class EventActivityTest extends MyTestSupport {

    /**
     * Lays the list out 10000 pixels tall so rows far down get view holders;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    private static <T extends View> T row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void runningEventsListFirstAndAnEntryEventIsJoinedOnce() throws Exception {
        EventActivity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        // getItem(0) is the running tab's fragment, and its list fills when the server answers.
        ProgressEventFragment running = (ProgressEventFragment) events.pagerAdapter.getItem(0);
        await(() -> running.getAdapter().getItemCount() == 4);
        assertEquals("예정", ((TextView) row(running.recyclerView, 3, R.id.event_date)).getText().toString());
        row(running.recyclerView, 1, R.id.event_layout).performClick();
        // getNextStartedActivity is read right after the click, so the detail screen must be
        // started without waiting on a call.
        EventProgressActivity detail = open(EventProgressActivity.class, shadowOf(events).getNextStartedActivity());
        await(() -> "신제품 체험단 모집".equals(detail.eventTitleView.getText().toString()));
        assertEquals(detail.getString(R.string.event_progress_btn), detail.progressButtonText.getText().toString());

        detail.progressButtonCard.performClick();
        // The join is sent to the server, and the button text changes only after the server
        // answers.
        await(() -> detail.getString(R.string.event_progress_btn_ok).equals(detail.progressButtonText.getText().toString()));
        assertEquals(1, server.list("eventEntries").size());
        // The one entry is for event 2, the event in the row at position 1.
        assertEquals(2, server.list("eventEntries").get(0).getAsJsonObject().get("evntSn").getAsInt());
    }

    @Test
    public void announcedEventTellsTheMemberTheyWon() throws Exception {
        // Before the announcement the tab is empty; once it is out, a refresh lists the winners.
        server.find("events", "evntSn", "3").addProperty("pzwrAncDspyYn", "N");
        EventActivity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        // Selecting tab 1 shows the winners fragment before the test takes it from the adapter.
        events.tabLayout.getTabAt(1).select();
        WinEventFragment won = (WinEventFragment) events.pagerAdapter.getItem(1);
        await(() -> won.emptyView.getVisibility() == View.VISIBLE);
        server.find("events", "evntSn", "3").addProperty("pzwrAncDspyYn", "Y");
        // onRefresh loads again, now with the flag set to Y.
        won.onRefresh();
        await(() -> won.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, won.recyclerView.getVisibility());
        row(won.recyclerView, 0, R.id.event_layout).performClick();

        EventWinActivity detail = open(EventWinActivity.class, shadowOf(events).getNextStartedActivity());
        await(() -> "겨울 사은 이벤트".equals(detail.titleText.getText().toString()));
        detail.winButton.performClick();
        // dialog() skips the loading animation, and texts() joins every line of the dialog, so the
        // message is found wherever it sits.
        assertTrue(texts(await(() -> dialog(detail))).contains("축하합니다! 당첨되었습니다!"));
    }
}
