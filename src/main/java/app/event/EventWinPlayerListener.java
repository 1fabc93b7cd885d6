package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventWinActivity;

import e.k.a.a.v;

/**
 * Player fullscreen listener for the winners screen; a() leaves fullscreen, d() enters it.
 */
public class EventWinPlayerListener implements v {

    public final EventWinActivity activity;

    public EventWinPlayerListener(EventWinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        EventWinActivity.setFullScreen(activity, false);
    }

    @Override
    public void d() {
        EventWinActivity.setFullScreen(activity, true);
    }

}
