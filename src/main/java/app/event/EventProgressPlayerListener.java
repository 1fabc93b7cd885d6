package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;

import e.k.a.a.v;

/**
 * Player fullscreen listener; a() leaves fullscreen, d() enters it.
 */
public class EventProgressPlayerListener implements v {

    public final EventProgressActivity activity;

    public EventProgressPlayerListener(EventProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        EventProgressActivity.setFullscreen(activity, false);
    }

    @Override
    public void d() {
        EventProgressActivity.setFullscreen(activity, true);
    }

}
