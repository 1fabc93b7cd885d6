/*
 * When the player on the winners screen finishes initializing, attaches an event listener that
 * will load the video. The video id is set at construction and read later by that listener through
 * its owner field.
 */
package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventWinActivity;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;

public class EventWinPlayerInit implements YouTubePlayerInitListener {

    public final EventWinActivity activity;
    public final String videoId;

    public EventWinPlayerInit(EventWinActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onInitSuccess(YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new EventWinPlayerEvents(this, youTubePlayer));
    }

}
