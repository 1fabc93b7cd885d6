package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;

import e.k.a.a.j_2;
import e.k.a.a.w;

/**
 * Player initialization hook; registers the event listener that loads videoId when ready.
 */
public class EventProgressPlayerInit implements w {

    public final EventProgressActivity activity;
    public final String videoId;

    public EventProgressPlayerInit(EventProgressActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void a(j_2 youTubePlayer) {
        // The listener keeps this object to read videoId later in onReady.
        youTubePlayer.a(new EventProgressPlayerEvents(this, youTubePlayer));
    }

}
