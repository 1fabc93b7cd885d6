/*
 * Opens the detail screen for a clicked feed row. It reports the click with the event name through
 * TrackerHelper, then builds an Intent for EventProgressActivity with the event id under
 * "eventID". The Intent is stored on the fragment and started from the fragment.
 */
package app.event.list;

import android.content.Intent;

import app.curation.adapter.ProgressEventAdapter;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;

/**
 * Opens the progressing-event detail on row click.
 */
public class ProgressItemClickHandler implements ProgressEventAdapter.ProgressEventListener {

    public final ProgressEventFragment fragment;

    public ProgressItemClickHandler(ProgressEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventClick(int position, String eventId, String eventName) {
        TrackerHelper.sendClickEvent("마이메인_진행중인이벤트", "etc", "이벤트", "접근", eventName);
        fragment.setLaunchIntent(new Intent(fragment.getActivity(), EventProgressActivity.class));
        fragment.getLaunchIntent().putExtra("eventID", eventId);
        fragment.startActivity(fragment.getLaunchIntent());
    }

}
