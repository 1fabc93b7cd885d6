/*
 * Keeps the winners activity's layout in step with the player's fullscreen state by passing each
 * change to the activity's static setFullScreen helper. That helper holds the only logic, and the
 * listener keeps no state.
 */
package app.event;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventWinActivity;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;

/**
 * Player fullscreen listener for the winners screen; exit leaves fullscreen, enter enters it.
 */
public class EventWinPlayerListener implements YouTubePlayerFullScreenListener {

    public final EventWinActivity activity;

    public EventWinPlayerListener(EventWinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        EventWinActivity.setFullScreen(activity, false);
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        EventWinActivity.setFullScreen(activity, true);
    }

}
