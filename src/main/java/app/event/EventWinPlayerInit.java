package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventWinActivity;

import e.k.a.a.j_2;
import e.k.a.a.w;

/**
 * Player initialization hook; registers the listener that loads videoId on ready.
 */
public class EventWinPlayerInit implements w {

    public final EventWinActivity activity;
    public final String videoId;

    public EventWinPlayerInit(EventWinActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void a(j_2 youTubePlayer) {
        youTubePlayer.a(new EventWinPlayerEvents(this, youTubePlayer));
    }

}
