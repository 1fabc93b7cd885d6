/*
 * Handles a click on a winner row. It reports the click with the event name through TrackerHelper,
 * then builds an Intent for EventWinActivity carrying the event id as "eventID". The Intent is
 * stored on the fragment through setLaunchIntent and started from the fragment.
 */
package app.event.list;

import android.content.Intent;

import app.curation.adapter.WinEventAdapter;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventWinActivity;

/**
 * Opens the winner detail on row click.
 */
public class WinItemClickHandler implements WinEventAdapter.WinEventListener {

    public final WinEventFragment fragment;

    public WinItemClickHandler(WinEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventClick(int position, String eventId, String eventName) {
        TrackerHelper.sendClickEvent("마이메인_당첨자발표", "etc", "이벤트", "접근", eventName);
        fragment.setLaunchIntent(new Intent(fragment.getActivity(), EventWinActivity.class));
        fragment.getLaunchIntent().putExtra("eventID", eventId);
        fragment.startActivity(fragment.getLaunchIntent());
    }

}
