/*
 * When the player on the event progress screen finishes initializing, attaches an event listener
 * that will load the video. The video id is fixed at construction, and that listener reads it
 * later through its owner field.
 */
package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;

public class EventProgressPlayerInit implements YouTubePlayerInitListener {

    public final EventProgressActivity activity;
    public final String videoId;

    public EventProgressPlayerInit(EventProgressActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onInitSuccess(YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new EventProgressPlayerEvents(this, youTubePlayer));
    }

}
