/*
 * Keeps the event progress activity's layout in step with the player's fullscreen state by passing
 * each change to the activity's fullscreen helper. The listener keeps no state of its own, and all
 * the logic is in that one static helper.
 */
package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;

/**
 * Player fullscreen listener; exit leaves fullscreen, enter enters it.
 */
public class EventProgressPlayerListener implements YouTubePlayerFullScreenListener {

    public final EventProgressActivity activity;

    public EventProgressPlayerListener(EventProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        EventProgressActivity.applyFullscreen(activity, false);
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        EventProgressActivity.applyFullscreen(activity, true);
    }

}
